/*
 * Abstract binding that exposes three TextViews of its layout, back, idNumber and realName, as
 * fields set once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityVerifiedBinding extends ViewDataBinding {
  @NonNull public final TextView back, idNumber, realName;
  /**
   * n goes to ViewDataBinding as the local field count; the subclass passes 0.
   */
  protected ActivityVerifiedBinding(Object c, View root, int n, TextView back, TextView idNumber, TextView realName) {
    super(c, root, n);
    this.back = back; this.idNumber = idNumber; this.realName = realName;
  }
}
