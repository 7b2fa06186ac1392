/*
 * Holds typed references to the realName and identity inputs, the img view and the back and next
 * text views of the identity layout, set once by the subclass constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityIdentityBinding extends ViewDataBinding {
  @NonNull public final EditText identity, realName;
  @NonNull public final ImageView img;
  @NonNull public final TextView back, next;
  /**
   * Parameters are alphabetical: back, identity, img, next, realName.
   */
  protected ActivityIdentityBinding(Object c, View root, int n, TextView back, EditText identity, ImageView img, TextView next, EditText realName) {
    super(c, root, n);
    this.back = back; this.identity = identity; this.img = img; this.next = next; this.realName = realName;
  }
}
