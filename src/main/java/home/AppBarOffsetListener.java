package home;

import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.R;
import com.lorvovex.app.databinding.FragmentHomeBinding;
import com.lorvovex.app.ui.home.HomeFragment;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Switches the top bar between its transparent and white styles as the app bar scrolls.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        HomeFragment homeFragment = this.fragment;
        int i2 = HomeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // 14 px of scroll in either direction is the threshold. For example, offset -20 applies
        // the white style and offset -5 brings back the transparent one.
        if (Math.abs(i) >= 14) {
            // isTopBarWhite records which style is applied, so views are only touched when the state
            // changes.
            if (!homeFragment.isTopBarWhite) {
                ((FragmentHomeBinding) homeFragment.binding).layoutTopBar.setBackgroundColor(-1);
                ((FragmentHomeBinding) homeFragment.binding).layoutSearch.setBackgroundResource(R.drawable.bg_searchview_shadow);
                homeFragment.isTopBarWhite = true;
            }
        } else if (homeFragment.isTopBarWhite) {
            ((FragmentHomeBinding) homeFragment.binding).layoutTopBar.setBackgroundColor(0);
            ((FragmentHomeBinding) homeFragment.binding).layoutSearch.setBackgroundResource(R.drawable.bg_searchview);
            homeFragment.isTopBarWhite = false;
        }
    }
}
