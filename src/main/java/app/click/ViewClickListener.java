/*
 * Routes clicks from several screens through one listener: the constructor stores an owner and a
 * case number, and onClick reads both on each click. Most cases act directly on the owner by
 * closing a dialog, finishing a screen, posting an event or opening another screen. The complaint
 * case checks the form fields in order and stores each text it reads back on the activity. It then
 * either uploads the selected images as multipart parts and hands the response to an observer, or
 * submits directly.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.mine.callback.ComplaintSubmitObserver;
import app.mine.callback.ComplaintSubmitPresenter;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.activity.ConfirmOrderNewActivity;
import com.lorvovex.app.ui.home.activity.ImagePagerActivity;
import com.lorvovex.app.ui.home.activity.SearchActivity;
import com.lorvovex.app.ui.mine.activity.ChangePhoneSuccessActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.lorvovex.app.ui.mine.activity.ContractDetailActivity;
import com.lorvovex.app.ui.shop.ShopFragment;
import com.lorvovex.app.widget.AdSplashView;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.event.EventMessage;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.ToastUtil;

/**
 * One click listener dispatched on type; owner is cast to the class that case
 * expects, so a mismatched pair throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values 0 through 7 have their own cases, and any other value
     * treats owner as an AdSplashView.
     */
    public final int type;
    /**
     * Held as Object so one class can serve activities, a fragment and a view; each case casts it.
     */
    public final Object owner;


    public ViewClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                // updateDialog may be null, so cancel runs only when a dialog exists; otherwise
                // the click does nothing.
                Dialog dialog = activity.updateDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 1: {
                ConfirmOrderNewActivity activity = (ConfirmOrderNewActivity) owner;
                ToastUtil.show("\u4e0b\u4e00\u6b65");
                return;
            }
            case 2: {
                ImagePagerActivity activity = (ImagePagerActivity) owner;
                activity.finish();
                return;
            }
            case 3: {
                SearchActivity activity = (SearchActivity) owner;
                activity.finish();
                return;
            }
            case 4: {
                ChangePhoneSuccessActivity activity = (ChangePhoneSuccessActivity) owner;
                // The event with code 102 is posted before finish is requested.
                EventBus.getDefault().post(new EventMessage(102));
                activity.finish();
                return;
            }
            case 5: {
                ComplaintSubmitActivity activity = (ComplaintSubmitActivity) owner;
                String message;
                // Checks stop at the first empty value, which picks the toast text shown at the
                // end; fields are assigned inside the conditions, so an empty name leaves
                // complainantTel as it was.
                if (activity.type.length() == 0) {
                    message = "\u8bf7\u9009\u62e9\u7c7b\u578b";
                } else if ((activity.content = activity.binding.etContent.getText().toString())
                        .length() == 0) {
                    message = "\u8bf7\u586b\u5199\u6295\u8bc9\u5185\u5bb9";
                } else if ((activity.complainantName = activity.binding.etName.getText().toString())
                        .length() == 0) {
                    message = "\u8bf7\u586b\u5199\u59d3\u540d";
                } else {
                    if ((activity.complainantTel = activity.binding.etPhone.getText().toString())
                            .length() != 0) {
                        // Reached only when type, content, name and phone are all non-empty; the
                        // dialog is shown before either the upload or the direct submit.
                        activity.showMessageDialog(null);
                        ArrayList selectedMedia = activity.selectedImages;
                        if (!selectedMedia.isEmpty()) {
                            selectedMedia.size();
                            ArrayList uploadParts = activity.attachments;
                            // Cleared so parts built on an earlier click are not sent again with
                            // this upload.
                            uploadParts.clear();
                            int count = selectedMedia.size();
                            for (int index = 0; index < count; index++) {
                                LocalMedia media = (LocalMedia) selectedMedia.get(index);
                                // Prefer the cropped path, then the compressed one, else the original file.
                                String path = media.isCut() && !media.isCompressed() && media.getCutPath() != null
                                        ? media.getCutPath()
                                        : !media.isCompressed() && (!media.isCut() || !media.isCompressed())
                                        || media.getCompressPath() == null ? media.getRealPath()
                                        : media.getCompressPath();
                                // Example: a cropped, uncompressed item with a crop path uses that
                                // path; a compressed item with a compress path uses it; a
                                // compressed item whose compress path is null falls back to the
                                // real path.
                                File file = new File(path);
                                // The upload name is built from the time, not taken from the file,
                                // and every part goes under the field files.
                                String fileName = System.currentTimeMillis() + ".jpeg";
                                MediaType contentType = null;
                                // MediaType.get throws IllegalArgumentException on a malformed
                                // type; in that case contentType stays null and the body is
                                // created without a type.
                                try {
                                    contentType = MediaType.get("image/jpeg");
                                } catch (IllegalArgumentException ignored) {
                                }
                                uploadParts.add(MultipartBody.Part.createFormData("files", fileName, RequestBody.create(file, contentType)));
                            }
                            ComplaintSubmitPresenter presenter = activity.presenter;
                            // The request runs on the IO scheduler, results arrive on the main
                            // thread, and the presenter's lifecycle binding is applied; the return
                            // below means submit is not called on this path.
                            HttpUtil.getInstance().getApiService().uploadImgs(uploadParts).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(presenter.bindLifecycle())
                                    .subscribe(new ComplaintSubmitObserver(presenter, 1));
                            return;
                        }
                        // With no selected images, the upload is skipped and submit is called at
                        // once.
                        activity.submit();
                        return;
                    }
                    message = "\u8bf7\u586b\u5199\u624b\u673a\u53f7";
                }
                ToastUtil.show(message);
                return;
            }
            case 6: {
                ContractDetailActivity activity = (ContractDetailActivity) owner;
                String scheme = activity.scheme;
                ColorUtil.openScheme(activity, null, scheme);
                return;
            }
            case 7: {
                ShopFragment fragment = (ShopFragment) owner;
                fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
                return;
            }
            default:
                // Any type outside 0 to 7 lands here, so owner must be an AdSplashView; the
                // clicked view is passed along with it.
                AdSplashView.handleClick((AdSplashView) owner, view);
                return;
        }
    }
}
