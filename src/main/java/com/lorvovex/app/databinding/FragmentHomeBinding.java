/*
 * Collects sixteen view references for the home tab under its ConstraintLayout root: an app bar, a
 * Banner, tabs, two ViewPager2 pagers, an indicator list, a refresh layout, and location and
 * option controls. There is no inflate method, so the class never looks anything up. Whether the
 * fields are right depends entirely on the constructor's caller passing the right views.
 */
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
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTopAction;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOptionMore;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 vpOption;

  /**
   * Stores the sixteen arguments in parameter order with no checks. Several neighbours share a
   * type (clLocation, clOption and clTop; tvCity, tvOptionMore and tvReset; viewPager and
   * vpOption), so passing two of them swapped compiles and only shows up as wrong behaviour at run
   * time.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner bannerHome, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clOption, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivTopAction, @NonNull LinearLayout llLocation,
      @NonNull RecyclerView rvIndicator, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCity, @NonNull TextView tvOptionMore,
      @NonNull TextView tvReset, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 vpOption) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerHome = bannerHome;
    this.clLocation = clLocation;
    this.clOption = clOption;
    this.clTop = clTop;
    this.ivTopAction = ivTopAction;
    this.llLocation = llLocation;
    this.rvIndicator = rvIndicator;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.tvCity = tvCity;
    this.tvOptionMore = tvOptionMore;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
    this.vpOption = vpOption;
  }

  /**
   * Declared to return View even though the field is a ConstraintLayout, so callers need a cast to
   * use the root's own type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
