/*
 * Holds the main screen's fragment container and CommonTabLayout tab bar as final references,
 * assigned once from views the concrete subclass passes in.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.CommonTabLayout;
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final CommonTabLayout tab;
  @NonNull public final FrameLayout fragments;
  protected ActivityMainBinding(Object c, View root, int n, FrameLayout fragments, CommonTabLayout tab) {
    super(c, root, n);
    this.fragments = fragments; this.tab = tab;
  }
}
