/*
 * Maps the main layout's root LinearLayout, fragment frame and tab bar into the binding once and
 * keeps only a dirty flag, since the layout declares no variables.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.flyco.tablayout.CommonTabLayout;
import com.work.greateducation.R;
/** As generated for layout/activity_main. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragments, 1);
    sViewsWithIds.put(R.id.tab, 2);
  }
  @NonNull private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers slot 0 for the root plus the two ids, fragments at 1 and tab at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent c, View root, Object[] b) {
    super(c, root, 0, (FrameLayout) b[1], (CommonTabLayout) b[2]);
    mboundView0 = (LinearLayout) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  /**
   * Reports every variable id as handled without storing anything, as this binding has no
   * variables to set.
   */
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  /**
   * No observable fields are tracked, so a field change never triggers a rebind.
   */
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
