/*
 * Dialog click listener for the permission explanation dialogs. It cancels the dialog and then
 * asks for one permission through the activity's RxPermissions. Index 0 asks for storage read
 * access and opens the album picker if granted; any other index asks for the camera and opens the
 * camera picker if granted. PermissionResultConsumer handles the result.
 */
package mine;

import android.Manifest;
import android.content.DialogInterface;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;

import io.reactivex.Observable;

// 用户设置的对话框监听器
public final class UserSettingDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final UserSettingActivity activity;

    public UserSettingDialogListener(UserSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any button of the dialog triggers the request.
        switch (index) {
            case 0: {
                // The dialog is cancelled before the request, so it is gone when the system
                // permission prompt appears.
                dialog.cancel();
                RxPermissions rxPermissions = activity.rxPermissions;
                Observable<Permission> request = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionResultConsumer permissionCallback = new PermissionResultConsumer(activity, false);
                request.subscribe(permissionCallback);
                break;
            }
            // Index 1, used for the camera dialog, and any other value land here.
            default: {
                dialog.cancel();
                RxPermissions rxPermissions = activity.rxPermissions;
                Observable<Permission> request = rxPermissions.request(Manifest.permission.CAMERA);
                PermissionResultConsumer permissionCallback = new PermissionResultConsumer(activity, true);
                request.subscribe(permissionCallback);
                break;
            }
        }
    }
}
