/*
 * Configures the home tabs for TabLayoutMediator and also handles pull-to-refresh. Each tab gets
 * an inflated custom view, and its label comes from the fragment's mTabLabel at that position. A
 * refresh reloads through the presenter and posts event code 111 with the current page index.
 * TabSelectionListener posts the same code when a tab is selected, so the page can reload in
 * either case.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import app.ui.event.EventMessage;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        // The presenter refresh runs first, and then the event tells the current page to reload.
        homeFragment.presenter.refresh();
        EventBus.getDefault().post(new EventMessage(111, homeFragment.binding.viewPager.getCurrentItem()));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The temporary ConstraintLayout parent only supplies layout parameters, because
        // attachToRoot is false and the view is not added to it.
        View tabView = LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.item_home_tab_view, new ConstraintLayout(App.getContext()), false);
        // missingId holds the id of the child being looked up, so the exception below names the view that
        // is missing.
        int missingId = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(tabView, R.id.icon);
        if (imageView != null) {
            // The icon was found, so the id switches to the text view. If the text view is
            // missing, the message then names R.id.text.
            missingId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(tabView, R.id.text);
            if (textView != null) {
                // This cast needs the root of item_home_tab_view to be a ConstraintLayout, and it
                // throws ClassCastException otherwise.
                ConstraintLayout constraintLayout = (ConstraintLayout) tabView;
                // mTabLabel must have an entry for every tab position, or get(position) throws.
                textView.setText(homeFragment.mTabLabel.get(position));
                tab.setCustomView(constraintLayout);
                return;
            }
        }
        // Reached when either child view is missing, and missingId names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(tabView.getResources().getResourceName(missingId)));
    }
}
