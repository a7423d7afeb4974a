/*
 * Shows orders as swipeable tabs whose toolbar title, tab labels and page count depend on the
 * enter_type extra. initData picks a title and one of two string-array resources by that value. It
 * builds a FragmentStateAdapter that creates an OrderFragment for each position, then links the
 * tabs and pages through TabLayoutMediator with MyOrderTabConfigurator. initView adds
 * MyOrderTabListener for tab selection changes.
 */
package com.lorvovex.app.ui.mine.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ActivityMyOrderBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.mine.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import mvp.BasePresenter;

import mine.MyOrderTabConfigurator;
import mine.MyOrderTabListener;

import com.lorvovex.app.util.ColorUtil;

public final class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding, BasePresenter> {

    public static final int DEFAULT_VALUE = 0;
    public final int normalColor = ColorUtil.getColor(R.color.base_color);
    public final int selectedColor = ColorUtil.getColor(2131100370);

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        // A missing extra counts as 0, which selects the first title and the first string array
        // below; any other value selects the second title and array.
        int enterType = getIntent().getIntExtra("enter_type", DEFAULT_VALUE);

        //设置页面标题
        String pageTitle = enterType == DEFAULT_VALUE ? "阶段付合约" : "我的订单";
        binding.myToolbar.setTitle(pageTitle);

        int arrayResId = enterType == DEFAULT_VALUE ? 2130903043 : 2130903041;
        String[] stringArray = App.getInstance()
                .getResources().getStringArray(arrayResId);

        // 设置适配器
        binding.viewPager.setOffscreenPageLimit(stringArray.length);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {

            private final String [] titles = stringArray;
            private final int type = enterType;

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new OrderFragment(type, position);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });

        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new MyOrderTabConfigurator(this, stringArray));
        // attach() must follow setAdapter, because TabLayoutMediator throws if the ViewPager2 has
        // no adapter. The tabs then follow the same array that sized the adapter.
        mediator.attach();
    }

    @Override
    public final void initView() {
        binding.tabLayout.addOnTabSelectedListener(new MyOrderTabListener(this));
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityMyOrderBinding.inflate(getLayoutInflater());
    }

}
