/*
 * Dismiss listener shared by two home-screen popups, and actionId chooses what to restore when one
 * closes.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.widget.PopupWindow;

import com.lorvovex.app.ui.home.HomeFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int actionId;
    public final HomeFragment fragment;

    public PopupDismissListener(HomeFragment homeFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = homeFragment;
    }

    @Override
    public final void onDismiss() {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Restores the window to full opacity.
                fragment.setWindowAlpha(1.0f);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The bar is reset to transparent only when scrolling has not made it white, so
                // the white style set by AppBarOffsetListener survives the popup closing.
                if (!fragment.isTopBarWhite) {
                    fragment.binding.clTop.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }
                return;
        }
    }
}
