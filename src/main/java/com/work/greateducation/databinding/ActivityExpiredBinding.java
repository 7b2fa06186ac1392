/*
 * Holds typed references to the back text view and the expired RecyclerView, assigned once by the
 * subclass constructor, back first.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityExpiredBinding extends ViewDataBinding {
  @NonNull public final RecyclerView expired;
  @NonNull public final TextView back;
  /**
   * n is passed straight through to ViewDataBinding as the observable field count.
   */
  protected ActivityExpiredBinding(Object c, View root, int n, TextView back, RecyclerView expired) {
    super(c, root, n);
    this.back = back; this.expired = expired;
  }
}
