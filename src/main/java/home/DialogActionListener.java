/*
 * Handles button clicks for two different dialogs, and actionId chooses which one. Action 0
 * belongs to the home screen's location dialog, and every other id belongs to the complaint
 * screen. The target must have the type its actionId expects, or the cast throws
 * ClassCastException.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DialogActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                // With action 0, the positive button of the location-permission dialog opens this
                // app's system settings page.
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                dialogInterface.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Context context = homeFragment.getContext();
                // If the fragment is detached, getContext is null and the package part of the URI
                // becomes null.
                intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                homeFragment.startActivity(intent);
                return;
            default:
                // Any id other than 0 treats the target as the complaint screen and opens its
                // gallery picker.
                ComplaintSubmitActivity complaintSubmitActivity = (ComplaintSubmitActivity) this.target;
                Intrinsics.checkNotNullParameter(complaintSubmitActivity, "this$0");
                dialogInterface.cancel();
                complaintSubmitActivity.openGallery();
                return;
        }
    }
}
