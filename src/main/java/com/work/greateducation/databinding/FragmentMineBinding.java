/*
 * Declares the typed view fields of the fragment_mine layout, one ImageView and thirteen
 * TextViews. Each is final and assigned once by the protected constructor, which only a subclass
 * can call.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull public final ImageView avatar;
  @NonNull public final TextView aboutUs, activity, assetsDeclare, culturalFruit, culturalPkg, feedback, give, identity, identityInfo, level, name, phone, setting;
  /**
   * n is handed to ViewDataBinding as the count of observed local fields, and
   * FragmentMineBindingImpl passes 0. The views arrive in alphabetical order of their names, so
   * avatar sits between assetsDeclare and culturalFruit.
   */
  protected FragmentMineBinding(Object c, View root, int n, TextView aboutUs, TextView activity, TextView assetsDeclare, ImageView avatar, TextView culturalFruit, TextView culturalPkg, TextView feedback, TextView give, TextView identity, TextView identityInfo, TextView level, TextView name, TextView phone, TextView setting) {
    super(c, root, n);
    this.aboutUs = aboutUs; this.activity = activity; this.assetsDeclare = assetsDeclare; this.avatar = avatar; this.culturalFruit = culturalFruit; this.culturalPkg = culturalPkg; this.feedback = feedback; this.give = give; this.identity = identity; this.identityInfo = identityInfo; this.level = level; this.name = name; this.phone = phone; this.setting = setting;
  }
}
