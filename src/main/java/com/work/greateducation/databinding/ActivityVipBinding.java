/*
 * Abstract binding holding nine views of its layout, the ProgressBar progress, the RecyclerView
 * desc and seven TextViews, as public final fields. The constructor assigns each of them once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull public final ProgressBar progress;
  @NonNull public final RecyclerView desc;
  @NonNull public final TextView aty, atyFloat, atyLeft, back, cost, level, nextLevel;
  /**
   * View arguments are alphabetical, aty through progress. n is the local field count handed to
   * ViewDataBinding.
   */
  protected ActivityVipBinding(Object c, View root, int n, TextView aty, TextView atyFloat, TextView atyLeft, TextView back, TextView cost, RecyclerView desc, TextView level, TextView nextLevel, ProgressBar progress) {
    super(c, root, n);
    this.aty = aty; this.atyFloat = atyFloat; this.atyLeft = atyLeft; this.back = back; this.cost = cost; this.desc = desc; this.level = level; this.nextLevel = nextLevel; this.progress = progress;
  }
}
