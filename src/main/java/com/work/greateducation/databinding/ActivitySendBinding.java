/*
 * Holds final references to the send screen's account, count and password fields and its back,
 * fee, record and send text views, each set once from the views a concrete subclass passes to the
 * constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivitySendBinding extends ViewDataBinding {
  @NonNull public final EditText account, count, password;
  @NonNull public final TextView back, fee, record, send;
  protected ActivitySendBinding(Object c, View root, int n, EditText account, TextView back, EditText count, TextView fee, EditText password, TextView record, TextView send) {
    super(c, root, n);
    this.account = account; this.back = back; this.count = count; this.fee = fee; this.password = password; this.record = record; this.send = send;
  }
}
