/*
 * ClickableSpan that colors its text from a color resource id, removes the default underline and
 * forwards clicks to an optional OnLinkClickListener; with a null listener a click does nothing.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvovex.app.util.ColorUtil;

public final class LinkSpan extends ClickableSpan {
    public final int colorRes;
    public final OnLinkClickListener clickListener;

    public LinkSpan(int colorRes, OnLinkClickListener listener) {
        this.colorRes = colorRes;
        this.clickListener = listener;
    }

    @Override
    public void onClick(View widget) {
        OnLinkClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(ColorUtil.getColor(this.colorRes));
        textPaint.setUnderlineText(false);
    }
}
