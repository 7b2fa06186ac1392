// Stand-in for SuperTextView (com.allen.library), written for this project, with only the members the
// app calls: a row with a left text, a right text and a right icon. XML attributes (stubs/res/values/
// attrs.xml, so their ids are in the app's R and are looked up by name): sLeftTextString,
// sRightTextString, sRightIconRes.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Imitates only a left text, a right text and a right icon; colors and text size are fixed here,
 * and of the library's many XML attributes only the three named in read are applied, the rest
 * being ignored.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView left, right;
    private final ImageView icon;

    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(dp(16), 0, dp(16), 0);
        setMinimumHeight(dp(48));
        icon = new ImageView(context);
        icon.setId(View.generateViewId());
        icon.setAdjustViewBounds(true);
        icon.setMaxWidth(dp(48));
        icon.setMaxHeight(dp(48));
        left = text(0xFF333333, ALIGN_PARENT_START, 0);
        addView(icon, params(ALIGN_PARENT_END, 0));
        right = text(0xFF999999, START_OF, icon.getId());
        ((LayoutParams) right.getLayoutParams()).setMarginEnd(dp(8));
        if (attrs != null) read(context, attrs);
    }

    private TextView text(int color, int rule, int anchor) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setSingleLine(true);
        addView(tv, params(rule, anchor));
        return tv;
    }

    private static LayoutParams params(int rule, int anchor) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule, anchor == 0 ? TRUE : anchor);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }

    private void read(Context c, AttributeSet attrs) {
        String[] names = {"sLeftTextString", "sRightTextString", "sRightIconRes"};
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) ids[i] = c.getResources().getIdentifier(names[i], "attr", c.getPackageName());
        if (ids[0] == 0 || ids[1] == 0 || ids[2] == 0) return; // attrs.xml not in the build
        int[] sorted = ids.clone();
        Arrays.sort(sorted); // obtainStyledAttributes needs ascending ids
        TypedArray a = c.obtainStyledAttributes(attrs, sorted);
        int l = Arrays.binarySearch(sorted, ids[0]), r = Arrays.binarySearch(sorted, ids[1]), ic = Arrays.binarySearch(sorted, ids[2]);
        if (a.hasValue(l)) left.setText(a.getText(l));
        if (a.hasValue(r)) right.setText(a.getText(r));
        if (a.hasValue(ic)) icon.setImageDrawable(a.getDrawable(ic));
        a.recycle();
    }

    public ImageView getRightIconIV() { return icon; }

    public SuperTextView setLeftString(CharSequence s) { left.setText(s); return this; }

    public SuperTextView setRightString(CharSequence s) { right.setText(s); return this; }

    public String getLeftString() { return left.getText().toString(); }

    public String getRightString() { return right.getText().toString(); }
}
