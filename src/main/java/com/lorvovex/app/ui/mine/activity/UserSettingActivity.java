/*
 * Profile screen that shows the stored avatar and mobile number, sends taps on its avatar and
 * mobile rows to UserSettingClickListener with modes 0 and 1, and adds a cancel-account link
 * handled by LinkResultCallback with mode 10. initData reads the stored values through
 * DateUtil.getString and registers resultLauncher with LinkResultCallback mode 3.
 * openPictureSelector hands a cropped, compressed image from the camera or gallery back through
 * that launcher, so it relies on initData having run first.
 */
package com.lorvovex.app.ui.mine.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.ui.text.LinkSpan;
import app.identifier.oaid.PictureCompressor;
import app.image.PictureCropFileEngine;
import app.mine.callback.UserSettingPresenter;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityUserSettingBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionSystemModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import mvp.BasePresenter;

import mine.UserSettingClickListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.ToastUtil;

public final class UserSettingActivity extends BaseActivity<ActivityUserSettingBinding, UserSettingPresenter> {

    public static final int DEFAULT_VALUE = 0;

    public final String[] options = {"拍照", "从手机相册选择"};

    public PopupWindow popupWindow;

    public RxPermissions rxPermissions;

    public ActivityResultLauncher resultLauncher;

    @Override
    public final BasePresenter createPresenter() {
        // Returns UserSettingPresenter, the presenter type this activity declares in its generic
        // parameters.
        return new UserSettingPresenter();
    }

    @Override
    public final void initData() {
        rxPermissions = new RxPermissions(this);

        // Both values default to empty strings when nothing is stored, so the mobile text is then
        // blank.
        String avatar = DateUtil.getString("avatar", "");
        ToastUtil.loadImage(this, avatar, binding.ivAvatar);

        String mobile = DateUtil.getString("mobile", "");
        binding.tvMobile.setText(mobile);

        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so the launcher is created here and reused by openPictureSelector rather than registered
        // on each tap.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LinkResultCallback(this, 3));
    }

    @Override
    public final void initView() {
        binding.layoutAvatar.setOnClickListener(new UserSettingClickListener(this, DEFAULT_VALUE));
        binding.layoutMobile.setOnClickListener(new UserSettingClickListener(this, 1));

        String text = "账号不再使用？注销账号";
        SpannableString spannableString = new SpannableString(text);
        LinkSpan webLinkSpan = new LinkSpan(
                R.color.base_color,
                new LinkResultCallback(this, 10)
        );
        // Index 7 falls right after the full-width question mark, so the span covers the last four
        // characters, 7 to 11, the cancel-account phrase.
        spannableString.setSpan(webLinkSpan,7,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvCancelAccount.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCancelAccount.setHighlightColor(ColorUtil.getColor(R.color.text_color_anti));
        binding.tvCancelAccount.setText(spannableString);

    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityUserSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Passing true opens the camera for one image; false opens the system gallery in
     * single-selection mode. Both paths attach the crop engine with a circular dimmed layer and a
     * new PictureCompressor, and deliver the result to resultLauncher.
     */
    public final void openPictureSelector(boolean useCamera) {
        if (useCamera) {
            PictureSelectionCameraModel config = PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage());
            PictureCropFileEngine cropFileEngine = PictureCropFileEngine.getInstance();
            // The flag is set before the engine is passed to setCropEngine, so the crop step is
            // configured with the circular dimmed layer.
            cropFileEngine.circleDimmedLayer = true;
            config.setCropEngine(cropFileEngine)
                    .setCompressEngine(new PictureCompressor())
                    .forResultActivity(resultLauncher);
        } else {
            PictureSelectionSystemModel config = PictureSelector.create(this)
                    .openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE);
            PictureCropFileEngine cropFileEngine = PictureCropFileEngine.getInstance();
            // This mirrors the camera branch, so both sources crop the same way.
            cropFileEngine.circleDimmedLayer = true;
            config.setCropEngine(cropFileEngine)
                    .setCompressEngine(new PictureCompressor())
                    .forSystemResultActivity(resultLauncher);
        }
    }

}
