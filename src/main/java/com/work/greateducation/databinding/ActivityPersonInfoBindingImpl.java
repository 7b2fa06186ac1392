/*
 * Looks up the profile layout's root and seven id-tagged views once, casts each slot to the type
 * the abstract binding expects and registers itself on the root; rebinding only clears a dirty
 * flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.SuperTextView;
import com.work.greateducation.R;
/** As generated for layout/activity_person_info. */
public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.inviteCode, 3);
    sViewsWithIds.put(R.id.realName, 4);
    sViewsWithIds.put(R.id.nickName, 5);
    sViewsWithIds.put(R.id.verified, 6);
    sViewsWithIds.put(R.id.confirm, 7);
  }
  @NonNull private final LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots are the root at 0 plus the seven ids at 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPersonInfoBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Order follows the superclass parameters, so slots are taken out of sequence: avatar b[2],
    // back b[1], confirm b[7], inviteCode b[3], nickName b[5], realName b[4], verified b[6].
    super(c, root, 0, (SuperTextView) b[2], (TextView) b[1], (TextView) b[7], (SuperTextView) b[3], (SuperTextView) b[5], (SuperTextView) b[4], (TextView) b[6]);
    mboundView0 = (LinearLayout) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  /**
   * Returns false for any field, as no observable object is registered with this binding.
   */
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
