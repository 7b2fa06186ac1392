/*
 * Holds typed references to the content and phone inputs, the img RecyclerView and the apply and
 * back text views, set once by the subclass constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull public final EditText content, phone;
  @NonNull public final RecyclerView img;
  @NonNull public final TextView apply, back;
  /**
   * Order is alphabetical, so content and phone, both EditText, could be swapped without a compile
   * error.
   */
  protected ActivityFeedbackBinding(Object c, View root, int n, TextView apply, TextView back, EditText content, RecyclerView img, EditText phone) {
    super(c, root, n);
    this.apply = apply; this.back = back; this.content = content; this.img = img; this.phone = phone;
  }
}
