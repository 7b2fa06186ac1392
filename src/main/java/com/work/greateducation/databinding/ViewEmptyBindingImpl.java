/*
 * Binds the view_empty layout. mapBindings fills a two-slot array, with the root FrameLayout in
 * slot 0 and content in slot 1, and the constructor passes slot 1 to the base as a TextView. With
 * no variables, a rebind only clears the dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/view_empty. */
public class ViewEmptyBindingImpl extends ViewEmptyBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // content is the one child with an id, so the array passed to mapBindings has size 2.
    sViewsWithIds.put(R.id.content, 1);
  }
  @NonNull private final FrameLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewEmptyBindingImpl(DataBindingComponent c, View root, Object[] b) {
    super(c, root, 0, (TextView) b[1]);
    mboundView0 = (FrameLayout) b[0];
    mboundView0.setTag(null);
    // setRootTag links the root back to this binding, and invalidateAll sets the dirty flag and
    // schedules the first pass.
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
