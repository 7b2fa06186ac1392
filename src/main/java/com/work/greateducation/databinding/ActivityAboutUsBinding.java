/*
 * Holds typed references to the about-us layout's back, title, web and qr views, filled once by
 * the subclass constructor; the arguments arrive in alphabetical field order, not layout order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull public final ImageView qr;
  @NonNull public final TextView back, title;
  @NonNull public final WebView web;
  protected ActivityAboutUsBinding(Object c, View root, int n, TextView back, ImageView qr, TextView title, WebView web) {
    super(c, root, n);
    this.back = back; this.qr = qr; this.title = title; this.web = web;
  }
}
