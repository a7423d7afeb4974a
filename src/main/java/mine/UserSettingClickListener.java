/*
 * Handles clicks on the user settings screen by index. Index 0 shows a photo popup at the bottom,
 * 1 opens the change-phone screen and finishes this one, 2 and 3 are the popup's camera and album
 * entries, and any other value dismisses the popup. The popup is inflated once into the activity's
 * popupWindow and reused. The camera and album entries dismiss the popup, then open the picture
 * selector at once if the permission is already granted, or show a confirm dialog whose listener
 * requests it.
 */
package mine;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ActivityUserSettingBinding;
import app.ui.listener.PopupDismissListener;
import com.lorvovex.app.ui.mine.activity.ChangePhoneActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

// 用户设置的点击监听器
public final class UserSettingClickListener implements View.OnClickListener {
    public final int index;
    public final UserSettingActivity activity;

    public UserSettingClickListener(UserSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                // The labelled block lets a successful build break straight to the show code,
                // while falling out of any failed check reaches the throw.
                createPopup:
                if (activity.popupWindow == null) {
                    ViewGroup rootView = new ConstraintLayout(App.getContext());
                    View view = LayoutInflater.from(activity).inflate(R.layout.pop_photograph, rootView, false);
                    // id is updated before each lookup, so if one fails, the exception names the
                    // view that was missing.
                    int id = R.id.cancelText;
                    TextView cancelText = ViewBindings.findChildViewById(view, id);
                    if (cancelText != null) {
                        id = R.id.cameraText;
                        TextView cameraText = ViewBindings.findChildViewById(view, id);
                        if (cameraText != null) {
                            id = R.id.imageAlbumText;
                            TextView imageAlbumText = ViewBindings.findChildViewById(view, id);
                            if (imageAlbumText != null) {
                                // The cast holds only if the inflated root is a LinearLayout;
                                // after all three lookups succeed, that root becomes the popup
                                // content.
                                rootView = (LinearLayout) view;
                                // Labels come from the activity's options array: element 0 for the
                                // camera entry, element 1 for the album entry.
                                cameraText.setText(activity.options[0]);
                                imageAlbumText.setText(activity.options[1]);

                                UserSettingClickListener cameraListener = new UserSettingClickListener(activity, 2);
                                cameraText.setOnClickListener(cameraListener);

                                UserSettingClickListener albumListener = new UserSettingClickListener(activity, 3);
                                imageAlbumText.setOnClickListener(albumListener);

                                UserSettingClickListener cancelListener = new UserSettingClickListener(activity, 4);
                                cancelText.setOnClickListener(cancelListener);
                                // Full-width, wrap-content focusable window that is dismissed by
                                // outside taps and shown from the bottom below.
                                activity.popupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                                activity.popupWindow.setOutsideTouchable(true);
                                PopupWindow popupWindow = activity.popupWindow;
                                PopupDismissListener dismissListener = new PopupDismissListener(activity, 6);
                                if (popupWindow != null) popupWindow.setAnimationStyle(R.style.style_dialog_anim_bottom_right);
                                if (popupWindow != null) popupWindow.setOnDismissListener(dismissListener);
                                break createPopup;
                            }
                        }
                    }
                    // 布局中缺少必需的子视图
                    String resourceName = view.getResources().getResourceName(id);
                    // For example, if imageAlbumText is absent, id still holds R.id.imageAlbumText
                    // and the message ends with that resource name.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                PopupWindow popupWindow = activity.popupWindow;
                ActivityUserSettingBinding binding = activity.binding;
                if (popupWindow != null) popupWindow.showAtLocation(binding.contentLayout, Gravity.BOTTOM, 0, 0);
                // The activity window is dimmed to 0.6 alpha while the popup is shown.
                activity.setWindowAlpha(0.6f);
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
                activity.finish();
                break;
            }
            case 2: {
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) popupWindow.dismiss();
                RxPermissions rxPermissions = activity.rxPermissions;
                // If CAMERA is already granted, the camera selector opens at once; otherwise the
                // dialog's listener, with index 1, requests CAMERA when it is clicked.
                if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    activity.openPictureSelector(true);
                } else {
                    activity.showConfirmDialog("示例应用需要您的相机权限，才能使用相机拍照功能", new UserSettingDialogListener(activity, 1));
                }
                break;
            }
            case 3: {
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) popupWindow.dismiss();
                RxPermissions rxPermissions = activity.rxPermissions;
                // If READ_EXTERNAL_STORAGE is already granted, the album selector opens at once;
                // otherwise the dialog's listener, with index 0, requests that permission.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    activity.openPictureSelector(false);
                } else {
                    activity.showConfirmDialog("示例应用需要您的读写设备存储权限，才能使用该功能", new UserSettingDialogListener(activity, 0));
                }
                break;
            }
            // Index 4, the cancel entry, and any unknown index only dismiss the popup.
            default: {
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) popupWindow.dismiss();
                break;
            }
        }
    }
}
