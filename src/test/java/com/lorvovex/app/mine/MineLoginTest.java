/*
 * Robolectric tests of the mine tab, which is tab 2 of MainActivity, and of the SMS-code login
 * reached from it. login taps the user line on the logged-out tab and builds LoginActivity from
 * the intent that tap started. codeScreen goes on from there to VerificationCodeActivity and waits
 * for its countdown to start. calls counts recorded requests by exact path, which shows what the
 * tab fetched. A test logs in either through TestServer.logIn or through a real code login,
 * reading back the code the server sent with lastSmsCode, and the token preference shows the
 * result.
 */
package com.lorvovex.app.mine;

import static com.lorvovex.app.mine.MineTestSupport.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.app.R;
import com.lorvovex.app.MainScreen;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.FragmentMineBinding;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: the mine tab logged out and in, and logging in with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    private StubServer server;
    private ActivityController<MainActivity> tab;
    private MineFragment mine;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // The tab stays registered on the (static) EventBus until it is destroyed.
        if (tab != null) {
            tab.destroy();
        }
    }

    private FragmentMineBinding openTab() {
        tab = MainScreen.open(2);
        mine = MainScreen.tab(tab.get(), MineFragment.class);
        return mine.binding;
    }

    /** Login, opened from the logged-out mine tab. */
    private LoginActivity login() {
        openTab().mineUserTv.performClick();
        // The login screen is built from the intent that the mine tab started, as the real
        // navigation would build it.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(tab.get()).getNextStartedActivity()).setup().get();
    }

    private long calls(String path) {
        return server.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    @Test
    public void loggedOutTheTabAsksToLogInAndItsItemsOpenLogin() {
        FragmentMineBinding b = openTab();
        // Even when logged out, the tab asks once for the customer-service info.
        TestServer.waitFor(() -> calls("/user/open/info/customer") == 1);
        assertEquals("HI~  请登录", b.mineUserTv.getText().toString());
        // No user info is requested without a login.
        assertEquals(0, calls("/user/c/info"));
        b.mineRightsLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.get()).getNextStartedActivity().getComponent().getClassName());
        b.extraMenuLayout.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.get()).getNextStartedActivity().getComponent().getClassName());

        // a pull reloads the service line and ends, though no user info is asked for
        b.refreshLayout.autoRefresh();
        // Idling lets the refresh start and reach its listener, and the second idle below lets it
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.waitFor(() -> calls("/user/open/info/customer") == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A state of None means the refresh has ended.
        assertEquals(RefreshState.None, b.refreshLayout.getState());
    }

    @Test
    public void loggedInTheTabShowsTheUserAndRightsKeepsTheServiceAndPullReloads() {
        // The login happens before the tab opens, so the first load is already logged in.
        TestServer.logIn(PHONE);
        FragmentMineBinding b = openTab();
        TestServer.waitFor(() -> b.mineUserTv.getText().toString().equals(PHONE) && b.rightsNumTv.getText().toString().equals("2"));
        assertEquals("权益可用", b.rightsTipsTv.getText().toString());
        // The service phone number is stored in preferences and is then shown in the menu popup.
        TestServer.waitFor(() -> "400-800-6688".equals(DateUtil.getString("serviceTel", "")));
        b.menuLayout.performClick();
        TextView tel = mine.popupWindow.getContentView().findViewById(R.id.third_tip_text);
        assertEquals("400-800-6688", tel.getText().toString());

        b.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second user-info call shows that the pull reloaded the user.
        TestServer.waitFor(() -> calls("/user/c/info") == 2);
    }

    @Test
    public void loginChecksThePhoneAndTheAgreementThenAsksForTheCode() {
        LoginActivity login = login();
        login.binding.tvLogin.performClick();
        // With no phone number entered, a toast is shown and nothing is started.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(login).getNextStartedActivity() == null);

        login.binding.phoneInput.setText(PHONE);
        login.binding.tvLogin.performClick();
        // With a phone number but the agreement unticked, the tip is shown instead of moving on.
        assertEquals(View.VISIBLE, login.binding.agreementTip.getVisibility());
        login.binding.agreementCheck.setChecked(true);
        assertEquals(View.INVISIBLE, login.binding.agreementTip.getVisibility());
        login.binding.tvLogin.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        // The phone number is passed on as the mobile extra.
        assertEquals(PHONE, next.getStringExtra("mobile"));

        Spanned agreement = (Spanned) login.binding.tvAgreement.getText();
        // The first clickable span of the agreement text opens the web page with tag 1.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(login.binding.tvAgreement);
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("html_tag", -1));
    }

    /** The code screen, from login with the phone and the agreement ticked. */
    private VerificationCodeActivity codeScreen(LoginActivity login) {
        login.binding.phoneInput.setText(PHONE);
        login.binding.agreementCheck.setChecked(true);
        login.binding.tvLogin.performClick();
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The countdown starts once the code has been asked for, so the server has a code for this
        // phone number by then.
        TestServer.waitFor(() -> shadowOf(screen.countDownTimer).hasStarted());
        return screen;
    }

    @Test
    public void theCodeTheServerSentLogsInAndTheTabReloadsLoggedIn() {
        LoginActivity login = login();
        FragmentMineBinding b = mine.binding;
        VerificationCodeActivity screen = codeScreen(login);
        assertEquals(View.GONE, screen.binding.tvPhone.getVisibility());
        // A tick with 59,000 ms left shows as 59s, and the resend text stays disabled until the
        // timer finishes.
        shadowOf(screen.countDownTimer).invokeTick(59_000);
        assertEquals("59s后重新获取", screen.binding.resendText.getText().toString());
        assertFalse(screen.binding.resendText.isEnabled());
        shadowOf(screen.countDownTimer).invokeFinish();
        assertEquals("重新获取验证码", screen.binding.resendText.getText().toString());
        assertTrue(screen.binding.resendText.isEnabled());

        // Typing the code alone triggers the login, without a button being pressed.
        screen.binding.codeInput.setText(server.lastSmsCode(PHONE));
        TestServer.waitFor(screen::isFinishing);
        // The login screen finishes along with the code screen.
        assertTrue(login.isFinishing());
        assertFalse(DateUtil.getString("token", "").isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/auth/appLogin") && r.body().contains(PHONE)));
        // The mine tab from the same session reloads and shows the logged-in phone number.
        TestServer.waitFor(() -> b.mineUserTv.getText().toString().equals(PHONE));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() {
        VerificationCodeActivity screen = codeScreen(login());
        // This picks a code that is sure to differ from the one the server sent: if the server's
        // code is 000000, 111111 is used.
        screen.binding.codeInput.setText("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // No token is stored after the failed attempt.
        assertEquals("", DateUtil.getString("token", ""));
    }

    @Test
    public void aPassedCloseTimeLogsOutOnResume() {
        TestServer.logIn(PHONE);
        // The account was asked to close eight days ago, one more than the waiting time.
        server.advanceTime(Duration.ofDays(-8));
        ApiService api = HttpUtil.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PHONE);
        // A code is requested first, because the close-account call takes the code the server just
        // sent.
        api.getSmsCode(params).blockingFirst();
        params.put("code", server.lastSmsCode(PHONE));
        api.closeAccount(params).blockingFirst();

        FragmentMineBinding b = openTab();
        // A positive expireTime means the tab has read the account's close time.
        TestServer.waitFor(() -> b.mineUserTv.getText().toString().equals(PHONE) && mine.expireTime > 0);
        // The close time is checked again on resume, and since it has passed, the user is logged
        // out.
        tab.pause().resume();
        assertEquals("HI~  请登录", b.mineUserTv.getText().toString());
        assertEquals("", DateUtil.getString("token", ""));
    }
}
