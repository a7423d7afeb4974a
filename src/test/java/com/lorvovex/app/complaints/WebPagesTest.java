/*
 * Tests WebActivity and the screens that start it, building it from an intent with either an
 * html_tag or an html_url extra. Because Robolectric's WebView loads nothing, checks go through
 * ShadowWebView: the last loaded URL, the registered clients whose callbacks are invoked directly,
 * and the JavaScript interface registered as android. setUp starts a fresh server, logs in and
 * registers the session for EventBus events, as in the complaint tests.
 */
package com.lorvovex.app.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.ui.event.EventMessage;

import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.mine.activity.AboutUsActivity;
import com.lorvovex.app.ui.mine.activity.AgreementActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;

import mine.WebJsInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page screen (by tag, by url, its history, the JS bridge and pay results), the
 * agreements and about us.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private StubServer server;
    /**
     * Registered in setUp and unregistered in tearDown, so events holds only this test's posts.
     */
    private final Session session = new Session();

    @Before
    public void setUp() {
        server = TestServer.start();
        Session.login(server, "13800000002");
        session.listen();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so the page has already been
     * loaded when this returns.
     */
    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * An explicit intent with no extras; every caller adds the one that picks the page.
     */
    private static Intent web() {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
    }

    @Test
    public void theAgreementsOpenTheirPagesAndAboutUsShowsTheVersion() {
        AgreementActivity agreements = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Each agreement click starts WebActivity; the first intent is opened below, and the
        // second must carry html_tag 2.
        agreements.binding.firstAgreementTv.performClick();
        Intent first = shadowOf(agreements).getNextStartedActivity();
        agreements.binding.secondAgreementTv.performClick();
        Intent second = shadowOf(agreements).getNextStartedActivity();
        assertEquals(2, second.getIntExtra("html_tag", -1));

        WebActivity page = open(first);
        assertEquals("平台用户协议", page.titleView.getText().toString());
        assertEquals("https://cdn.app.example/app-mp/platformProtocol.html", shadowOf(page.webView).getLastLoadedUrl());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本：1.0", about.binding.aboutText.getText().toString());
    }

    @Test
    public void aPageLoadsWithProgressAndTitleAndGoesBackThroughItsHistory() {
        WebActivity page = open(web().putExtra("html_url", server.baseUrl() + "page/spring.html"));
        ShadowWebView shadow = shadowOf(page.webView);
        assertEquals(server.baseUrl() + "page/spring.html", shadow.getLastLoadedUrl());

        // The progress callbacks are invoked by hand: at 40 the bar is shown with that progress,
        // and at 100 it is hidden.
        shadow.getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(page.webView, "春季焕新");
        assertEquals("春季焕新", page.titleView.getText().toString());

        // A URL with a non-web scheme is handed to another activity as intent data, while a server
        // URL is loaded in the page itself.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page.webView, "alipays://platformapi/startapp");
        assertEquals("alipays://platformapi/startapp", shadowOf(page).getNextStartedActivity().getDataString());
        shadow.getWebViewClient().shouldOverrideUrlLoading(page.webView, server.baseUrl() + "page/newcomer.html");
        assertEquals(server.baseUrl() + "page/newcomer.html", shadow.getLastLoadedUrl());
        // With two entries the page has one step back, so the back button goes back instead of
        // finishing.
        shadow.pushEntryToHistory(server.baseUrl() + "page/spring.html"); // the history a real WebView keeps
        shadow.pushEntryToHistory(server.baseUrl() + "page/newcomer.html");

        // Going back shows the close button and keeps the page; a volume key is ignored, and only
        // the back key then finishes the page.
        page.backButton.performClick();
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTestPageBridgeShowsContentAndGoesHome() {
        // Tag 0 registers the bridge under android; showJsContent toasts the text after a fixed
        // prefix, and toHome posts event 102 and finishes the page.
        WebActivity page = open(web().putExtra("html_tag", 0));
        WebJsInterface bridge = (WebJsInterface) shadowOf(page.webView).getJavascriptInterface("android");
        bridge.showJsContent("你好");
        assertEquals("来自JS的内容test：你好", ShadowToast.getTextOfLatestToast());
        bridge.toHome();
        assertTrue(session.events.contains(102));
        assertTrue(page.isFinishing());
    }

    @Test
    public void myOrdersPageContinuesAPaymentAndHearsItsResult() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", 1);
        // The order is created through the API first, so the id given to continuePay exists on the
        // server.
        String orderId = Session.api().createOrder(params).blockingFirst().getData().getOrderId();

        WebActivity page = open(web().putExtra("html_tag", 3));
        assertEquals("我的订单", page.titleView.getText().toString());
        // The orders page carries the token in the URL fragment.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("#/orderList?token="));
        WebJsInterface bridge = (WebJsInterface) shadowOf(page.webView).getJavascriptInterface("android");
        bridge.continuePay(orderId, 1);
        // Waits both for the pay request with wechatPay in its query and for the page's dialog to
        // be cleared, so the test does not move on while the request is still in flight.
        Session.await(() -> server.requests().stream().anyMatch(r -> r.path().endsWith("orderAppPay")
                && r.query().contains("type=wechatPay")) && page.dialog == null);

        // Posting event 8001 makes the page call toPayResult in JavaScript with the same order id.
        EventBus.getDefault().post(new EventMessage(8001));
        assertEquals("javascript:window.toPayResult(\"" + orderId + "\")", shadowOf(page.webView).getLastLoadedUrl());
    }
}
