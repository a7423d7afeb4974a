/*
 * Routes the home screen's click actions through one View.OnClickListener, and actionId selects
 * the action. The actions read and change the fragment's popups, its binding views and its flags.
 * The default action sets permissionRequested, and PermissionResultListener reads that flag to
 * suppress its own fallback handling.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.home.activity.SearchActivity;

import com.lorvovex.app.util.ToastUtil;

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
            // Accepts location. It closes the first-start popup, which may be null, and then asks
            // for the location permission.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PopupWindow popupWindow = fragment.mFirstStartPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                fragment.requestLocationPermission();
                return;
            // Declines location. It closes the first-start popup, makes the location tip visible,
            // and falls back to the default city.
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PopupWindow popupWindow2 = fragment.mFirstStartPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                fragment.binding.clLocation.setVisibility(View.VISIBLE);
                fragment.onError();
                return;
            // Closes the city list popup if there is one, and does nothing otherwise.
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PopupWindow popupWindow3 = fragment.mCityListPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            // Hides the location tip.
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.binding.clLocation.setVisibility(View.GONE);
                return;
            // Opens the city picker only when city data has loaded and the province list is
            // non-empty. The two toasts tell apart loading that is still in progress from a load
            // that produced no provinces.
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.mHasCityData) {
                    ToastUtil.show("城市初始化未完成，请稍后重试");
                    return;
                } else if (!fragment.mProvinceList.isEmpty()) {
                    fragment.showSelectCityPop();
                    return;
                } else {
                    ToastUtil.show("城市初始化失败，请刷新重试");
                    return;
                }
            // Opens the search screen.
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
                return;
            // permissionRequested is set before the request, so a denial that follows does not
            // fall back to the default city or show the settings dialog.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.permissionRequested = true;
                fragment.requestLocationPermission();
                return;
        }
    }
}
