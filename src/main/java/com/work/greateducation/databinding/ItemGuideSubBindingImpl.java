/*
 * Binds an item_guide_sub row whose root is itself the title TextView. With no id table,
 * mapBindings fills a one-slot array with just the root, and the constructor hands that slot to
 * the base as title.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
/** As generated for layout/item_guide_sub. */
public class ItemGuideSubBindingImpl extends ItemGuideSubBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Left null because the only view is the root, which mapBindings places in slot 0.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemGuideSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemGuideSubBindingImpl(DataBindingComponent c, View root, Object[] b) {
    super(c, root, 0, (TextView) b[0]);
    // The root's tag is cleared through title, since title and the root are the same view.
    // setRootTag then puts this binding there.
    title.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
