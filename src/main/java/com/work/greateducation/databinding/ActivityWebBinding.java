/*
 * Abstract binding exposing two TextViews, back and title, and the WebView web of its layout, each
 * assigned once in the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull public final TextView back, title;
  @NonNull public final WebView web;
  /**
   * n is the local field count passed on to ViewDataBinding.
   */
  protected ActivityWebBinding(Object c, View root, int n, TextView back, TextView title, WebView web) {
    super(c, root, n);
    this.back = back; this.title = title; this.web = web;
  }
}
