/*
 * Holds final public handles to the invite screen's QR image and its back, code and share text
 * views, each assigned once from the views a concrete subclass passes to the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull public final ImageView qrImg;
  @NonNull public final TextView back, qrCode, share;
  protected ActivityInviteBinding(Object c, View root, int n, TextView back, TextView qrCode, ImageView qrImg, TextView share) {
    super(c, root, n);
    this.back = back; this.qrCode = qrCode; this.qrImg = qrImg; this.share = share;
  }
}
