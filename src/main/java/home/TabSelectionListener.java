/*
 * Styles the home tabs on selection. The selected tab hides its text and shows its icon, and a tab
 * that loses selection gets its label back and hides its icon. Both use the tab position as an
 * index into mTabLabel and tabIcons, so those lists must cover every position. Selecting a tab
 * also reloads the page through event code 111, the same code a refresh posts.
 */
package home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;

import app.ui.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public TabSelectionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.text);
                if (textView != null) {
                    // The title is restored from mTabLabel because selection had cleared the text.
                    textView.setText(this.fragment.mTabLabel.get(tab.getPosition()));
                    // Switches the tab back to its unselected background.
                    textView.setBackgroundResource(R.drawable.bg_home_tab_item_unracked);
                }
                ImageView imageView = (ImageView) customView.findViewById(R.id.icon);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        HomeFragment homeFragment = this.fragment;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.text);
                if (textView != null) {
                    // The text is cleared so that only the icon shows, and onTabUnselected
                    // restores it later.
                    textView.setText("");
                    textView.setBackgroundResource(R.drawable.bg_home_tab_item_rached);
                }
                ImageView imageView = (ImageView) customView.findViewById(R.id.icon);
                if (imageView != null) {
                    // tabIcons holds drawable resource ids as boxed Numbers, indexed by tab
                    // position.
                    imageView.setImageResource(((Number) homeFragment.tabIcons.get(tab.getPosition())).intValue());
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The reload is skipped until city data has loaded. A null tab posts position -1.
        if (homeFragment.mHasCityData) {
            homeFragment.showLoadingDialog();
            EventBus.getDefault().post(new EventMessage(111, tab != null ? tab.getPosition() : -1));
        }
    }

    /**
     * Selecting the current tab again does nothing, so it neither reloads nor restyles.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
