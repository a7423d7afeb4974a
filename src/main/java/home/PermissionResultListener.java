package home;

import androidx.appcompat.app.AlertDialog;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.FragmentHomeBinding;
import com.lorvovex.app.ui.home.HomeFragment;

import com.tbruyelle.rxpermissions2.Permission;

import listener.DialogCancelListener;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.util.ColorUtil;

/**
 * Handles the location permission result.
 */
public final class PermissionResultListener implements Consumer<Permission> {
    public final HomeFragment fragment;

    public PermissionResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Permission obj) {
        Permission permissionResult = obj;
        Intrinsics.checkNotNullParameter(permissionResult, "permission");
        // If granted, it requests a location and hides the tip.
        if (permissionResult.granted) {
            HomeFragment homeFragment = this.fragment;
            int i = HomeFragment.INITIAL_INDEX;
            homeFragment.requestLocation();
            ((FragmentHomeBinding) this.fragment.binding).layoutLocationTip.setVisibility(8);
        } else if (!permissionResult.shouldShowRequestPermissionRationale) {
            if (this.fragment.permissionRequested) {
                return;
            }
            HomeFragment homeFragment2 = this.fragment;
            homeFragment2.onError();
            ((FragmentHomeBinding) homeFragment2.binding).layoutLocationTip.setVisibility(0);
            DialogActionListener dialogActionListener = new DialogActionListener(homeFragment2, 0);
            // No dialog is shown once the fragment is detached; only the default city and the tip
            // still apply.
            if (homeFragment2.getContext() != null) {
                AlertDialog create = new AlertDialog.Builder(homeFragment2.getContext()).setCancelable(true).setMessage("示例应用需要您的位置信息，为您提供准确的服务").setPositiveButton("去设置", dialogActionListener).setNegativeButton("取消", new DialogCancelListener(1)).create();
                create.show();
                // -1 and -2 are the positive and negative buttons. They exist only after show().
                create.getButton(-1).setTextColor(ColorUtil.getColor(R.color.color_02d365));
                create.getButton(-2).setTextColor(ColorUtil.getColor(R.color.color_2590E4));
            }
        } else if (!this.fragment.permissionRequested) {
            this.fragment.onError();
            ((FragmentHomeBinding) this.fragment.binding).layoutLocationTip.setVisibility(0);
        }
    }
}
