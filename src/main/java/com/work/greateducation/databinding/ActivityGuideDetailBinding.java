/*
 * Holds typed references to the back and guideTitle text views and the guideContent WebView of the
 * guide-detail layout, assigned once in alphabetical order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityGuideDetailBinding extends ViewDataBinding {
  @NonNull public final TextView back, guideTitle;
  @NonNull public final WebView guideContent;
  protected ActivityGuideDetailBinding(Object c, View root, int n, TextView back, WebView guideContent, TextView guideTitle) {
    super(c, root, n);
    this.back = back; this.guideContent = guideContent; this.guideTitle = guideTitle;
  }
}
