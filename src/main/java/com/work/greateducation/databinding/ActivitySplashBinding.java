/*
 * Abstract binding that exposes no views and only passes its arguments on to ViewDataBinding.
 */
package com.work.greateducation.databinding;
import android.view.View;
import androidx.databinding.ViewDataBinding;
public abstract class ActivitySplashBinding extends ViewDataBinding {
  protected ActivitySplashBinding(Object c, View root, int n) {
    super(c, root, n);
  }
}
