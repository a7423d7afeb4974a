/*
 * Handles clicks on the close-account screen by mode. Mode 0 closes the screen, 1 shows a message
 * dialog and sends a logout check, 2 shows a confirmation popup, 3 sends a cancel request, and any
 * other mode only dismisses the popup. The popup is stored in the activity's popupWindow field and
 * reused, and its two buttons are instances of this listener with modes 3 and 4. Server replies go
 * to a CloseAccountObserver, and its second argument, 1 or 0, tells which request answered.
 */
package mine;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.app.App;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.databinding.PopTipsBinding;
import com.lorvovex.app.ui.mine.activity.CloseAccountActivity;

import app.ui.listener.PopupDismissListener;
import app.mine.callback.CloseAccountObserver;
import app.mine.callback.CloseAccountPresenter;

/**
 * 注销账号-view点击事件
 */
public final class CloseAccountClickListener implements View.OnClickListener {
	public final int mode;

	public final CloseAccountActivity activity;

	public CloseAccountClickListener(CloseAccountActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
		case 0: {
			activity.finish();
			return;
		}
		case 1: {
			CloseAccountActivity closeAccountActivity = activity;

			closeAccountActivity.showMessageDialog(null);
			CloseAccountPresenter closeAccountPresenter = (CloseAccountPresenter) closeAccountActivity.presenter;
			// The request is subscribed on the io scheduler and observed on the main thread, and
			// it is composed with the presenter's bindLifecycle transformer before the tag-1
			// observer subscribes.
			HttpUtil.getInstance().getApiService().logoutCheck().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.compose(closeAccountPresenter.bindLifecycle()).subscribe(new CloseAccountObserver(closeAccountPresenter, 1));
			return;
		}
		case 2: {
			CloseAccountActivity closeAccountActivity = activity;

			// The popup is built only on the first show. Later clicks reuse the same window, text
			// and button listeners.
			if (closeAccountActivity.popupWindow == null) {
				PopTipsBinding popTipsBinding = PopTipsBinding.inflate(LayoutInflater.from(closeAccountActivity), new ConstraintLayout(App.getContext()));

				popTipsBinding.thirdTipText.setText("确认要撤销申请吗？");
				popTipsBinding.secondTipText.setOnClickListener(new CloseAccountClickListener(closeAccountActivity, 3));
				popTipsBinding.firstTipText.setOnClickListener(new CloseAccountClickListener(closeAccountActivity, 4));

				// create pop-up window
				closeAccountActivity.popupWindow = new PopupWindow(popTipsBinding.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				closeAccountActivity.popupWindow.setOutsideTouchable(true);

				PopupWindow popupWindow = closeAccountActivity.popupWindow;
				if (popupWindow != null) {
					popupWindow.setAnimationStyle(2131951953);
				}
				if (popupWindow != null) {
					popupWindow.setOnDismissListener(new PopupDismissListener(closeAccountActivity, 3));
				}

			}

			PopupWindow popupWindow = closeAccountActivity.popupWindow;
			if (popupWindow != null) {
				popupWindow.showAtLocation(closeAccountActivity.binding.contentLayout, Gravity.CENTER, 0, 0);
			}
			// Dims the activity window to 0.6 alpha each time mode 2 runs.
			closeAccountActivity.setWindowAlpha(0.6f);
			return;
		}
		case 3: {
			CloseAccountActivity closeAccountActivity = activity;

			CloseAccountPresenter closeAccountPresenter = (CloseAccountPresenter) closeAccountActivity.presenter;
			// Mode 3 sends closeCancel with observer tag 0 and dismisses the popup at once,
			// without waiting for the reply.
			HttpUtil.getInstance().getApiService().closeCancel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.compose(closeAccountPresenter.bindLifecycle()).subscribe(new CloseAccountObserver(closeAccountPresenter, 0));
			PopupWindow popupWindow = closeAccountActivity.popupWindow;
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			return;
		}
		// Mode 4, from the popup's other button, and any unmatched mode do nothing but dismiss the
		// popup when it exists.
		default: {
			PopupWindow popupWindow = activity.popupWindow;
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			return;
		}
		}
	}
}
