/*
 * Tests how FlowLayout measures and places children in rows inside its width. Each tag is a
 * 20px-high View with 5px margins on every side, so it takes its width plus 10 across and 30 down.
 */
package com.lorvovex.app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /**
     * Adds a child of the given width and height 20 with 5px margins; width 90 takes 100px of a
     * row.
     */
    private static View tag(FlowLayout parent, int width) {
        View view = new View(parent.getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, 20);
        lp.setMargins(5, 5, 5, 5);
        parent.addView(view, lp);
        return view;
    }

    @Test
    public void tagsWrapIntoRowsWithinTheWidth() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        View first = tag(layout, 90);
        View second = tag(layout, 90);
        View third = tag(layout, 90);
        View wide = tag(layout, 400);
        // The width is fixed at 250 and the height left open, so the measured height is what the
        // rows need.
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        // two 100px tags fit in 250px, the third wraps, the over-wide one takes a row of its own
        assertEquals(5, first.getLeft());
        assertEquals(105, second.getLeft());
        assertEquals(5, second.getTop());
        assertEquals(5, third.getLeft());
        // Rows are 30px tall: the third tag wraps to top 35 (30 plus its margin), the 410px tag to
        // top 65, and three rows give a height of 90.
        assertEquals(35, third.getTop());
        assertEquals(65, wide.getTop());
        assertEquals(90, layout.getMeasuredHeight());
    }

    @Test
    public void rightGravityKeepsTheRowOrderWhenLaidOutAgain() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.tag_gravity, "right").build());
        View first = tag(layout, 90);
        View second = tag(layout, 90);
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());
        // the row ends at the right edge, its first tag rightmost
        assertEquals(155, first.getLeft());
        // Right gravity fills from the right edge: the first tag at 250 - 5 - 90 = 155, the second
        // at 150 - 5 - 90 = 55.
        assertEquals(55, second.getLeft());

        // the parent moves it: laid out again without a new measure, the order stays
        layout.layout(20, 0, 270, layout.getMeasuredHeight());
        // Child positions are relative to the layout, so after the 20px move both lefts stay at
        // 155 and 55 as long as the row order is unchanged.
        assertEquals(155, first.getLeft());
        assertEquals(55, second.getLeft());
    }
}
