package listener;

import android.widget.PopupWindow;

import com.lorvovex.app.ui.mine.fragment.RightsFragment;

/**
 * Undoes the dimming of the rights screen when its QR (0) or instructions (1) popup closes.
 */
public final class DismissListener implements PopupWindow.OnDismissListener {
    public final RightsFragment fragment;
    public final int popupKind;

    public DismissListener(RightsFragment fragment, int popupKind) {
        this.fragment = fragment;
        this.popupKind = popupKind;
    }

    @Override
    public void onDismiss() {
        // Both popup kinds do the same thing: alpha 1.0 undoes the dimming applied while either
        // popup was shown.
        fragment.setWindowAlpha(1.0f);
    }
}
