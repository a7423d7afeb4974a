/*
 * RxJava callbacks for the complaint form: kind 0 handles the result of sending the complaint, and
 * any other kind handles the uploaded images and then triggers the send. The two kinds chain
 * through the activity's images list, which the upload reply refills before submit() is called.
 */
package app.mine.callback;

import app.ui.event.EventMessage;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.lorvovex.app.ui.mine.bean.UploadImages;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.ToastUtil;

import java.util.List;

public final class ComplaintSubmitObserver extends BaseRxObserver {
    public final int kind;
    public final ComplaintSubmitPresenter presenter;

    public ComplaintSubmitObserver(ComplaintSubmitPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    public final void handleResult(ResultEntity resultEntity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                ComplaintSubmitPresenter complaintSubmitPresenter = this.presenter;
                boolean success = ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(), resultEntity.getMsg());
                Object view = complaintSubmitPresenter.getView();
                ((ComplaintSubmitActivity) view).dismissDialog();
                if (success) {
                    // Event 114 tells other subscribers the complaint went through before the form
                    // closes; a failed send keeps the form open for another try.
                    EventBus.getDefault().post(new EventMessage(114));
                    ((ComplaintSubmitActivity) view).finish();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
                ComplaintSubmitActivity complaintSubmitActivity = (ComplaintSubmitActivity) this.presenter.getView();
                List data = (List) resultEntity.getData();
                complaintSubmitActivity.getClass();
                // A null list ends here without submitting.
                if (data != null) {
                    // The addresses of an earlier attempt are dropped, so a retry sends each image
                    // once.
                    complaintSubmitActivity.images.clear();
                    for (UploadImages uploadImages : (List<UploadImages>) data) {
                        // Only each image's CDN URL is kept, in the order of the reply.
                        complaintSubmitActivity.images.add(uploadImages.getCdnUrl());
                    }
                    // submit() runs only after every URL is collected, so the complaint carries
                    // the whole list.
                    complaintSubmitActivity.submit();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onErrorImpl(String message) {
        switch (this.kind) {
            case 0:
                ((ComplaintSubmitActivity) this.presenter.getView()).dismissDialog();
                ToastUtil.show(message);
                return;
            default:
                ToastUtil.show(message);
                return;
        }
    }

    @Override
    public final void onNextImpl(Object result) {
        switch (this.kind) {
            case 0:
                handleResult((ResultEntity) result);
                return;
            default:
                handleResult((ResultEntity) result);
                return;
        }
    }
}
