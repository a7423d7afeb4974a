package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorvovex.app.ui.mine.activity.CloseAccountActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.identifier.oaid.OnLinkClickListener;

/**
 * Merged link and activity-result callback; k picks the screen: 3 the avatar picked in
 * UserSettingActivity, 8 the user agreement link of LoginActivity, 10 the close-account link of
 * UserSettingActivity.
 */
public final class a_2 implements OnLinkClickListener, ActivityResultCallback<ActivityResult> {
    public final int k;
    public final Object target;

    public a_2(Object target, int k) {
        this.target = target;
        this.k = k;
    }

    @Override
    public final void onClick(View widget) {
        switch (k) {
            case 8: {
                LoginActivity activity = (LoginActivity) target;
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("html_tag", 1));
                return;
            }
            case 10: {
                UserSettingActivity activity = (UserSettingActivity) target;
                activity.startActivity(new Intent(activity, CloseAccountActivity.class));
                return;
            }
            default:
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        UserSettingActivity activity = (UserSettingActivity) target;
        // A cancelled pick returns no data and changes nothing.
        if (result.getResultCode() != -1 || result.getData() == null) {
            return;
        }
        ArrayList<LocalMedia> media = PictureSelector.obtainSelectorList(result.getData());
        if (media.isEmpty()) {
            return;
        }
        activity.showMessageDialog(null);
        activity.presenter.uploadAvatar(media.get(0).getAvailablePath());
    }
}
