/*
 * Restores full window opacity on the screen that opened a popup once the popup is dismissed. The
 * type chosen at construction decides which screen class target is cast to.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.lorvovex.app.ui.home.activity.StudioActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.ui.mine.activity.CloseAccountActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.lorvovex.app.ui.mine.activity.SettingsActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    // selects the screen whose window alpha is restored
    public final int type;
    public final Object target;

    /**
     * target must be the class that type selects: 0 StudioActivity, 1 StudioAreaActivity, 2
     * MineFragment, 3 CloseAccountActivity, 4 ComplaintActivity, 5 SettingsActivity, anything else
     * UserSettingActivity. A mismatch throws ClassCastException when the popup closes.
     */
    public PopupDismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                StudioActivity studioActivity = (StudioActivity) this.target;
                Intrinsics.checkNotNullParameter(studioActivity, "this$0");
                // 1.0f is full opacity. Every case passes the same value, so only the cast and the
                // receiving class differ between cases.
                studioActivity.setWindowAlpha(1.0f);
                return;
            case 1:
                StudioAreaActivity studioAreaActivity = (StudioAreaActivity) this.target;
                Intrinsics.checkNotNullParameter(studioAreaActivity, "this$0");
                studioAreaActivity.setWindowAlpha(1.0f);
                return;
            case 2:
                MineFragment mineFragment = (MineFragment) this.target;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.setWindowAlpha(1.0f);
                return;
            case 3:
                CloseAccountActivity closeAccountActivity = (CloseAccountActivity) this.target;
                Intrinsics.checkNotNullParameter(closeAccountActivity, "this$0");
                closeAccountActivity.setWindowAlpha(1.0f);
                return;
            case 4:
                ComplaintActivity complaintActivity = (ComplaintActivity) this.target;
                Intrinsics.checkNotNullParameter(complaintActivity, "this$0");
                complaintActivity.setWindowAlpha(1.0f);
                return;
            case 5:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.setWindowAlpha(1.0f);
                return;
            // The default branch also catches negative types and any value above 5, and treats
            // them all as UserSettingActivity.
            default:
                UserSettingActivity userSettingActivity = (UserSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(userSettingActivity, "this$0");
                userSettingActivity.setWindowAlpha(1.0f);
                return;
        }
    }
}
