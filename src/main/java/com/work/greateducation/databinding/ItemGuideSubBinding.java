/*
 * Exposes the single TextView of an item_guide_sub row as the final title field, set once by the
 * protected constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ItemGuideSubBinding extends ViewDataBinding {
  @NonNull public final TextView title;
  protected ItemGuideSubBinding(Object c, View root, int n, TextView title) {
    super(c, root, n);
    this.title = title;
  }
}
