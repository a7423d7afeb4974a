/*
 * RxJava consumer for one permission result: a granted permission opens the activity's picture
 * selector, using the camera flag given at construction, and a denied one does nothing.
 */
package mine;

import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

// 权限结果处理器
public final class PermissionResultConsumer implements Consumer {
    public final UserSettingActivity activity;
    public final boolean camera;

    public PermissionResultConsumer(UserSettingActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    @Override
    public void accept(Object o) {
        // The cast expects the stream to emit Permission objects; any other item throws
        // ClassCastException.
        Permission permission = (Permission) o;
        if (!permission.granted) return;
        activity.openPictureSelector(camera);
    }
}
