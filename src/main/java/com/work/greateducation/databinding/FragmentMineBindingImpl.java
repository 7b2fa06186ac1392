/*
 * Builds the fragment_mine binding. The id table sends each of fourteen views to a slot in a
 * fifteen-slot array filled by mapBindings, with the root ScrollView in slot 0, and the private
 * constructor casts the slots into the base fields. Construction ends by tagging the root with
 * this binding and requesting a first rebind, which here only clears the dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/fragment_mine. */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots follow the layout's order, from avatar in 1 to setting in 14. Adding a view means a new
   * slot and a larger size in the mapBindings call.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.identity, 3);
    sViewsWithIds.put(R.id.phone, 4);
    sViewsWithIds.put(R.id.level, 5);
    sViewsWithIds.put(R.id.culturalFruit, 6);
    sViewsWithIds.put(R.id.activity, 7);
    sViewsWithIds.put(R.id.culturalPkg, 8);
    sViewsWithIds.put(R.id.identityInfo, 9);
    sViewsWithIds.put(R.id.assetsDeclare, 10);
    sViewsWithIds.put(R.id.give, 11);
    sViewsWithIds.put(R.id.feedback, 12);
    sViewsWithIds.put(R.id.aboutUs, 13);
    sViewsWithIds.put(R.id.setting, 14);
  }
  @NonNull private final ScrollView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Traced for the first field: R.id.aboutUs maps to 13, so b[13] is cast to TextView and passed
    // as aboutUs. Meanwhile b[1], the avatar, is the fourth view argument, cast to ImageView.
    super(c, root, 0, (TextView) b[13], (TextView) b[7], (TextView) b[10], (ImageView) b[1], (TextView) b[6], (TextView) b[8], (TextView) b[12], (TextView) b[11], (TextView) b[3], (TextView) b[9], (TextView) b[5], (TextView) b[2], (TextView) b[4], (TextView) b[14]);
    mboundView0 = (ScrollView) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  /**
   * Only bit 0 is set, so hasPendingBindings stays true until executeBindings clears it. The
   * all-ones start value gives the same answer before the constructor gets here.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
