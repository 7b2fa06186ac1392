/*
 * Binds layout/activity_guide_detail without variables. mapBindings fills a four-slot array with
 * the root LinearLayout at 0 and back, guideTitle and guideContent at 1–3. The private constructor
 * casts them into the base fields, and the single scheduled rebind only resets the dirty flag.
 */
package com.work.greateducation.databinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.work.greateducation.R;
/** As generated for layout/activity_guide_detail. */
public class ActivityGuideDetailBindingImpl extends ActivityGuideDetailBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.guideTitle, 2);
    sViewsWithIds.put(R.id.guideContent, 3);
  }
  @NonNull private final LinearLayout mboundView0;
  /**
   * invalidateAll in the constructor narrows this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityGuideDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityGuideDetailBindingImpl(DataBindingComponent c, View root, Object[] b) {
    // guideContent is the second argument but slot 3, and guideTitle is third but slot 2, because
    // the base sorts alphabetically.
    super(c, root, 0, (TextView) b[1], (WebView) b[3], (TextView) b[2]);
    mboundView0 = (LinearLayout) b[0];
    mboundView0.setTag(null);
    setRootTag(root); invalidateAll();
  }
  @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
  @Override public boolean setVariable(int id, @Nullable Object v) { return true; }
  @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
  /**
   * Zeroing the flag is the whole rebind; no view is written.
   */
  @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
