/*
 * Handles the result of the location permission request. When it is granted, location is requested
 * and the location tip hides. When it is denied, the fragment falls back to the default city
 * through onError and shows the tip. A denial that cannot be asked again also opens a dialog that
 * leads to the app's settings. The permissionRequested flag, which HomeActionClickListener's
 * default action sets, suppresses both denial paths.
 */
package home;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.home.HomeFragment;

import com.tbruyelle.rxpermissions2.Permission;

import listener.DialogCancelListener;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.util.ColorUtil;

public final class PermissionResultListener implements Consumer<Permission> {
    public final HomeFragment fragment;

    public PermissionResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Location is requested, and then the location tip is hidden.
        if (permission.granted) {
            this.fragment.requestLocation();
            this.fragment.binding.clLocation.setVisibility(View.GONE);
        } else if (!permission.shouldShowRequestPermissionRationale) {
            if (this.fragment.permissionRequested) {
                return;
            }
            HomeFragment homeFragment = this.fragment;
            homeFragment.onError();
            homeFragment.binding.clLocation.setVisibility(View.VISIBLE);
            // Action 0 makes the positive button open this app's settings page.
            DialogActionListener dialogActionListener = new DialogActionListener(homeFragment, 0);
            // A detached fragment gets no dialog, but the fallback city and the tip have already
            // been applied.
            if (homeFragment.getContext() != null) {
                AlertDialog dialog = new AlertDialog.Builder(homeFragment.getContext()).setCancelable(true).setMessage("示例应用需要您的位置信息，为您提供准确的服务").setPositiveButton("去设置", dialogActionListener).setNegativeButton("取消", new DialogCancelListener(1)).create();
                dialog.show();
                // The buttons exist only after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorUtil.getColor(R.color.color_02d365));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorUtil.getColor(R.color.color_2590E4));
            }
        } else if (!this.fragment.permissionRequested) {
            this.fragment.onError();
            this.fragment.binding.clLocation.setVisibility(View.VISIBLE);
        }
    }
}
