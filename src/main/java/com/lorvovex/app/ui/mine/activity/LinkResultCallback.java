/*
 * One object serves both as a link click listener and as an activity-result callback. kind picks
 * what a link does: 8 opens WebActivity with html_tag 1, 10 opens CloseAccountActivity, and any
 * other kind does nothing. A result always goes to a UserSettingActivity. There, the first picked
 * media's available path is uploaded through its presenter.
 */
package com.lorvovex.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.ui.text.OnLinkClickListener;

/**
 * Merged link and activity-result callback; kind picks the screen: 3 the avatar picked in
 * UserSettingActivity, 8 the user agreement link of LoginActivity, 10 the close-account link of
 * UserSettingActivity.
 */
public final class LinkResultCallback implements OnLinkClickListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public LinkResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 8: {
                // For kind 8 the target must be a LoginActivity, and for kind 10 a
                // UserSettingActivity. A mismatch throws ClassCastException.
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
        // This cast runs before any check, so the target must be a UserSettingActivity whatever
        // the kind.
        UserSettingActivity activity = (UserSettingActivity) target;
        // A cancelled pick returns no data and changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        ArrayList<LocalMedia> media = PictureSelector.obtainSelectorList(result.getData());
        // An OK result with an empty selection also changes nothing.
        if (media.isEmpty()) {
            return;
        }
        activity.showMessageDialog(null);
        // Only the first picked item is uploaded.
        activity.presenter.uploadAvatar(media.get(0).getAvailablePath());
    }
}
