/*
 * Keeps final references to the assets screen's RecyclerView list and its back and count text
 * views, assigned once from the views a concrete subclass supplies.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
public abstract class ActivityMyAssetsBinding extends ViewDataBinding {
  @NonNull public final RecyclerView assets;
  @NonNull public final TextView back, count;
  protected ActivityMyAssetsBinding(Object c, View root, int n, RecyclerView assets, TextView back, TextView count) {
    super(c, root, n);
    this.assets = assets; this.back = back; this.count = count;
  }
}
