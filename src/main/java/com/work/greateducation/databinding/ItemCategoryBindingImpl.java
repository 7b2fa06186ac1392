/*
 * Binds one item_category row. mapBindings fills a three-slot array with the root LinearLayout in
 * slot 0, icon in 1 and name in 2, and the constructor casts slots 1 and 2 into the base fields.
 * There is nothing to bind, so each rebind only clears the dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/item_category. */
public class ItemCategoryBindingImpl extends ItemCategoryBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name, 2);
  }
  @NonNull private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCategoryBindingImpl(DataBindingComponent c, View root, Object[] b) {
    super(c, root, 0, (ImageView) b[1], (TextView) b[2]);
    mboundView0 = (LinearLayout) b[0];
    mboundView0.setTag(null);
    // setRootTag stores this binding on the root, where DataBindingUtil.getBinding can find it
    // again. invalidateAll then schedules the first pass.
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
