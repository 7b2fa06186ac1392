/*
 * Abstract binding that exposes six views of its layout as public final fields: a RecyclerView, a
 * SmartRefreshLayout and four TextViews. The subclass's constructor assigns each of them exactly
 * once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
public abstract class ActivityTeamFragmentBinding extends ViewDataBinding {
  @NonNull public final RecyclerView team;
  @NonNull public final SmartRefreshLayout refresh;
  @NonNull public final TextView invite, referrer, teamAty, title;
  /**
   * Parameters are in alphabetical order rather than layout order. n reaches ViewDataBinding as
   * its local field count, and the subclass in this document passes 0.
   */
  protected ActivityTeamFragmentBinding(Object c, View root, int n, TextView invite, TextView referrer, SmartRefreshLayout refresh, RecyclerView team, TextView teamAty, TextView title) {
    super(c, root, n);
    this.invite = invite; this.referrer = referrer; this.refresh = refresh; this.team = team; this.teamAty = teamAty; this.title = title;
  }
}
