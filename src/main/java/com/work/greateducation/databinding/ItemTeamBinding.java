/*
 * Holds the views of an item_team row, an avatar ImageView and five TextViews, as final fields.
 * They are assigned once by the protected constructor, which takes them alphabetically with avatar
 * third.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ItemTeamBinding extends ViewDataBinding {
  @NonNull public final ImageView avatar;
  @NonNull public final TextView account, aty, name, teamAty, teamNumber;
  protected ItemTeamBinding(Object c, View root, int n, TextView account, TextView aty, ImageView avatar, TextView name, TextView teamAty, TextView teamNumber) {
    super(c, root, n);
    this.account = account; this.aty = aty; this.avatar = avatar; this.name = name; this.teamAty = teamAty; this.teamNumber = teamNumber;
  }
}
