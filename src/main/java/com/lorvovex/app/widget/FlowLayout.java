/*
 * Lays out children in rows that wrap once the next child would go past the width inside the
 * padding, with an optional cap on the row count and left, center or right alignment per row.
 * onMeasure sorts the children that are not GONE into rows and fills three parallel lists, one
 * entry per row: its views, its height and its width, margins included. onLayout then walks those
 * lists to place each row, so it relies on the measure pass before it. Under a right-to-left
 * locale the constructor swaps left and right alignment.
 */
package com.lorvovex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.lorvovex.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * onLayout picks each row's starting x by matching the tag_gravity value against LEFT, CENTER
     * and RIGHT.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final String TAG = "FlowLayout";
    /**
     * 限制的行数
     */
    private final int limitLineCount;
    private static final int RIGHT = 1;
    private int mGravity = LEFT;
    /**
     * 每一行对应的控件集合
     */
    protected List<List<View>> mAllViews = new ArrayList<>();
    /**
     * 每一行的高度
     */
    protected List<Integer> mLineHeight = new ArrayList<>();
    /**
     * 每一行的宽度
     */
    protected List<Integer> mLineWidth = new ArrayList<>();
    /**
     * 一行要显示的控件
     */
    private List<View> lineViews = new ArrayList<>();

    /**
     * Together with the two overrides below, children inflated from XML or added without params
     * get MarginLayoutParams, which the casts in onMeasure and onLayout depend on; the default is
     * wrap_content with zero margins.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mGravity = typedArray.getInt(R.styleable.FlowLayout_tag_gravity, LEFT);
        // With the default of -1, or any value of 0 or below, there is no row limit, because
        // onMeasure only applies it when limitLineCount > 0.
        limitLineCount = typedArray.getInt(1, LEFT);
        // Under a right-to-left locale, LEFT becomes RIGHT and RIGHT becomes LEFT; CENTER stays.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // 反转
            if (mGravity == LEFT) {
                mGravity = RIGHT;
            } else if (mGravity == RIGHT) {
                mGravity = LEFT;
            }
        }
        // Recycling returns the TypedArray to a shared pool, so it must come after the last read.
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int curL = getPaddingLeft();
        // curT starts at the top padding, and each row adds its stored height, which already
        // includes its children's vertical margins.
        int curT = getPaddingTop();
        int lineCount = mAllViews.size();
        // Index i means the same row in all three lists because onMeasure appends to them
        // together.
        for (int i = 0; i < lineCount; i++) {
            // 每一行所有的views
            lineViews = mAllViews.get(i);
            // 每一行的高度
            int lineHeight = mLineHeight.get(i);
            // 当前行的宽度
            int lineWidth = mLineWidth.get(i);
            switch (mGravity) {
                case LEFT:
                    /*居左*/
                    curL = getPaddingLeft();
                    break;
                case CENTER:
                    /*居中*/
                    curL = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                // The row ends at the right padding: width 400, right padding 20 and row width 240
                // start it at 140, and the reversed order puts the first child at the right edge.
                case RIGHT:
                    /*居右*/
                    curL = width - lineWidth - getPaddingRight();
                    //适配了rtl，需要反转一下 (a copy, so the stored row keeps its order for the next layout)
                    lineViews = new ArrayList<>(lineViews);
                    Collections.reverse(lineViews);
                    break;
            }
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // onMeasure leaves GONE children out of the rows; this skips any that became GONE
                // after it ran.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The child's box starts after its left and top margins, and the cursor then moves
                // past the whole margin box so the next child keeps its gap.
                int left = curL + lp.leftMargin;
                int top = curT + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);
                curL += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            curT += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // All row data is rebuilt on every measure pass, so onLayout always reads rows from the
        // latest measure.
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        lineViews.clear();
        // 获取当前viewGroup的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 获取宽的规则
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // 获取当前viewGroup的高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 获取高的规则
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 获取子view的个数
        int cCount = getChildCount();
        // 记录各行中的最大宽度
        int viewGroupWidth = 0;
        // 记录每一行的宽度
        int lineWidthNew = 0;
        // 已完成各行的总高度
        int viewGroupHeight = 0;
        // 每一行的总高度
        int lineHeightNew = 0;
        // With 300 px available and children 120, 120 and 100 wide including margins, the row
        // grows to 240; then 240 + 100 exceeds 300, so that row closes at 240 and the third child
        // starts a new row of 100.
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // 测量子View
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // 获取子view的宽高
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView
                    .getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin
                    + layoutParams.bottomMargin;
            // A child that exactly fills the remaining width stays on the row; only going past it
            // wraps.
            if (lineWidthNew + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 如果当前行数已达到指定的行最大数，则不再换行
                if (limitLineCount > 0 && mAllViews.size() + 1 >= limitLineCount) {
                    // With a cap of 2, the first wrap closes row one and the second breaks out, so
                    // the open row becomes the last; this child and all later ones join no row,
                    // add no size and are never positioned by onLayout.
                    break;
                }
                // When the child at index 0 alone is wider than the row, it is stored as a row of
                // its own at its own size.
                if (i == 0) {
                    // 第一个子view单独占一行
                    lineViews.add(childView);
                    viewGroupHeight = childHeight;
                    lineHeightNew = viewGroupHeight;
                    lineWidthNew = childWidth;
                    viewGroupWidth = lineWidthNew;
                } else {
                    // viewGroupWidth 当前viewGroup的宽度等于宽度最大值，防止现在不是最大的
                    viewGroupWidth = Math.max(viewGroupWidth, lineWidthNew);
                    // 当前viewGroup的高度加上刚刚获取的最大行高
                    viewGroupHeight += lineHeightNew;
                }
                // 记录这一行最大高度和宽度
                mLineHeight.add(lineHeightNew);
                // The list is then replaced, not cleared, because mAllViews keeps a reference to
                // it as the stored row.
                mLineWidth.add(lineWidthNew);
                // 存储每一行有哪些View
                mAllViews.add(lineViews);
                // clear
                lineViews = new ArrayList<>();
                lineWidthNew = 0;
                lineHeightNew = 0;
                // The continue runs only when that oversized first child has a non-zero size;
                // otherwise execution falls through and the same child is also added to the new
                // row.
                if (i == 0 && viewGroupWidth > 0 && viewGroupHeight > 0) {
                    continue;
                }
            }
            // 叠加该行的宽度
            lineWidthNew += childWidth;
            // 当前最大行高
            lineHeightNew = Math.max(lineHeightNew, childHeight);
            lineViews.add(childView);
        }
        // 记录最后一行的所有内容
        viewGroupWidth = Math.max(lineWidthNew, viewGroupWidth);
        // The row still open when the loop ends is always appended, even if empty; with no visible
        // children this leaves one row of width 0 and height 0, so the size is just the padding.
        viewGroupHeight = viewGroupHeight + lineHeightNew;
        mLineHeight.add(lineHeightNew);
        mLineWidth.add(lineWidthNew);
        mAllViews.add(lineViews);
        // Under AT_MOST or UNSPECIFIED the width becomes the widest row plus padding, so rows of
        // 240 and 100 with 20 padding per side give 280; EXACTLY keeps the given size.
        if (modeWidth != MeasureSpec.EXACTLY) {
            // 非精确模式时按内容计算宽度
            sizeWidth = getPaddingLeft() + viewGroupWidth + getPaddingRight();
        }
        // Height works the same way: the sum of all row heights plus vertical padding, unless the
        // spec is EXACTLY.
        if (modeHeight != MeasureSpec.EXACTLY) {
            // 非精确模式时按内容计算高度
            sizeHeight = getPaddingTop() + viewGroupHeight + getPaddingBottom();
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
