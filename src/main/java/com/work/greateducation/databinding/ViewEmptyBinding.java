/*
 * Exposes the content TextView of the view_empty layout as a final field, set once by the
 * protected constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull public final TextView content;
  protected ViewEmptyBinding(Object c, View root, int n, TextView content) {
    super(c, root, n);
    this.content = content;
  }
}
