/*
 * Abstract binding exposing a SmartTabLayout, a ViewPager and a TextView of its layout as public
 * final fields set once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull public final SmartTabLayout category;
  @NonNull public final TextView title;
  @NonNull public final ViewPager guides;
  /**
   * Parameters are alphabetical, category, guides, title, rather than in layout order. n is the
   * local field count for ViewDataBinding.
   */
  protected FragmentGuideBinding(Object c, View root, int n, SmartTabLayout category, ViewPager guides, TextView title) {
    super(c, root, n);
    this.category = category; this.guides = guides; this.title = title;
  }
}
