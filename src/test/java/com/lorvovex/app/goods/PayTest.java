/*
 * Robolectric tests that drive the checkout screen against a test server started for each test.
 * Each test creates an order through Session, opens it with openOrder, submits it with pay, and
 * then builds the pay-result screen from the intent the checkout started. WeChat replies are
 * simulated by building WXPayEntryActivity from an intent that carries a PayResp bundle. Every
 * EventMessage code posted on the default EventBus is recorded in Events, which is registered in
 * setUp and unregistered in tearDown. Before every test the stored preferences are cleared and a
 * user is logged in.
 */
package com.lorvovex.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.databinding.ActivityConfirmOrderBinding;
import com.lorvovex.app.databinding.ActivityConfirmOrderNewBinding;
import com.lorvovex.app.databinding.ActivityPayResultBinding;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.home.activity.ConfirmOrderNewActivity;
import com.lorvovex.app.ui.home.activity.PayResultActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.ui.mine.bean.StagePayBean;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.wxapi.WXPayEntryActivity;
import com.lorvovex.stubserver.StubServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.identifier.oaid.IdentifierHelper;
import app.ui.event.EventMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Confirm order, paying (Alipay SDK, WeChat result), pay result and the stage-pay confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** The EventMessage codes posted while a test runs. */
    public static final class Events {
        /**
         * This list is synchronized because EventBus delivers a default-mode event on whichever
         * thread posted it, while the test reads the list from its own thread.
         */
        final List<Integer> codes = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(EventMessage holder) {
            // Only the code is kept, since the tests assert on codes alone.
            codes.add(holder.code);
        }
    }

    private StubServer server;
    private final Events events = new Events();

    @Before
    public void setUp() {
        server = TestServer.start();
        DateUtil.clear();
        IdentifierHelper.getInstance().type = 0; // as StartActivity leaves it
        TestServer.logIn("13800000000");
        // Events is registered after the login, so codes posted while logging in are not recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so a subscriber left registered here would keep
        // collecting codes during later tests.
        EventBus.getDefault().unregister(events);
    }

    /**
     * An enterType of 0 is the fresh checkout that offers a pay way, and 1 is the order opened
     * from the list, which shows its status instead. The method returns the controller so that
     * callers can drive the lifecycle themselves.
     */
    private static ActivityController<ConfirmOrderActivity> openOrder(String orderId, int enterType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("order_id", orderId).putExtra("enter_type", enterType);
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        // A non-empty goods name means the order details have come back from the server and are
        // bound.
        TestServer.waitFor(() -> controller.get().binding.tvGoodsName.length() > 0);
        return controller;
    }

    /** Checkout screen: pays, and once it has moved on to the pay result, is gone. */
    private Intent pay(ActivityController<ConfirmOrderActivity> checkout) {
        checkout.get().binding.clSubmit.performClick();
        // peekNextStartedActivity leaves the intent queued, so it is still there for
        // getNextStartedActivity below.
        TestServer.waitFor(() -> shadowOf(checkout.get()).peekNextStartedActivity() != null);
        assertTrue(checkout.get().isFinishing());
        // The checkout has already finished itself, and running its remaining lifecycle tears it
        // down before the result screen is built.
        checkout.pause().stop().destroy();
        return shadowOf(checkout.get()).getNextStartedActivity();
    }

    private String lastQuery() {
        // This returns the query of the most recent recorded request, so it must be called right
        // after the action that sent it. With no recorded requests it throws.
        return server.requests().get(server.requests().size() - 1).query();
    }

    /** The result intent WeChat sends back to the app's wxapi.WXPayEntryActivity. */
    private static Intent wechatResult(int errCode) {
        // The PayResp is written into a Bundle the same way the SDK does, so the entry activity
        // can read the errCode back out of the extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, pkg));
    }

    @Test
    public void alipayUnpaidEndsOnPayResultThatRetriesAndGoesHome() {
        String orderId = Session.order(1);
        ActivityController<ConfirmOrderActivity> checkout = openOrder(orderId, 0);
        ActivityConfirmOrderBinding v = checkout.get().binding;
        assertEquals("私教体验课 1次", v.tvGoodsName.getText().toString());
        assertEquals("￥39.00", v.tvBottomPayment.getText().toString());
        assertEquals("支付宝", v.tvPayWay.getText().toString());

        Intent result = pay(checkout);
        // The pay-params request names the order and the pay way that was selected on screen.
        assertEquals("orderId=" + orderId + "&type=alipay", lastQuery());
        // The default is true, so this only passes if the checkout put an explicit false status
        // into the intent.
        assertFalse(result.getBooleanExtra("status", true));
        // The order string for the Alipay SDK is passed through to the result screen, where it is
        // used again by 继续支付.
        assertTrue(result.getStringExtra("order_info").contains("alipay.trade.app.pay"));
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        ActivityPayResultBinding p = payResult.binding;
        assertEquals("未付款", p.tvStatus.getText().toString());
        // The back arrow is hidden, so the screen is left only through its two buttons.
        assertEquals(View.INVISIBLE, p.myToolbar.getIvBack().getVisibility());

        // Clearing first means that 8001 can only come from the retry below.
        events.codes.clear();
        p.tvOrderDetail.performClick(); // 继续支付: the Alipay SDK again, still unpaid
        assertEquals("继续支付", p.tvOrderDetail.getText().toString());
        TestServer.waitFor(() -> events.codes.contains(8001));
        assertEquals("未付款", p.tvStatus.getText().toString());

        p.tvReturn.performClick();
        // Code 102 is posted before the screen goes back to MainActivity.
        assertTrue(events.codes.contains(102));
        assertEquals(MainActivity.class.getName(), shadowOf(payResult).getNextStartedActivity().getComponent().getClassName());
        assertTrue(payResult.isFinishing());
    }

    @Test
    public void wechatCancelledThenPaidShowsPurchaseSuccess() {
        String orderId = Session.order(1);
        ActivityController<ConfirmOrderActivity> checkout = openOrder(orderId, 0);
        checkout.get().binding.rgPayWay.check(R.id.rbWechatPay);
        assertEquals("微信", checkout.get().binding.tvPayWay.getText().toString());
        checkout.get().binding.clSubmit.performClick();
        // The wx_app_id preference being stored shows that the WeChat pay request was built from
        // the server's answer.
        TestServer.waitFor(() -> "YOUR_WECHAT_APP_ID".equals(DateUtil.getString("wx_app_id", "")));
        // Unlike the Alipay test, the pay way here was switched on screen, so the query carries
        // wechatPay.
        assertEquals("orderId=" + orderId + "&type=wechatPay", lastQuery());

        // An errCode of -2 is WeChat's code for a payment the user cancelled, and after it the
        // checkout moves on to the result screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(-2)).setup();
        Intent result = pay(checkout);
        PayResultActivity payResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        ActivityPayResultBinding p = payResult.binding;
        assertEquals("未付款", p.tvStatus.getText().toString());
        // The preference is blanked so that the next assertion proves the retry stored it again.
        DateUtil.putString("wx_app_id", "");
        p.tvOrderDetail.performClick(); // 继续支付 sends the same WeChat request again
        assertEquals("YOUR_WECHAT_APP_ID", DateUtil.getString("wx_app_id", ""));

        events.codes.clear();
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(0)).setup();
        // The success result posts 8000 first, and 9000 is then among the codes that follow.
        assertEquals(8000, (int) events.codes.get(0));
        assertTrue(events.codes.contains(9000));
        assertEquals("购买成功", p.tvStatus.getText().toString());
        assertEquals("查看订单详情", p.tvOrderDetail.getText().toString());
        p.tvOrderDetail.performClick();
        Intent web = shadowOf(payResult).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The order-detail web page is opened with tag 4 and the order id as its parameter.
        assertEquals(4, web.getIntExtra("html_tag", 0));
        assertEquals(orderId, web.getStringExtra("html_param"));
    }

    @Test
    public void payParamsRefusedStaysOnCheckoutWithTheMessage() {
        String orderId = Session.order(1);
        // The order is marked paid before submitting, so the server refuses the pay params and its
        // message is shown as a toast.
        server.markPaid(orderId);
        ConfirmOrderActivity checkout = openOrder(orderId, 0).get();
        checkout.binding.clSubmit.performClick();
        TestServer.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started and the checkout is not finishing, so the user stays on the
        // checkout.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void orderOpenedFromTheListShowsItsStatus() {
        String orderId = Session.order(1);
        ActivityConfirmOrderBinding v = openOrder(orderId, 1).get().binding;
        assertEquals("待支付", v.tvOrderStatus.getText().toString());
        // Either 14 or 15 minutes is accepted, because the countdown may have crossed a minute
        // boundary between creating the order and showing it.
        assertTrue(v.tvCloseTip.getText().toString().matches("1[45]分钟后关闭订单"));
        assertEquals(View.VISIBLE, v.layoutPay.getVisibility());
        assertEquals(View.GONE, v.clPayWay.getVisibility());

        // The same order is reopened after the server marks it paid, and the pay bar disappears.
        server.markPaid(orderId);
        v = openOrder(orderId, 1).get().binding;
        assertEquals("已支付", v.tvOrderStatus.getText().toString());
        assertEquals(View.GONE, v.layoutPay.getVisibility());

        String late = Session.order(2);
        // The order is created first and the server clock is then moved 16 minutes ahead, past the
        // close countdown shown above, so the order reads as closed.
        server.advanceTime(Duration.ofMinutes(16));
        assertEquals("已关闭", openOrder(late, 1).get().binding.tvOrderStatus.getText().toString());
    }

    @Test
    public void stagePayConfirmShowsTheBean() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("goodsId", 4);
        // The stage bean comes from the real API call and is passed in the intent the same way the
        // app passes it.
        StagePayBean bean = Session.api().createStageOrder(params).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderNewActivity.class).putExtra("stage_bean", bean);
        ActivityConfirmOrderNewBinding v = Robolectric.buildActivity(ConfirmOrderNewActivity.class, intent).setup().get().binding;
        assertEquals(bean.getStudioName(), v.tvStudioName.getText().toString());
        assertEquals(bean.getOutSubscriptionNo(), v.tvOutSubscriptionNo.getText().toString());
        assertEquals(bean.getProductName(), v.tvGoodsName.getText().toString());
        assertEquals("分12阶段", v.tvPeriods.getText().toString());
        assertEquals(bean.getAllPrice(), v.tvPrice.getText().toString());
        // The twelve periods named in tvPeriods each get one row in the plan list.
        assertEquals(12, v.rvPlan.getAdapter().getItemCount());
    }
}
