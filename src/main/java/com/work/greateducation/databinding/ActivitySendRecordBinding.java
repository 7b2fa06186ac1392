/*
 * Holds final references to the send-record screen's back text view, its record RecyclerView and a
 * SmartRefreshLayout, each assigned once from the views a concrete subclass passes in.
 */
package com.work.greateducation.databinding;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
public abstract class ActivitySendRecordBinding extends ViewDataBinding {
  @NonNull public final RecyclerView record;
  @NonNull public final SmartRefreshLayout refresh;
  @NonNull public final TextView back;
  protected ActivitySendRecordBinding(Object c, View root, int n, TextView back, RecyclerView record, SmartRefreshLayout refresh) {
    super(c, root, n);
    this.back = back; this.record = record; this.refresh = refresh;
  }
}
