/*
 * Holds final references to the registration form: phone, code, password and invite code fields, a
 * protocol CheckBox with its text, the get-code, register and login text views, a title and an
 * inner LinearLayout container. Each is assigned once by the constructor, whose eleven parameters
 * run in alphabetical name order that a subclass must match.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull public final CheckBox protocol;
  @NonNull public final EditText code, inviteCode, password, phone;
  @NonNull public final LinearLayout container;
  @NonNull public final TextView getCode, login, protocolStr, register, title;
  protected ActivityRegisterBinding(Object c, View root, int n, EditText code, LinearLayout container, TextView getCode, EditText inviteCode, TextView login, EditText password, EditText phone, CheckBox protocol, TextView protocolStr, TextView register, TextView title) {
    super(c, root, n);
    this.code = code; this.container = container; this.getCode = getCode; this.inviteCode = inviteCode; this.login = login; this.password = password; this.phone = phone; this.protocol = protocol; this.protocolStr = protocolStr; this.register = register; this.title = title;
  }
}
