/*
 * Hosts a WebView whose page and title are chosen by the "html_tag" intent extra, and passes the
 * payResult string into that page on certain events. initView must run first: it stores the views
 * from the binding, wires the back and close icons and configures the WebView. initData then reads
 * webView and titleView to pick the URL, registers with EventBus for tags 3 and 4, adds the
 * "android" JavaScript bridge for tags 0 and 3, and loads the page. startPay fetches payment
 * parameters on an IO thread for a WebPayResultObserver, and the back key walks the WebView's
 * history before leaving.
 */
package com.lorvovex.app.ui.mine.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.ActivityWebBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import app.identifier.oaid.PictureCompressor;
import app.ui.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lorvovex.app.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mine.ConsumeLongClickListener;
import mine.WebActivityViewClient;
import mine.WebClickListener;
import mine.WebJsInterface;
import mine.WebPayResultObserver;

import mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import com.lorvovex.app.util.ColorUtil;

import webchrome.WebChromeHandler;

public class WebActivity extends BaseActivity<ActivityWebBinding, BasePresenter> {
    public ImageView backButton;
    public ImageView closeButton;
    /**
     * Starts empty; onMessageEvent quotes it into the toPayResult call, so an unchanged value
     * yields toPayResult("").
     */
    public String payResult = "";
    public ProgressBar progressBar;

    public String title;
    public String url;
    public WebView webView;
    public TextView titleView;
    public final WebActivityViewClient webViewClient = new WebActivityViewClient(this);
    public final WebChromeHandler webChromeClient = new WebChromeHandler(this, 1);

    /**
     * Picks the channel from i: 0 gives "alipay" and every other value gives "wechatPay". The
     * request for str and that channel runs on the IO thread, and the result reaches a
     * WebPayResultObserver on the main thread together with the activity and i.
     */
    public static void startPay(WebActivity activity, String str, int i) {
        activity.getClass();
        String channel = i == 0 ? "alipay" : "wechatPay";
        HttpUtil.getInstance().getApiService().getPayParams(str, channel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new WebPayResultObserver(activity, i));
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        // Defaults to -1, so without a tag no subscription, bridge or fixed URL is set up.
        int htmlTag = getIntent().getIntExtra("html_tag", -1);
        // Only these two tags subscribe, so onMessageEvent can reach only those screens.
        if (htmlTag == 3 || htmlTag == 4) {
            EventBus.getDefault().register(this);
        }
        this.title = getIntent().getStringExtra("html_title");
        this.url = getIntent().getStringExtra("html_url");
        // A non-empty "html_title" is shown first; tags 1 to 4 then overwrite it with their own
        // fixed labels.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        StringBuilder sb;
        // Tag 0 takes the asset test page and adds the JS bridge; the load below opens it.
        if (htmlTag != 0) {
            if (htmlTag != 1) {
                if (htmlTag != 2) {
                    if (htmlTag != 3) {
                        if (htmlTag == 4) {
                            this.titleView.setText("订单详情");
                            // The order id comes from "html_param" and the token from
                            // PictureCompressor.getToken(); a missing param is appended as the
                            // text "null".
                            sb = new StringBuilder("https://static.app.example/index.html#/orderDetail?id=");
                            sb.append(getIntent().getStringExtra("html_param"));
                            sb.append("&hasCommon=true&token=");
                            PictureCompressor.getInstance().getClass();
                            this.url = sb.append(PictureCompressor.getToken()).toString();
                        }
                    } else {
                        // The order list page gets a white status bar and root background, and its
                        // cache is cleared, including disk files since true is passed. The
                        // "android" bridge is added before the page loads.
                        getWindow().setStatusBarColor(ColorUtil.getColor(R.color.white));
                        this.binding.rlRoot.setBackgroundColor(ColorUtil.getColor(R.color.white));
                        this.webView.clearCache(true);
                        this.webView.addJavascriptInterface(new WebJsInterface(this), "android");
                        this.titleView.setText("我的订单");
                        sb = new StringBuilder("https://static.app.example/index.html#/orderList?token=");
                        PictureCompressor.getInstance().getClass();
                        this.url = sb.append(PictureCompressor.getToken()).toString();
                    }
                } else {
                    this.titleView.setText("用户隐私协议");
                    this.url = "https://cdn.app.example/app-mp/privacyAgreementN.html";
                }
            } else {
                this.titleView.setText("平台用户协议");
                this.url = "https://cdn.app.example/app-mp/platformProtocol.html";
            }
        } else {
            this.url = "file:///android_asset/test.html";
            this.webView.addJavascriptInterface(new WebJsInterface(this), "android");
        }
        // All tags end here; for tags 0 to 4 this is the URL set above, and for other tags it is
        // the raw "html_url" extra.
        this.webView.loadUrl(this.url);
        LogUtil.log("getUrl:" + maskToken(this.webView.getUrl()) + "\ngetOriginalUrl:" + maskToken(this.webView.getOriginalUrl()));
    }

    // Keeps the login token out of the log
    private static String maskToken(String url) {
        // replaceAll masks each token value up to the next '&' or the end: "a?id=5&token=abc&x=1"
        // becomes "a?id=5&token=***&x=1". A null URL is returned unchanged.
        return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
    }

    @Override
    public final void initView() {
        // Views are copied into fields here, so initData, onKeyDown and onMessageEvent all depend
        // on this having run.
        ActivityWebBinding web = this.binding;
        this.backButton = web.iveBack;
        this.closeButton = web.iveClose;
        this.titleView = web.tvWebTitle;
        this.progressBar = web.pbWeb;
        this.webView = web.webView;
        this.backButton.setOnClickListener(new WebClickListener(this, 0));
        this.closeButton.setOnClickListener(new WebClickListener(this, 1));
        WebSettings settings = this.webView.getSettings();
        // Overview mode with a wide viewport fits wide pages to the screen width, and DOM storage
        // is on for pages that use web storage. MIXED_CONTENT_NEVER_ALLOW stops an HTTPS page from
        // loading HTTP resources.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(this.webChromeClient);
        this.webView.setLongClickable(true);
        this.webView.setOnLongClickListener(new ConsumeLongClickListener());
    }

    @Override
    public final ViewBinding createViewBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_web, (ViewGroup) null, false);
        int missingId = R.id.ive_back;
        ImageView iveBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ive_back);
        if (iveBack != null) {
            missingId = R.id.ive_close;
            ImageView iveClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ive_close);
            if (iveClose != null) {
                missingId = R.id.ive_more;
                ImageView iveMore = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ive_more);
                if (iveMore != null) {
                    missingId = R.id.pb_web;
                    ProgressBar pbWeb = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_web);
                    if (pbWeb != null) {
                        missingId = R.id.rl_root;
                        ConstraintLayout rlRoot = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.rl_root);
                        if (rlRoot != null) {
                            missingId = R.id.tv_web_title;
                            TextView tvWebTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_web_title);
                            if (tvWebTitle != null) {
                                missingId = R.id.web_view;
                                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.web_view);
                                if (webView != null) {
                                    // Every lookup must succeed to get here; the root is cast to
                                    // LinearLayout, so a layout with any other root type fails
                                    // with a ClassCastException.
                                    return new ActivityWebBinding((LinearLayout) inflate, iveBack, iveClose, iveMore, pbWeb, rlRoot, tvWebTitle, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Delivered on the main thread, which WebView calls require. Only codes 8000, 8001, 9000 and
     * 9001 run the page's window.toPayResult with payResult as a quoted string; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        int i = event.code;
        if (i == 8000 || i == 8001 || i == 9000 || i == 9001) {
            this.webView.loadUrl("javascript:window.toPayResult(\"" + this.payResult + "\")");
        }
    }

    @Override
    public final void init() {
        Window window = getWindow();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // bar. Clearing FLAG_TRANSLUCENT_STATUS lets setStatusBarColor take effect, and the light
        // flag draws dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy, and the null check skips destroy when initView never
        // assigned the WebView.
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // If the page can go back, the WebView goes back and the close button is
        // shown, else the back button's click handler runs; other keys keep their usual meaning.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (!this.webView.canGoBack()) {
            this.backButton.performClick();
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        this.closeButton.setVisibility(View.VISIBLE);
        return true;
    }
}
