/*
 * Holds final references to the notice screen's back text view and notices RecyclerView, each set
 * once from the views a concrete subclass passes in.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull public final RecyclerView notices;
  @NonNull public final TextView back;
  protected ActivityNoticeBinding(Object c, View root, int n, TextView back, RecyclerView notices) {
    super(c, root, n);
    this.back = back; this.notices = notices;
  }
}
