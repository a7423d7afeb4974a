/*
 * Builds a title bar in code, with no layout file: a back image pinned to the start edge and a
 * title text centred across the whole bar. Tapping the back image finishes the host activity.
 * Callers set the text with setTitle and can reach the image through getIvBack to change or hide
 * it.
 */
package com.lorvovex.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvovex.app.R;

/**
 * Title bar of the inner screens: a back image on the left that finishes the host activity, and a
 * centred title.
 */
public class MyToolbar extends FrameLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setOnClickListener(v -> {
            // Only an Activity context can be finished; if the view was built with any other
            // context, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Converts 44 dp to pixels; at density 3 the image is 132 px wide and spans the full
        // height of the bar.
        addView(ivBack, new LayoutParams((int) (44 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.txt_black));
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public ImageView getIvBack() {
        return ivBack;
    }
}
