/*
 * Ties the views of the fragment_home layout to typed fields. mapBindings walks the inflated tree
 * and fills a ten-slot array using the id table, and the private constructor casts each slot to
 * its widget type for the base class. Slot 0 holds the root ScrollView. No variables or
 * observables exist, so the dirty flag only marks a pending first pass.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.stx.xmarqueeview.XMarqueeView;
import com.work.greateducation.R;
import com.youth.banner.Banner;
/** As generated for layout/fragment_home. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps a view id to its array slot. Slots 1 to 9 are used and 0 is kept for the root, so the
   * size passed to mapBindings must stay one above the highest slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.notice, 2);
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.culturalFruit, 4);
    sViewsWithIds.put(R.id.allContent, 5);
    sViewsWithIds.put(R.id.allIcon, 6);
    sViewsWithIds.put(R.id.allTitle, 7);
    sViewsWithIds.put(R.id.category, 8);
    sViewsWithIds.put(R.id.task, 9);
  }
  @NonNull private final ScrollView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;
  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // The casts follow the base constructor's parameter order, not slot order. For example, b[5],
    // the allContent view, is the first view argument as a LinearLayout, and b[1], the banner, is
    // the fourth.
    super(c, root, 0, (LinearLayout) b[5], (ImageView) b[6], (TextView) b[7], (Banner) b[1], (RecyclerView) b[8], (TextView) b[4], (TextView) b[3], (XMarqueeView) b[2], (RecyclerView) b[9]);
    mboundView0 = (ScrollView) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * Nothing is bound to any view, so a rebind only clears the flags under the same lock that
   * invalidateAll and hasPendingBindings use.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
