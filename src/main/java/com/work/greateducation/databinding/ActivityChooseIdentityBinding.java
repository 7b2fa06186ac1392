/*
 * Holds typed references to the newUser and oldUser text views, passed alphabetically, so newUser
 * comes before oldUser in the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityChooseIdentityBinding extends ViewDataBinding {
  @NonNull public final TextView newUser, oldUser;
  protected ActivityChooseIdentityBinding(Object c, View root, int n, TextView newUser, TextView oldUser) {
    super(c, root, n);
    this.newUser = newUser; this.oldUser = oldUser;
  }
}
