/*
 * Binds activity_vip by mapping the root LinearLayout and nine identified views into a ten-slot
 * array and casting each slot into the base's fields. After construction it binds nothing, and its
 * flag methods only record whether a rebind has been requested and not yet run.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.work.greateducation.R;
/** As generated for layout/activity_vip. */
public class ActivityVipBindingImpl extends ActivityVipBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots follow layout order from back 1 to desc 9. These nine ids plus root slot 0 explain the
   * array size of 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.level, 2);
    sViewsWithIds.put(R.id.nextLevel, 3);
    sViewsWithIds.put(R.id.aty, 4);
    sViewsWithIds.put(R.id.cost, 5);
    sViewsWithIds.put(R.id.atyFloat, 6);
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.atyLeft, 8);
    sViewsWithIds.put(R.id.desc, 9);
  }
  @NonNull private final LinearLayout mboundView0;
  /**
   * Every bit set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 must stay one more than the number of table entries, or b[9] below is out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityVipBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // Traced: aty b[4], atyFloat b[6], atyLeft b[8], back b[1], cost b[5], desc b[9], level b[2],
    // nextLevel b[3], progress b[7]. Only slot 7 may be a ProgressBar and only slot 9 a
    // RecyclerView, or the cast throws.
    super(c, root, 0, (TextView) b[4], (TextView) b[6], (TextView) b[8], (TextView) b[1], (TextView) b[5], (RecyclerView) b[9], (TextView) b[2], (TextView) b[3], (ProgressBar) b[7]);
    mboundView0 = (LinearLayout) b[0];
    // Removes the inflation tag from the root so only setRootTag's registration remains.
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  /**
   * Sets bit 0x1 and requests a rebind, which executeBindings answers by clearing it.
   */
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  /**
   * Any id is accepted and ignored, because no field of this class holds a variable.
   */
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
