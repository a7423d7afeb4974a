package com.lorvovex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import com.lorvovex.app.util.DateUtil;

/**
 * WeChat opens this screen with the pay result; errCode 0 is paid (event 8000), anything else
 * (cancelled -2, failed -1) is unpaid (event 8001).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app id WechatPayLauncher saved when it sent the pay request
        api = WXAPIFactory.createWXAPI(this, DateUtil.getString("wx_app_id", ""));
        // handleIntent parses the result and calls onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the result being handled when this activity is reused for a
        // new one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-pay responses post nothing, but the screen still closes for every response.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventMessage(resp.errCode == 0 ? 8000 : 8001));
        }
        finish();
    }
}
