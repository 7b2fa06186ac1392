/*
 * Abstract binding that exposes nine views of its layout as public final fields, including a
 * Banner, an XMarqueeView, two RecyclerViews, a LinearLayout, an ImageView and three TextViews.
 * The constructor assigns each of them exactly once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull public final Banner banner;
  @NonNull public final ImageView allIcon;
  @NonNull public final LinearLayout allContent;
  @NonNull public final RecyclerView category, task;
  @NonNull public final TextView allTitle, culturalFruit, more;
  @NonNull public final XMarqueeView notice;
  /**
   * The view parameters come in alphabetical order, allContent through task, and each is stored in
   * the field of the same name. n reaches ViewDataBinding as its local field count.
   */
  protected FragmentHomeBinding(Object c, View root, int n, LinearLayout allContent, ImageView allIcon, TextView allTitle, Banner banner, RecyclerView category, TextView culturalFruit, TextView more, XMarqueeView notice, RecyclerView task) {
    super(c, root, n);
    this.allContent = allContent; this.allIcon = allIcon; this.allTitle = allTitle; this.banner = banner; this.category = category; this.culturalFruit = culturalFruit; this.more = more; this.notice = notice; this.task = task;
  }
}
