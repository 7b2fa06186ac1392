/*
 * Holds final references to the settings screen's six text views: back, log out, login password,
 * privacy, protocol and transaction password. Each is set once by the constructor from views a
 * concrete subclass supplies in alphabetical parameter order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull public final TextView back, logOut, loginPassword, privacy, protocol, transactionPassword;
  protected ActivitySettingBinding(Object c, View root, int n, TextView back, TextView logOut, TextView loginPassword, TextView privacy, TextView protocol, TextView transactionPassword) {
    super(c, root, n);
    this.back = back; this.logOut = logOut; this.loginPassword = loginPassword; this.privacy = privacy; this.protocol = protocol; this.transactionPassword = transactionPassword;
  }
}
