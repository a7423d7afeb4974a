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
import com.lorvovex.app.databinding.FragmentHomeBinding;
import com.lorvovex.app.ui.base.BaseFragment;
import com.lorvovex.app.ui.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import app.identifier.oaid.ResultHolder;
import app.presenter.HomePresenter;

/**
 * Builds the tab views and also handles pull-to-refresh for the home fragment.
 */
public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        BaseFragment homeFragment = this.fragment;
        int i = HomeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
        ((HomePresenter) homeFragment.presenter).refresh();
        EventBus.getDefault().post(new ResultHolder(111, ((FragmentHomeBinding) homeFragment.binding).viewPager.getCurrentItem()));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        HomeFragment homeFragment = this.fragment;
        int i2 = HomeFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The inflated view is not attached; the throwaway parent only supplies layout params. The
        // TabLayout attaches it through setCustomView.
        View inflate = LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.item_home_tab_view, new ConstraintLayout(App.getContext()), false);
        // i3 holds the id of the child being looked up, so the exception below names the view that
        // is missing.
        int i3 = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
        if (imageView != null) {
            i3 = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // tabTitles must have an entry for every tab position, or get(i) throws.
                textView.setText((CharSequence) homeFragment.mTabLabel.get(i));
                tab.setCustomView(constraintLayout);
                return;
            }
        }
        // Either required child is missing from item_home_tab_view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
