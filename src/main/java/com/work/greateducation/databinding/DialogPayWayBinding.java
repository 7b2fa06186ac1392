/*
 * Abstract binding that holds the TextViews close and next of its layout, each assigned once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull public final TextView close, next;
  /**
   * n is forwarded to ViewDataBinding as the local field count.
   */
  protected DialogPayWayBinding(Object c, View root, int n, TextView close, TextView next) {
    super(c, root, n);
    this.close = close; this.next = next;
  }
}
