/*
 * Account-closing screen: it shows a tappable link to the privacy agreement, sends the cancel,
 * think-again and submit buttons to one shared click listener with different codes, and once a
 * close request time is known it swaps the buttons for a countdown. The time can come from the
 * launch intent or from a result sent back to resultLauncher, and both paths end in
 * showRemainingTime.
 */
package com.lorvovex.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.ui.text.LinkSpan;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityCloseAccountBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.utils.ConstUtil;

import mvp.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mine.CloseAccountClickListener;

import app.mine.callback.CloseAccountPresenter;

import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.DateUtil;

public final class CloseAccountActivity extends BaseActivity<ActivityCloseAccountBinding, CloseAccountPresenter> {
    

    /**
     * Registered in initView. registerForActivityResult must run before the activity reaches
     * STARTED, so it cannot be moved into a click handler.
     */
    public ActivityResultLauncher resultLauncher;
    
    public PopupWindow popupWindow;
    
    @Override
    public final void initData() {
        // If close_time is missing or empty, the button layout stays as the layout file sets it,
        // and the numeric parse in showRemainingTime is never reached with an empty string.
        String close_time = getIntent().getStringExtra("close_time");
        if (close_time == null || close_time.length() == 0) {
            return;
        }
        showRemainingTime(close_time);
    }
    
    @Override
    public final void initView() {
        //设置文字
        SpannableString spannableContent = new SpannableString("我已同意《星云汇用户隐私协议》");
        LinkSpan clickableSpan = new LinkSpan(R.color.themeColor, view -> {
            ConstUtil.toLinkPage(view.getContext(), "星云汇用户隐私协议", ConstUtil.PRIVACY_AGREEMENT, "");
        });
        // The span starts at index 4, so the first four characters stay plain and the link runs
        // from 《 to the end, closing bracket included.
        spannableContent.setSpan(clickableSpan, 4, spannableContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no taps and the link text does
        // nothing.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setHighlightColor(ColorUtil.getColor(R.color.transition));
        binding.tvPrivacy.setText(spannableContent);
        //取消注销
        binding.txtCancel.setOnClickListener(new CloseAccountClickListener(this, 2));
        //再想想
        binding.txtThink.setOnClickListener(new CloseAccountClickListener(this, 0));
        //注销
        binding.txtSubmit.setOnClickListener(new CloseAccountClickListener(this, 1));
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The returned data must carry close_time in the same format as the launch
                        // extra, because showRemainingTime parses it the same way.
                        assert data != null;
                        String time = data.getStringExtra("close_time");
                        assert time != null;
                        showRemainingTime(time);
                    }
                }
        );
        
    }
    
    /**
     * A time containing ':' goes through DateUtil.parseTime; any other value must be epoch
     * milliseconds or Long.parseLong throws. Seven days (7*24*60*60*1000 = 604800000 ms) is added,
     * so "1700000000000" gives an end of 1700604800000. The end is then compared with the current
     * time, and elements 0, 1 and 2 of the difference are shown as days, hours and minutes.
     */
    public final void showRemainingTime(String time) {
        binding.btnLayout.setVisibility(View.GONE);
        binding.closeLayout.setVisibility(View.VISIBLE);
        //取消时间
        String end = DateUtil.formatTime(
                (time.contains(":") ? DateUtil.parseTime(time) : Long.parseLong(time)) + 7 * 24 * 60 * 60 * 1000L,
                "yyyy-MM-dd HH:mm:ss");
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        long[] difference = DateUtil.getTimeDifference(start, end);
        binding.txtTime.setText(difference[0] + "天" + difference[1] + "时" + difference[2] + "分");
    }
    
    @Override
    public final ViewBinding createViewBinding() {
        return ActivityCloseAccountBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public final BasePresenter createPresenter() {
        return new CloseAccountPresenter();
    }
}
