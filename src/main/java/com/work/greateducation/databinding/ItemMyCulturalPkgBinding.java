/*
 * Holds the eight TextViews of an item_my_cultural_pkg row as final fields. They are assigned once
 * by the protected constructor, which takes them in alphabetical order with count third.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ItemMyCulturalPkgBinding extends ViewDataBinding {
  @NonNull public final TextView alreadyReleased, buyTime, count, dailyRelease, endTime, name, notReleased, totalRelease;
  protected ItemMyCulturalPkgBinding(Object c, View root, int n, TextView alreadyReleased, TextView buyTime, TextView count, TextView dailyRelease, TextView endTime, TextView name, TextView notReleased, TextView totalRelease) {
    super(c, root, n);
    this.alreadyReleased = alreadyReleased; this.buyTime = buyTime; this.count = count; this.dailyRelease = dailyRelease; this.endTime = endTime; this.name = name; this.notReleased = notReleased; this.totalRelease = totalRelease;
  }
}
