/*
 * Exposes the nine TextViews of an item_exchange_cultural_pkg row as final fields. The protected
 * constructor takes them in alphabetical order, aty first, and stores each as given, so a subclass
 * must pass its views in that same order.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class ItemExchangeCulturalPkgBinding extends ViewDataBinding {
  @NonNull public final TextView aty, cost, currentOwn, dailyRelease, deadline, exchange, name, totalOwn, totalRelease;
  protected ItemExchangeCulturalPkgBinding(Object c, View root, int n, TextView aty, TextView cost, TextView currentOwn, TextView dailyRelease, TextView deadline, TextView exchange, TextView name, TextView totalOwn, TextView totalRelease) {
    super(c, root, n);
    this.aty = aty; this.cost = cost; this.currentOwn = currentOwn; this.dailyRelease = dailyRelease; this.deadline = deadline; this.exchange = exchange; this.name = name; this.totalOwn = totalOwn; this.totalRelease = totalRelease;
  }
}
