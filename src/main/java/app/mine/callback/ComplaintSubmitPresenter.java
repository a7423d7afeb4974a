/*
 * Builds the complaint request from the form fields and sends it, routing the reply to a
 * ComplaintSubmitObserver of kind 0.
 */
package app.mine.callback;

import com.lorvovex.app.api.HttpUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;

public final class ComplaintSubmitPresenter extends BasePresenter {

    /**
     * Sends the complaint; ComplaintSubmitObserver kind 0 closes the screen on success.
     */
    public final void submit(String type, String content, List images, String name, String tel) {
        // The map keys are the field names the request sends, with the image list stored under
        // images.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        params.put("images", images);
        params.put("complainantName", name);
        params.put("complainantTel", tel);
        // The call runs on the io scheduler and the reply arrives on the main thread, where the
        // observer touches views.
        HttpUtil.getInstance().getApiService().feedbackSubmit(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle())
                .subscribe(new ComplaintSubmitObserver(this, 0));
    }
}
