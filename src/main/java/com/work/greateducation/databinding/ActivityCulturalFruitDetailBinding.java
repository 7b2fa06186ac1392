/*
 * Holds typed references to the back and time text views, the details RecyclerView and the refresh
 * SmartRefreshLayout of the cultural-fruit detail layout, assigned once by the subclass
 * constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
public abstract class ActivityCulturalFruitDetailBinding extends ViewDataBinding {
  @NonNull public final RecyclerView details;
  @NonNull public final SmartRefreshLayout refresh;
  @NonNull public final TextView back, time;
  /**
   * Parameters are alphabetical: back, details, refresh, time.
   */
  protected ActivityCulturalFruitDetailBinding(Object c, View root, int n, TextView back, RecyclerView details, SmartRefreshLayout refresh, TextView time) {
    super(c, root, n);
    this.back = back; this.details = details; this.refresh = refresh; this.time = time;
  }
}
