/*
 * Uploads a picked image as multipart JPEG form data and, once the server accepts it, sends the
 * returned address as the user's new avatar. Both calls run on the IO scheduler, deliver on the
 * main thread and are bound to the presenter's lifecycle. The screen behind the presenter is
 * reached by casting its view.
 */
package app.mine.callback;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import mvp.BasePresenter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of UserSettingActivity: uploads a new avatar and makes it the user's.
 */
public final class UserSettingPresenter extends BasePresenter {

    /**
     * Assumes the view is a BaseActivity; any other view makes the cast throw.
     */
    public static BaseActivity getSettingActivity(UserSettingPresenter presenter) {
        return (BaseActivity) presenter.getView();
    }

    /**
     * Uploads the picked (cropped, compressed) file, then sets its address as the avatar;
     * RightsObserver kind 1 shows it. The screen's loading dialog is closed on every end.
     */
    public final void uploadAvatar(String path) {
        File file = new File(path);
        // The part goes under form field file with the file's own name, and is always typed
        // image/jpeg whatever its bytes are.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.get("image/jpeg")));
        HttpUtil.getInstance().getApiService().uploadImg(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle())
                .subscribe(new BaseRxObserver() {
                    @Override
                    public void onNextImpl(Object result) {
                        ResultEntity entity = (ResultEntity) result;
                        // A non-zero code has already shown the server's message as a toast, so
                        // only the dialog is left to close.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            // The answer's data is the address of the stored image, which becomes
                            // the avatar.
                            updateAvatar((String) entity.getData());
                        } else {
                            getSettingActivity(UserSettingPresenter.this).dismissDialog();
                        }
                    }

                    @Override
                    public void onErrorImpl(String msg) {
                        getSettingActivity(UserSettingPresenter.this).dismissDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    public final void updateAvatar(String url) {
        // The body has a single entry, avatar mapped to the address; the same address goes to the
        // observer.
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", url);
        HttpUtil.getInstance().getApiService().updateAvatar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle())
                .subscribe(new RightsObserver(this, url, 1));
    }
}
