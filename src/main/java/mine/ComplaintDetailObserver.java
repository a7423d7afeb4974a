/*
 * Fills ComplaintDetailActivity from the complaint-detail reply. On error it dismisses the dialog
 * and shows the message as a toast. On a reply it checks the code with ResultCodeCheck. Only a
 * passing reply is cast to FeedbackBean.Record and written into the views: images, handling state,
 * submit time, type label, content and complainant. The dialog is dismissed after this whether or
 * not the check passed.
 */
package mine;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.mine.activity.ComplaintDetailActivity;
import com.lorvovex.app.ui.mine.bean.FeedbackBean;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.ToastUtil;

public final class ComplaintDetailObserver extends BaseRxObserver {
public final ComplaintDetailActivity activity;

public ComplaintDetailObserver(ComplaintDetailActivity activity) {
        this.activity = activity;
        }

@Override
public final void onErrorImpl(String message) {
        activity.dismissDialog();
        ToastUtil.show(message);
        }

@Override
public final void onNextImpl(Object o) {
        ResultEntity resultEntity = (ResultEntity) o;
        boolean success = ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg());
        if (success) {

        ComplaintDetailActivity detailActivity = activity;
        FeedbackBean.Record record = (FeedbackBean.Record) resultEntity.getData();
        Collection collection = record.getImages();
        boolean isEmpty = true;

        // Images are appended, and the list and its title are shown, only when getImages is
        // non-null and non-empty. Otherwise those views keep their current visibility.
        if (collection != null && !collection.isEmpty()) {
        isEmpty = false;
        }
        if (!isEmpty) {
        detailActivity.images.addAll(record.getImages());
        detailActivity.imageAdapter.notifyDataSetChanged();
        detailActivity.binding.recyclerView.setVisibility(View.VISIBLE);
        detailActivity.binding.imageTitle.setVisibility(View.VISIBLE);
        }

        String checkStatus = record.getHandleStatus();
        // Only the exact status "HANDLED" shows the handled icon, colours, handle time, handler
        // and result. Any other value, including null, since Intrinsics.areEqual is null-safe,
        // shows the pending text.
        if (Intrinsics.areEqual(checkStatus, "HANDLED")) {
        detailActivity.binding.statusIcon.setBackgroundResource(2131230950);
        detailActivity.binding.progressLine.setBackgroundColor(ColorUtil.getColor(2131099684));
        detailActivity.binding.statusText.setText("已处理");
        detailActivity.binding.statusText.setTextColor(ColorUtil.getColor(2131099684));
        Drawable handledIcon = ContextCompat.getDrawable(App.getContext(), 2131230978);
        // This call is required, otherwise the drawable has no bounds and is not shown.
        handledIcon.setBounds(0, 0, handledIcon.getMinimumWidth(), handledIcon.getMinimumHeight());
        detailActivity.binding.statusText.setCompoundDrawables(null, null, handledIcon, null);

        detailActivity.binding.handleTimeText.setText(record.getHandleTime());
        detailActivity.binding.handleTimeText.setTextColor(ColorUtil.getColor(2131100370));
        detailActivity.binding.resultLayout.setVisibility(View.VISIBLE);
        // The handler name is wrapped into the label, so a handler named "A" gives "处理结果（A）：".
        detailActivity.binding.resultLabel.setText("处理结果（" + record.getHandlerName() + "）：");
        detailActivity.binding.resultText.setText(record.getHandleResult());

        } else {
        // 待处理
        detailActivity.binding.statusText.setText("待处理");
        detailActivity.binding.handleTimeText.setText("请耐心等待，3个工作日内会进行处理");
        }

        // 相关人员等信息
        detailActivity.binding.submitTimeText.setText(record.getCreateTime() + "提交");

        String text;
        String type = record.getType();
        // "REFUND" and "SUGGESTION" map to their own labels, and any other type, null included,
        // shows "其他".
        if (Intrinsics.areEqual(type, "REFUND")) {
        text = "退款问题";
        } else if (Intrinsics.areEqual(type, "SUGGESTION")) {
        text = "建议";
        } else {
        text = "其他";
        }
        detailActivity.binding.typeText.setText(text);

        detailActivity.binding.contentText.setText(record.getContent());
        detailActivity.binding.nameText.setText(record.getComplainantName());
        detailActivity.binding.telText.setText(record.getComplainantTel());
        }
        // This runs after the check, so the loading dialog closes even when the code check fails.
        activity.dismissDialog();

        }
        }
