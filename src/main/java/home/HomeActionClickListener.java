package home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.home.activity.SearchActivity;

import com.lorvovex.app.util.ToastUtil;

/**
 * One click listener for several home-screen controls. actionId picks the behaviour; any id
 * outside 0 to 5 takes the default branch.
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeFragment fragment;

    public HomeActionClickListener(HomeFragment homeFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Closes the first-start popup, if it is shown, and then asks for location permission.
            case 0:
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PopupWindow popupWindow = homeFragment.mFirstStartPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                homeFragment.requestLocationPermission();
                return;
            // Declines location. It closes the first-start popup, makes the location tip visible,
            // and falls back to the default city.
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                PopupWindow popupWindow2 = homeFragment2.mFirstStartPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                homeFragment2.binding.clLocation.setVisibility(View.VISIBLE);
                homeFragment2.onError();
                return;
            // Only closes the city picker. Nothing happens when it was never created.
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                PopupWindow popupWindow3 = homeFragment3.mCityListPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            // Hides the location tip.
            case 3:
                HomeFragment homeFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment4, "this$0");
                homeFragment4.binding.clLocation.setVisibility(View.GONE);
                return;
            // The picker opens only after loading has finished and at least one province exists.
            // Otherwise a toast tells the user to retry later, or to refresh if loading produced
            // no provinces.
            case 4:
                HomeFragment homeFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment5, "this$0");
                if (!homeFragment5.mHasCityData) {
                    ToastUtil.show("城市初始化未完成，请稍后重试");
                    return;
                } else if (!homeFragment5.mProvinceList.isEmpty()) {
                    homeFragment5.showSelectCityPop();
                    return;
                } else {
                    ToastUtil.show("城市初始化失败，请刷新重试");
                    return;
                }
            case 5:
                HomeFragment homeFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment6, "this$0");
                homeFragment6.startActivity(new Intent(homeFragment6.getContext(), SearchActivity.class));
                return;
            // The flag is set before the request, so the permission callback sees that the user
            // asked for it and skips its fallback.
            default:
                HomeFragment homeFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment7, "this$0");
                homeFragment7.permissionRequested = true;
                homeFragment7.requestLocationPermission();
                return;
        }
    }
}
