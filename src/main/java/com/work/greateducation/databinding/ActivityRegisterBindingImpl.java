/*
 * Builds the registration binding from a twelve-slot view array: mapBindings puts the root at slot
 * 0 and each of the eleven ids at the slot sViewsWithIds gives it, then the constructor casts the
 * slots and hands them on. No variables or observed fields exist, so a rebind only clears the
 * dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/activity_register. */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.code, 4);
    sViewsWithIds.put(R.id.getCode, 5);
    sViewsWithIds.put(R.id.password, 6);
    sViewsWithIds.put(R.id.inviteCode, 7);
    sViewsWithIds.put(R.id.protocol, 8);
    sViewsWithIds.put(R.id.protocolStr, 9);
    sViewsWithIds.put(R.id.register, 10);
    sViewsWithIds.put(R.id.login, 11);
  }
  /**
   * The root is a ScrollView here, and the b[0] cast throws ClassCastException if the layout's
   * root becomes another type.
   */
  @NonNull private final ScrollView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // The inner container is b[1], and the form fields follow screen order in the array, for
    // example phone b[3], code b[4] and password b[6], while the arguments follow the superclass's
    // alphabetical order.
    super(c, root, 0, (EditText) b[4], (LinearLayout) b[1], (TextView) b[5], (EditText) b[7], (TextView) b[11], (EditText) b[6], (EditText) b[3], (CheckBox) b[8], (TextView) b[9], (TextView) b[10], (TextView) b[2]);
    mboundView0 = (ScrollView) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
