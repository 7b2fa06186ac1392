/*
 * Binds fragment_cultural_pkg, whose root is itself the SmartRefreshLayout, so no separate root
 * field is kept. mapBindings fills two slots, and the constructor passes the child RecyclerView
 * and the root to the base. It binds no expressions, so only a dirty flag is set and cleared.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.work.greateducation.R;
/** As generated for layout/fragment_cultural_pkg. */
public class FragmentCulturalPkgBindingImpl extends FragmentCulturalPkgBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Only pkg is listed, at slot 1; the root occupies slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pkg, 1);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public FragmentCulturalPkgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentCulturalPkgBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // b[0] is the root and must be a SmartRefreshLayout, and b[1] must be a RecyclerView, or the
    // cast throws.
    super(c, root, 0, (RecyclerView) b[1], (SmartRefreshLayout) b[0]);
    // Clears the inflation tag through the base's refresh field, because that field is the root
    // itself.
    refresh.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  /**
   * Returns true for any id; no variable is stored.
   */
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * With nothing bound, a rebind only resets the flags.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
