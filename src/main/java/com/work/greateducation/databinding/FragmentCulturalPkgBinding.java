/*
 * Abstract binding that exposes the RecyclerView pkg and the SmartRefreshLayout refresh of its
 * layout, both assigned once by the constructor.
 */
package com.work.greateducation.databinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
public abstract class FragmentCulturalPkgBinding extends ViewDataBinding {
  @NonNull public final RecyclerView pkg;
  @NonNull public final SmartRefreshLayout refresh;
  /**
   * n is the local field count forwarded to ViewDataBinding; the subclass passes 0.
   */
  protected FragmentCulturalPkgBinding(Object c, View root, int n, RecyclerView pkg, SmartRefreshLayout refresh) {
    super(c, root, n);
    this.pkg = pkg; this.refresh = refresh;
  }
}
