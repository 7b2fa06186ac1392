/*
 * Binds activity_splash, whose only mapped view is its root TextView, and performs no expression
 * binding. The public constructor fills a one-slot array, the private one keeps that root
 * privately, and the dirty-flag methods only report whether a rebind is pending.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
/** As generated for layout/activity_splash. */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Null because no child view is mapped, so mapBindings fills just slot 0 of a one-element array.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 is the root alone, matching the null id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Hands no views to super because the base declares none; the root stays in mboundView0.
    super(c, root, 0);
    mboundView0 = (TextView) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  /**
   * Sets bit 0x1 and asks ViewDataBinding to schedule a rebind, which executeBindings ends by
   * clearing the flags.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * Nothing is bound, so a rebind only resets the flags to zero.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
