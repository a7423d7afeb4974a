/*
 * Turns the home screen's top bar white once the app bar has scrolled 14 pixels or more, and back
 * to transparent when it returns above that. The current style is kept in the fragment's
 * isTopBarWhite flag, which PopupDismissListener also reads.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.home.HomeFragment;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The offset is zero or negative while the bar collapses, so its absolute value is
        // compared: -20 gives 20, which is at least 14 and turns the bar white.
        if (Math.abs(verticalOffset) >= 14) {
            // isTopBarWhite records which style is applied, so views are only touched when the state
            // changes.
            if (!homeFragment.isTopBarWhite) {
                homeFragment.binding.clTop.setBackgroundColor(Color.WHITE);
                homeFragment.binding.tvReset.setBackgroundResource(R.drawable.bg_searchview_shadow);
                homeFragment.isTopBarWhite = true;
            }
        } else if (homeFragment.isTopBarWhite) {
            homeFragment.binding.clTop.setBackgroundColor(Color.TRANSPARENT);
            homeFragment.binding.tvReset.setBackgroundResource(R.drawable.bg_searchview);
            homeFragment.isTopBarWhite = false;
        }
    }
}
