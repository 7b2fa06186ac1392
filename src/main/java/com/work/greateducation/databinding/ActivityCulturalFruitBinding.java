/*
 * Holds typed references to the back, count and detail text views of the cultural-fruit layout,
 * assigned once by the subclass constructor in alphabetical order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ActivityCulturalFruitBinding extends ViewDataBinding {
  @NonNull public final TextView back, count, detail;
  protected ActivityCulturalFruitBinding(Object c, View root, int n, TextView back, TextView count, TextView detail) {
    super(c, root, n);
    this.back = back; this.count = count; this.detail = detail;
  }
}
