/*
 * Draws a numeric EditText as six square boxes with one digit centred in each, in place of the
 * normal text, cursor and background. The view watches its own text. After each edit it tells the
 * listener the current code and its length, and it calls the completion method whenever the length
 * reaches CODE_LENGTH.
 */
package com.lorvovex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code input drawn as one box per digit (as many as the server's codes have); reports each
 * change and the full code once every box is filled.
 */
public final class VerificationCodeEditText extends AppCompatEditText implements TextWatcher {

    public static final int CODE_LENGTH = 6;

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int index);

        void onTextInputCompleted(String text);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener onTextInputListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at CODE_LENGTH digits, so every typed digit has a box to
        // be drawn in.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(this);
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only these boxes and digits appear. The width splits into
        // six equal cells, and each box is the smaller of cell width and view height, less 8 px,
        // centred in its cell. For width 600 and height 120: cell 100, box 92, and the first box
        // runs from x 4 to 96 and y 4 to 96 with text size 46.
        float box = (float) getWidth() / CODE_LENGTH;
        float size = Math.min(box, getHeight()) - 8f;
        textPaint.setTextSize(size / 2f);
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * box + (box - size) / 2f;
            canvas.drawRect(left, 4f, left + size, 4f + size, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + size / 2f, 4f + size * 0.66f, textPaint);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (onTextInputListener == null) {
            return;
        }
        String text = s.toString();
        // The index passed is the number of digits now entered, not the position of the edit.
        onTextInputListener.onTextInputChanged(text, text.length());
        // Fires every time the text reaches six digits, so deleting one digit and typing it again
        // reports completion again.
        if (text.length() == CODE_LENGTH) {
            onTextInputListener.onTextInputCompleted(text);
        }
    }
}
