/*
 * Binds the login layout's six views, the root LinearLayout plus five id-tagged children, into
 * fields once at construction; there are no variables, so executeBindings has nothing to set.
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
/** As generated for layout/activity_login. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.phone, 1);
    sViewsWithIds.put(R.id.password, 2);
    sViewsWithIds.put(R.id.login, 3);
    sViewsWithIds.put(R.id.register, 4);
    sViewsWithIds.put(R.id.forgetPassword, 5);
  }
  @NonNull private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to the single bit 1,
   * so a pending rebind is reported until executeBindings clears it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // sViewsWithIds decides each slot, for example R.id.phone went to 1 and password to 2, so b[2]
    // is passed as password and b[1] as phone, in the superclass's alphabetical order.
    super(c, root, 0, (TextView) b[5], (TextView) b[3], (EditText) b[2], (EditText) b[1], (TextView) b[4]);
    mboundView0 = (LinearLayout) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
