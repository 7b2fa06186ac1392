/*
 * Binds layout/activity_assets_declare, which declares no variables. mapBindings fills a
 * twelve-slot array, with slot 0 for the root LinearLayout and slots 1–11 for the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot into the matching base field,
 * clears the root's tag, tags the root with this binding and marks it dirty so one rebind is
 * requested; executeBindings then only resets the flag.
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
/** As generated for layout/activity_assets_declare. */
public class ActivityAssetsDeclareBindingImpl extends ActivityAssetsDeclareBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.zhjCount, 2);
    sViewsWithIds.put(R.id.performanceARTCount, 3);
    sViewsWithIds.put(R.id.saleARTCount, 4);
    sViewsWithIds.put(R.id.usdtCount, 5);
    sViewsWithIds.put(R.id.gbtCount, 6);
    sViewsWithIds.put(R.id.cmaCount, 7);
    sViewsWithIds.put(R.id.gbtgCount, 8);
    sViewsWithIds.put(R.id.transVoucherCount, 9);
    sViewsWithIds.put(R.id.collegeEquityCount, 10);
    sViewsWithIds.put(R.id.apply, 11);
  }
  @NonNull private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityAssetsDeclareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityAssetsDeclareBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Arguments follow the base's alphabetical order, so, for example, cmaCount takes b[7] and
    // zhjCount takes b[2].
    super(c, root, 0, (TextView) b[11], (TextView) b[1], (EditText) b[7], (EditText) b[10], (EditText) b[6], (EditText) b[8], (EditText) b[3], (EditText) b[4], (EditText) b[9], (EditText) b[5], (EditText) b[2]);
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
