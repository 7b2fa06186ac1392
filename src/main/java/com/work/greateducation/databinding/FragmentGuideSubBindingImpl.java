/*
 * Binds fragment_guide_sub, whose root view is the RecyclerView exposed as guide. It maps a single
 * slot and binds no expressions, so its dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package com.work.greateducation.databinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
/** As generated for layout/fragment_guide_sub. */
public class FragmentGuideSubBindingImpl extends FragmentGuideSubBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because the layout has no child to map; only the root fills the one-element array.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public FragmentGuideSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentGuideSubBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // b[0] is the root and becomes guide, so the root must be a RecyclerView.
    super(c, root, 0, (RecyclerView) b[0]);
    // Clears the inflation tag through guide, which is the root view itself.
    guide.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * Nothing is bound, so a rebind only resets the flags.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
