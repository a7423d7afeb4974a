/*
 * Builds the user page: profile, rights count and service info, refreshed by pull-to-refresh, by
 * EventBus events and by returning from the rights screen. requestData starts the network work,
 * with three logged-in-only requests and one service-info request for everyone, each delivered on
 * the main thread. updateUserInfo and updateRights write the results into the views. onResume
 * resets the page to its logged-out look once expireTime has passed. onClick sends logged-out
 * users to login, and otherwise opens the screen for the tapped item.
 */
package com.lorvovex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.FragmentMineBinding;
import com.lorvovex.app.ui.base.BaseFragment;
import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.MyRightsActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.ui.mine.bean.UserInfoBean;

import app.ui.text.OnLinkClickListener;
import app.identifier.oaid.PictureCompressor;
import app.ui.event.EventMessage;
import fragmentlistener.MineClickListener;
import com.lorvovex.app.util.LogUtil;
import app.mine.callback.MineObserver;
import app.mine.callback.MinePresenter;
import mvp.BasePresenter;
import com.lorvovex.app.util.DateUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineFragment extends BaseFragment<FragmentMineBinding, MinePresenter> implements OnLinkClickListener {
    /**
     * Its callback ignores the result code, so leaving the rights screen in any way re-fetches the
     * card count.
     */
    public ActivityResultLauncher resultLauncher;
    public String serviceTel = "";
    public String serviceWorkTime = "";
    public PopupWindow popupWindow;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in onResume; zero or below turns
     * the expiry check off.
     */
    public long expireTime;

    @Override
    public final ViewBinding createViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public final void initData() {
        requestData();
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> presenter.getCardNum());
    }

    @Override
    public final void initView(@NonNull View rootView) {
        // Registration happens here, so every EventMessage event posted after the view is built
        // reaches onMessageEvent.
        EventBus.getDefault().register(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.refreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh reruns the same requests as the first load; updateUserInfo ends the
        // refresh animation, or, logged out, where no user info is asked for, it ends here.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData();
            if (!PictureCompressor.isLoggedIn()) {
                refreshLayout.finishRefresh();
            }
        });
        binding.mineAvatarIv.setOnClickListener(new MineClickListener(this, 0));
        binding.mineUserTv.setOnClickListener(new MineClickListener(this, 1));
        binding.actionIv.setOnClickListener(new MineClickListener(this, 2));
        binding.questionLayout.setOnClickListener(new MineClickListener(this, 3));
        binding.mineRightsLayout.setOnClickListener(new MineClickListener(this, 4));
        binding.complaintLayout.setOnClickListener(new MineClickListener(this, 5));
        binding.extraMenuLayout.setOnClickListener(new MineClickListener(this, 6));
        binding.menuLayout.setOnClickListener(new MineClickListener(this, 7));
    }

    public final void requestData() {
        PictureCompressor.getInstance().getClass();
        boolean isLogin = PictureCompressor.isLoggedIn();
        if (isLogin) {
            // The request runs on the io scheduler, and the observer, tagged 3, is called on the
            // main thread so it can touch views.
            HttpUtil.getInstance().getApiService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(presenter.bindLifecycle()).subscribe(new MineObserver(presenter, 3));
            presenter.loadCloseTime();
            presenter.getCardNum();
        }
        // Service info is requested whether or not the user is logged in, and its observer is
        // tagged 2.
        HttpUtil.getInstance().getApiService().getServiceInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(presenter.bindLifecycle()).subscribe(new MineObserver(presenter, 2));
    }
    public final void updateRights(int num) {
        // Only zero shows the empty count and the "none available" tip; any other value, negatives
        // included, is shown as is, so 3 gives "3".
        if (num == 0) {
            binding.rightsNumTv.setText("");
            binding.rightsTipsTv.setText("暂无权益可用");
        } else {
            binding.rightsNumTv.setText(String.valueOf(num));
            binding.rightsTipsTv.setText("权益可用");
        }
    }
    public final void updateUserInfo(UserInfoBean userInfoBean) {
        // The refresh is ended before the null check, so a null bean still stops the spinner.
        binding.refreshLayout.finishRefresh();
        if (userInfoBean == null) {
            return;
        }
        String avatar = userInfoBean.getAvatar();
        ToastUtil.loadImage(getContext(), avatar, binding.mineAvatarIv);
        String nickName = userInfoBean.getNickName();
        // A null or empty nickname falls back to the phone number, so nickName "" shows the phone.
        boolean empty = nickName == null || nickName.length() == 0;
        binding.mineUserTv.setText(empty ? userInfoBean.getTel() : userInfoBean.getNickName());
        // All three values are stored under fixed keys, and the name is stored even when empty.
        DateUtil.putString("mobile", userInfoBean.getTel());
        DateUtil.putString("avatar", userInfoBean.getAvatar());
        DateUtil.putString("name", userInfoBean.getNickName());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(@NonNull EventMessage event) {
        // With ThreadMode.MAIN, events arrive on the main thread, so views are updated directly.
        // 108 reloads the close time, 103 reloads everything, 104 resets to logged out, 105 loads
        // the avatar URL from event.message and 9000 reloads the card count; other codes are
        // ignored.
        int code = event.code;
        switch (code) {
            case 108:
                presenter.loadCloseTime();
                break;
            case 103:
                requestData();
                break;
            case 104:
                // This is the same logged-out reset as in onResume, but here stored data is not
                // cleared.
                binding.mineAvatarIv.setImageResource(2131230919);
                binding.mineUserTv.setText("HI~  请登录");
                updateRights(0);
                break;
            case 105:
                Context context = getContext();
                String message = event.message;
                ToastUtil.loadImage(context, message, binding.mineAvatarIv);
                break;
            case 9000:
                presenter.getCardNum();
                break;
            default:
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogUtil.debug("到期：" + expireTime + "\t当前：" + System.currentTimeMillis());
        // For example, expireTime 1000 with now 2000 counts as expired, while expireTime 0 never
        // does.
        boolean isExpire = expireTime > 0 && expireTime < System.currentTimeMillis();
        if (isExpire) {
            DateUtil.clear();
            binding.mineAvatarIv.setImageResource(2131230919);
            binding.mineUserTv.setText("HI~  请登录");
            updateRights(0);
        }
    }
    @Override
    public final void onClick(View v) {
        PictureCompressor.getInstance().getClass();
        boolean isLogin = PictureCompressor.isLoggedIn();
        // While logged out, every click opens login and nothing else.
        if (!isLogin) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        Intent intent = null;
        // A null view gives a null id, which fails each check below and ends at the early return.
        Integer vId = v != null ? v.getId() : null;
        boolean isUser = vId != null && (vId == R.id.mine_avatar_iv || vId == R.id.mine_user_tv);
        if (isUser) {
            intent = new Intent(getContext(), UserSettingActivity.class);
        } else {
            boolean isQuestion = vId != null && vId == R.id.question_layout;
            if (isQuestion) {
                intent = new Intent(getContext(), WebActivity.class).putExtra("html_tag", 3);
            } else {
                boolean isRightDetail = vId != null && vId == R.id.mine_rights_layout;
                if (isRightDetail) {
                    // The rights screen goes through the launcher so its return can refresh the
                    // count, and the early return skips startActivity.
                    resultLauncher.launch(new Intent(getContext(), MyRightsActivity.class));
                    return;
                }
                boolean isComplaint = vId != null && vId == R.id.complaint_layout;
                // Ids with no match return here, so intent is never null at startActivity.
                if (!isComplaint) {
                    return;
                }
                intent = new Intent(getContext(), ComplaintActivity.class);
            }
        }
        startActivity(intent);
    }
}
