/*
 * Holds typed references to the phone, code, password and passwordConfirm inputs and the getCode
 * and submit text views, set once by the subclass constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull public final EditText code, password, passwordConfirm, phone;
  @NonNull public final TextView getCode, submit;
  /**
   * Alphabetical order interleaves the types: code, getCode, password, passwordConfirm, phone,
   * submit.
   */
  protected ActivityForgetPasswordBinding(Object c, View root, int n, EditText code, TextView getCode, EditText password, EditText passwordConfirm, EditText phone, TextView submit) {
    super(c, root, n);
    this.code = code; this.getCode = getCode; this.password = password; this.passwordConfirm = passwordConfirm; this.phone = phone; this.submit = submit;
  }
}
