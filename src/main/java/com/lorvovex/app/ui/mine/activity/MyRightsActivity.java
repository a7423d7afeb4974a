/*
 * Shows rights in two tabs labelled by the fixed tabTitles list, over a ViewPager2 whose adapter
 * builds a RightsFragment for each position. The adapter takes its size from tabTitles, and the
 * mediator labels tab i with tabTitles.get(i), so one list drives both the page count and the
 * labels. initView adds MyRightsTabListener for selection changes.
 */
package com.lorvovex.app.ui.mine.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityMyRightsBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.mine.fragment.RightsFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

import mine.MyRightsTabListener;

import com.lorvovex.app.util.ColorUtil;

public final class MyRightsActivity extends BaseActivity<ActivityMyRightsBinding, BasePresenter> {

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing tabs means editing this
     * literal. Index 0 is 可用 and index 1 is 不可用.
     */
    public final List<String> tabTitles = Arrays.asList(new String[]{"可用", "不可用"});
    public final int selectedColor = ColorUtil.getColor(R.color.base_color);
    public final int normalColor = ColorUtil.getColor(2131100370);

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        //设置适配器
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {

            private final MyRightsActivity activity = MyRightsActivity.this;

            @Override
            public int getItemCount() {
                return activity.tabTitles.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position is the tab index, so fragment 0 pairs with the first title and
                // fragment 1 with the second.
                return new RightsFragment(position);
            }
        });
        //设置TabLayout
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabTitles.get(position)))
        .attach();
    }

    @Override
    public final void initView() {
        binding.tabLayout.addOnTabSelectedListener(new MyRightsTabListener(this));
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityMyRightsBinding.inflate(getLayoutInflater());
    }

}
