/*
 * Holds typed references to the nine count input fields and the apply and back views of the
 * assets-declare layout, assigned once by the subclass constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityAssetsDeclareBinding extends ViewDataBinding {
  @NonNull public final EditText cmaCount, collegeEquityCount, gbtCount, gbtgCount, performanceARTCount, saleARTCount, transVoucherCount, usdtCount, zhjCount;
  @NonNull public final TextView apply, back;
  /**
   * Parameters run in alphabetical order (apply, back, cmaCount through zhjCount). The subclass
   * must pass each view in that order, and swapping two EditTexts would compile yet wire the wrong
   * field.
   */
  protected ActivityAssetsDeclareBinding(Object c, View root, int n, TextView apply, TextView back, EditText cmaCount, EditText collegeEquityCount, EditText gbtCount, EditText gbtgCount, EditText performanceARTCount, EditText saleARTCount, EditText transVoucherCount, EditText usdtCount, EditText zhjCount) {
    super(c, root, n);
    this.apply = apply; this.back = back; this.cmaCount = cmaCount; this.collegeEquityCount = collegeEquityCount; this.gbtCount = gbtCount; this.gbtgCount = gbtgCount; this.performanceARTCount = performanceARTCount; this.saleARTCount = saleARTCount; this.transVoucherCount = transVoucherCount; this.usdtCount = usdtCount; this.zhjCount = zhjCount;
  }
}
