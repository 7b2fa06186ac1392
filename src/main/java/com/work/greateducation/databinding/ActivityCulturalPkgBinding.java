/*
 * Holds typed references to the back and expired text views, the fragments ViewPager and the tab
 * SmartTabLayout of the cultural-package layout, assigned once by the subclass constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
public abstract class ActivityCulturalPkgBinding extends ViewDataBinding {
  @NonNull public final SmartTabLayout tab;
  @NonNull public final TextView back, expired;
  @NonNull public final ViewPager fragments;
  /**
   * Arguments are alphabetical: back, expired, fragments, tab.
   */
  protected ActivityCulturalPkgBinding(Object c, View root, int n, TextView back, TextView expired, ViewPager fragments, SmartTabLayout tab) {
    super(c, root, n);
    this.back = back; this.expired = expired; this.fragments = fragments; this.tab = tab;
  }
}
