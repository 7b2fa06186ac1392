/*
 * Binds activity_transaction_password by having mapBindings fill six slots: the root LinearLayout
 * plus five identified views. The private constructor then casts each slot into the base's fields.
 * It binds no expressions, so invalidateAll, hasPendingBindings and executeBindings only set, read
 * and clear one dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/activity_transaction_password. */
public class ActivityTransactionPasswordBindingImpl extends ActivityTransactionPasswordBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Ids follow layout order: back 1, password 2, newPassword 3, newPasswordConfirm 4, apply 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.password, 2);
    sViewsWithIds.put(R.id.newPassword, 3);
    sViewsWithIds.put(R.id.newPasswordConfirm, 4);
    sViewsWithIds.put(R.id.apply, 5);
  }
  @NonNull private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityTransactionPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus the five table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityTransactionPasswordBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Traced: apply comes from b[5], back from b[1], newPassword from b[3], newPasswordConfirm
    // from b[4] and password from b[2]. Slots 2 to 4 must be EditTexts or the cast throws.
    super(c, root, 0, (TextView) b[5], (TextView) b[1], (EditText) b[3], (EditText) b[4], (EditText) b[2]);
    mboundView0 = (LinearLayout) b[0];
    // Drops the root's inflation tag before setRootTag registers this binding on it.
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  /**
   * True from invalidateAll until executeBindings resets the flags to zero.
   */
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * With no bound expressions, a rebind only resets the flags.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
