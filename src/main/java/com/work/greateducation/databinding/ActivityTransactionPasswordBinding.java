/*
 * Abstract binding holding three EditTexts and two TextViews of its layout. Each of the five is a
 * public final field that the constructor sets once.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityTransactionPasswordBinding extends ViewDataBinding {
  @NonNull public final EditText newPassword, newPasswordConfirm, password;
  @NonNull public final TextView apply, back;
  /**
   * The view arguments arrive alphabetically: apply, back, newPassword, newPasswordConfirm,
   * password. n is the local field count handed to ViewDataBinding.
   */
  protected ActivityTransactionPasswordBinding(Object c, View root, int n, TextView apply, TextView back, EditText newPassword, EditText newPasswordConfirm, EditText password) {
    super(c, root, n);
    this.apply = apply; this.back = back; this.newPassword = newPassword; this.newPasswordConfirm = newPasswordConfirm; this.password = password;
  }
}
