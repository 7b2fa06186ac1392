/*
 * Holds typed references to the aty and back text views and the detail RecyclerView, set once by
 * the subclass constructor in alphabetical parameter order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityAtyDetailBinding extends ViewDataBinding {
  @NonNull public final RecyclerView detail;
  @NonNull public final TextView aty, back;
  protected ActivityAtyDetailBinding(Object c, View root, int n, TextView aty, TextView back, RecyclerView detail) {
    super(c, root, n);
    this.aty = aty; this.back = back; this.detail = detail;
  }
}
