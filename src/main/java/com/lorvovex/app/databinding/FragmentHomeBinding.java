package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for the home tab; HomeFragment looks its views up by id and calls the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mBarLayout;

  @NonNull
  public final Banner mConvenientBanner;

  @NonNull
  public final ConstraintLayout layoutLocationTip;

  @NonNull
  public final ConstraintLayout mOptionArea;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final ImageView mActionImage;

  @NonNull
  public final LinearLayout mChangeCity;

  @NonNull
  public final RecyclerView mIndicatorHolder;

  @NonNull
  public final SmartRefreshLayout mRefreshHolder;

  @NonNull
  public final TabLayout mMainTabs;

  @NonNull
  public final TextView mLocation;

  @NonNull
  public final TextView mMoreText;

  @NonNull
  public final TextView layoutSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 mOptionPager;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout mBarLayout,
      @NonNull Banner mConvenientBanner, @NonNull ConstraintLayout layoutLocationTip,
      @NonNull ConstraintLayout mOptionArea, @NonNull ConstraintLayout layoutTopBar,
      @NonNull ImageView mActionImage, @NonNull LinearLayout mChangeCity,
      @NonNull RecyclerView mIndicatorHolder, @NonNull SmartRefreshLayout mRefreshHolder,
      @NonNull TabLayout mMainTabs, @NonNull TextView mLocation, @NonNull TextView mMoreText,
      @NonNull TextView layoutSearch, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 mOptionPager) {
    this.rootView = rootView;
    this.mBarLayout = mBarLayout;
    this.mConvenientBanner = mConvenientBanner;
    this.layoutLocationTip = layoutLocationTip;
    this.mOptionArea = mOptionArea;
    this.layoutTopBar = layoutTopBar;
    this.mActionImage = mActionImage;
    this.mChangeCity = mChangeCity;
    this.mIndicatorHolder = mIndicatorHolder;
    this.mRefreshHolder = mRefreshHolder;
    this.mMainTabs = mMainTabs;
    this.mLocation = mLocation;
    this.mMoreText = mMoreText;
    this.layoutSearch = layoutSearch;
    this.viewPager = viewPager;
    this.mOptionPager = mOptionPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
