// Stand-in for XMarqueeViewAdapter (com.stx.xmarqueeview), written for this project, with only the
// members the app calls.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    XMarqueeView view;

    public XMarqueeViewAdapter(List<T> datas) { mDatas = datas != null ? datas : new ArrayList<>(); }

    /** Replaces the items (null: none) and refreshes the attached view. */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        if (view != null) view.refresh();
    }

    public int getItemCount() { return mDatas == null ? 0 : mDatas.size(); }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
