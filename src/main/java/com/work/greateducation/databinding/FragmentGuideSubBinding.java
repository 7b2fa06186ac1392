/*
 * Abstract binding with a single RecyclerView field, guide, assigned once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class FragmentGuideSubBinding extends ViewDataBinding {
  @NonNull public final RecyclerView guide;
  /**
   * n is forwarded to ViewDataBinding as its local field count.
   */
  protected FragmentGuideSubBinding(Object c, View root, int n, RecyclerView guide) {
    super(c, root, n);
    this.guide = guide;
  }
}
