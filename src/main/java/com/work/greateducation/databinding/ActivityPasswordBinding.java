/*
 * Exposes the password screen's current and new password fields and its back and confirm text
 * views as final references, set once through the constructor in alphabetical parameter order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityPasswordBinding extends ViewDataBinding {
  @NonNull public final EditText newPassword, password;
  @NonNull public final TextView back, confirm;
  protected ActivityPasswordBinding(Object c, View root, int n, TextView back, TextView confirm, EditText newPassword, EditText password) {
    super(c, root, n);
    this.back = back; this.confirm = confirm; this.newPassword = newPassword; this.password = password;
  }
}
