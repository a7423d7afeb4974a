/*
 * Hosts the home, shop and mine fragments behind a bottom TabLayout and keeps exactly one of them
 * visible. initView registers for EventBus and reads the splash ad from the intent. It then wires
 * tab selection to showFragment, adds the three tabs in order, shows defaultTab, and lays the
 * cached splash ad over the window. showFragment adds each fragment under the tag "tab" plus its
 * position, and addTab looks up that same tag to take back fragments restored after recreation.
 * initData starts the version check, and event 102 switches back to the home tab.
 */
package com.lorvovex.app.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.RxLifecycleUtil;
import com.lorvovex.app.databinding.ActivityMainBinding;
import com.lorvovex.app.databinding.TabItemViewBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.ui.shop.ShopFragment;
import com.lorvovex.app.widget.AdSplashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ResultObserver;
import app.click.SplashActionHandler;
import app.ui.event.EventMessage;
import app.intent.IntentExtras;
import mvp.BasePresenter;

/**
 * The main screen: the home, shop and mine tabs over a bottom tab bar, the splash ad of the last
 * start, and the version check.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    /**
     * Being static, this outlives any one instance. It must be 0 to 2, because showFragment
     * indexes fragments with it directly.
     */
    public static int defaultTab;
    public Dialog updateDialog;
    public View updateButton;
    public SlideBean adBean;
    /**
     * A fragment's index here equals its tab position and the number in its "tab" tag.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Compared by identity so that selecting the shown tab again builds no transaction.
     */
    private Fragment current;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // From API 33 the extra is read through IntentExtras; older devices use the
        // single-argument getParcelableExtra. Either way, adBean can be null.
        adBean = Build.VERSION.SDK_INT >= 33 ? (SlideBean) IntentExtras.adBean(getIntent()) : getIntent().getParcelableExtra("ad_bean");
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTab(new HomeFragment(), R.string.tab_home, R.drawable.tab_home);
        addTab(new ShopFragment(), R.string.tab_shop, R.drawable.tab_shop);
        addTab(new MineFragment(), R.string.tab_mine, R.drawable.tab_mine);
        if (!fragments.isEmpty()) {
            showFragment(defaultTab);
        }
        // While the ad shows, the home tab holds back its first-start tip until 107 comes.
        if (AdSplashView.showSplashView(this, 3, new SplashActionHandler(this))) {
            EventBus.getDefault().postSticky(new EventMessage(106));
        }
    }

    /** A recreated screen takes up the tab fragment that the FragmentManager restored. */
    private void addTab(Fragment fragment, int title, int icon) {
        // Before the add, fragments.size() is the index of the new tab, so the third call looks up
        // "tab2". This is the same tag showFragment(2) gives.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + fragments.size());
        if (restored != null) {
            fragment = restored;
        }
        TabItemViewBinding item = TabItemViewBinding.inflate(getLayoutInflater(), binding.getRoot());
        item.iconImage.setImageResource(icon);
        item.labelText.setText(title);
        fragments.add(fragment);
        // The false keeps the new tab unselected, so onTabSelected does not fire while tabs are
        // being built.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(item.getRoot()), false);
    }

    private void showFragment(int position) {
        Fragment fragment = fragments.get(position);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        // select() fires onTabSelected synchronously, which calls showFragment again. On the first
        // showFragment(0), the inner call does the transaction and sets current. The outer call
        // then finds fragment == current and returns.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : fragments) {
            // Fragments never added have nothing to hide, and hide() needs an added fragment.
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, "tab" + position);
        }
        // Allows the commit even after the state is saved, for example when event 102 arrives
        // while the screen is in the background.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    public void initData() {
        checkUpdate("android");
    }

    /**
     * Asks the server for the newest version of this platform; a newer one opens the update
     * dialog.
     */
    public void checkUpdate(String versionType) {
        // The request runs on the io scheduler and its result comes back on the main thread. The
        // subscription is bound to this screen's lifecycle, and ResultObserver kind 0 handles the
        // answer.
        HttpUtil.getInstance().getApiService().checkUpdate(versionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new ResultObserver(this, 0));
    }

    /**
     * 102 (paid, web page closed, phone changed) brings the home tab forward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Other event codes are ignored here.
        if (event.code == 102 && !fragments.isEmpty()) {
            showFragment(0);
        }
    }
}
