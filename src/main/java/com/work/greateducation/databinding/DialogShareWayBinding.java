/*
 * Abstract binding that exposes the TextViews cancel, timeLine and wechat of its layout, each
 * assigned once in the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class DialogShareWayBinding extends ViewDataBinding {
  @NonNull public final TextView cancel, timeLine, wechat;
  /**
   * Parameters come alphabetically; n becomes the local field count of ViewDataBinding.
   */
  protected DialogShareWayBinding(Object c, View root, int n, TextView cancel, TextView timeLine, TextView wechat) {
    super(c, root, n);
    this.cancel = cancel; this.timeLine = timeLine; this.wechat = wechat;
  }
}
