/*
 * Makes spanned text look bold and recolors it: the paint switches to fill-and-stroke, which draws
 * a stroke of the set width around each glyph on top of its fill.
 */
package com.lorvovex.app.widget;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.lorvovex.app.util.ColorUtil;

/**
 * 使文字变成粗体
 */
public class FakeBoldSpan extends CharacterStyle {

    private int textColor = ColorUtil.getColor(2131100368);
    private int strokeWidth = 1;

    public FakeBoldSpan() {

    }

    public FakeBoldSpan(int textColor) {

        this.textColor = textColor;
    }

    public FakeBoldSpan(int textColor, int strokeWidth) {

        this.textColor = textColor;
        // A zero or negative width is ignored, and the default of 1 stays.
        if (strokeWidth > 0)
            this.strokeWidth = strokeWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setColor(textColor);
        tp.setStrokeWidth(strokeWidth);
    }
}
