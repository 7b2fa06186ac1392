/*
 * Abstract binding that exposes the ImageView img and the TextViews content and state of its
 * layout as fields set once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class DialogAnswerResultBinding extends ViewDataBinding {
  @NonNull public final ImageView img;
  @NonNull public final TextView content, state;
  /**
   * Parameters are alphabetical: content, img, state. n becomes ViewDataBinding's local field
   * count.
   */
  protected DialogAnswerResultBinding(Object c, View root, int n, TextView content, ImageView img, TextView state) {
    super(c, root, n);
    this.content = content; this.img = img; this.state = state;
  }
}
