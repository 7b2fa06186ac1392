/*
 * Exposes the login screen's phone and password fields and its forget-password, login and register
 * text views as final references set once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull public final EditText password, phone;
  @NonNull public final TextView forgetPassword, login, register;
  /**
   * Parameters come in alphabetical name order, and a subclass must pass its views to match.
   */
  protected ActivityLoginBinding(Object c, View root, int n, TextView forgetPassword, TextView login, EditText password, EditText phone, TextView register) {
    super(c, root, n);
    this.forgetPassword = forgetPassword; this.login = login; this.password = password; this.phone = phone; this.register = register;
  }
}
