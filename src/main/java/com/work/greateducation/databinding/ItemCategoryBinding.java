/*
 * Holds the icon ImageView and name TextView of one item_category row. Both are final, non-null
 * and assigned only through the protected constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull public final ImageView icon;
  @NonNull public final TextView name;
  protected ItemCategoryBinding(Object c, View root, int n, ImageView icon, TextView name) {
    super(c, root, n);
    this.icon = icon; this.name = name;
  }
}
