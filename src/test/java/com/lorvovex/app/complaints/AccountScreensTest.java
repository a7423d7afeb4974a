/*
 * Robolectric tests of the account screens, each run against the local test server with PHONE
 * logged in: settings, the user setting screen with its avatar upload, the phone change and
 * account closing. setUp resets the server, logs in through Session and starts recording events.
 * tearDown stops the recording and restores the default time zone, because one test changes it.
 * Tests drive screens by clicks and read the intents they start through shadows. They hand results
 * back with receiveResult, then check toasts, saved prefs, server state and the event codes in
 * session.events.
 */
package com.lorvovex.app.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvovex.app.MainScreen;
import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.ui.mine.activity.AgreementActivity;
import com.lorvovex.app.ui.mine.activity.ChangePhoneActivity;
import com.lorvovex.app.ui.mine.activity.ChangePhoneSuccessActivity;
import com.lorvovex.app.ui.mine.activity.CloseAccountActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.SettingsActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;
import com.yalantis.ucrop.UCropActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, the user setting with the avatar upload, changing the phone and closing the account,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The logged-in number; screen texts and intent extras are compared against it.
     */
    private static final String PHONE = "13800000003";
    private StubServer server;
    /**
     * Collects the event codes the screens post, such as 102, 104, 105 and 108, which tests check
     * through events.
     */
    private final Session session = new Session();
    /**
     * The zone at construction, restored after each test because one test switches to UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        server = TestServer.start();
        Session.login(server, PHONE);
        session.listen();
    }

    @After
    public void tearDown() {
        session.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Returns the class name of the next activity this one started; the shadow's queue is
     * consumed, so a second call returns the one after, and an empty queue throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsHidesAccountRowsLoggedOutAndLogsOutAfterAsking() {
        // The saved token is put aside and cleared so the first screen is built logged out.
        String token = DateUtil.getString("token", "");
        DateUtil.putString("token", "");
        SettingsActivity loggedOut = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.binding.tvAccount.getVisibility());
        assertEquals(View.GONE, loggedOut.binding.tvLogout.getVisibility());

        // The token is restored before the second screen is built, so that screen is logged in.
        DateUtil.putString("token", token);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.tvAccount.performClick();
        assertEquals(UserSettingActivity.class.getName(), started(settings));
        settings.binding.tvAbout.performClick();
        assertEquals(AgreementActivity.class.getName(), started(settings));
        settings.binding.tvLogout.performClick();
        assertTrue(settings.popupWindow.isShowing());
        // Confirming in the popup empties the token, posts event 104, opens the login screen and
        // finishes settings.
        settings.popupWindow.getContentView().findViewById(R.id.second_tip_text).performClick();
        assertEquals("", DateUtil.getString("token", ""));
        assertTrue(session.events.contains(104));
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aNewAvatarIsAskedForWithPermissionCroppedUploadedAndShown() throws Exception {
        // The app is opened through its launcher on tab 2 so that MineFragment exists and can show
        // the new avatar at the end.
        ActivityController<MainActivity> main = MainScreen.open(2);
        session.listen(); // on the new process's bus
        MineFragment mine = MainScreen.tab(main.get(), MineFragment.class);
        mine.binding.mineAvatarIv.performClick();
        // The avatar click starts UserSettingActivity for a result, and that intent is built into
        // a live screen.
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class, shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(main.get()).clearNextStartedActivities(); // the start's own
        assertEquals(PHONE, screen.binding.tvMobile.getText().toString());
        Session.pickerReady();

        screen.binding.layoutAvatar.performClick();
        screen.popupWindow.getContentView().findViewById(R.id.cameraText).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission request is recorded as a started activity for result; its request code is
        // echoed back with CAMERA denied.
        screen.onRequestPermissionsResult(shadowOf(screen).getNextStartedActivityForResult().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial nothing more is started, so the queue is empty.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Granting CAMERA and registering an activity for the capture intent lets the camera
        // option go ahead this time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        screen.binding.layoutAvatar.performClick();
        screen.popupWindow.getContentView().findViewById(R.id.cameraText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen first starts a picker activity, which is built here so its own camera request
        // can be answered.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(Class.forName(picker.getComponent().getClassName()).asSubclass(Activity.class), picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        // A 320 by 200 JPEG is written to the capture intent's EXTRA_OUTPUT uri, as a camera app
        // would.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent because the photo already sits at the output uri.
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        // the picker crops through the uCrop stand-in: square for the round avatar, not enlarged
        Session.await(() -> shadowOf(selector).peekNextStartedActivityForResult() != null);
        // The crop intent runs in a real UCropActivity, and its result intent goes back to the
        // picker.
        Intent crop = shadowOf(selector).getNextStartedActivityForResult().intent;
        Activity cropping = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        Session.await(cropping::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
        shadowOf(selector).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropping).getResultIntent());
        Session.await(selector::isFinishing);
        // Kept so that the mine tab's change can be seen later by comparing identity.
        Drawable before = mine.binding.mineAvatarIv.getDrawable();
        // The picker's result code and data go to the user setting screen, which uploads the
        // cropped image.
        shadowOf(screen).receiveResult(picker, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // Waits for event 105, which the rejected-update test expects not to see; the saved avatar
        // url must then equal the one in the server's user info.
        Session.await(() -> session.events.contains(105));
        String avatar = DateUtil.getString("avatar", "");
        assertEquals(avatar, Session.api().getUserInfo().blockingFirst().getData().getAvatar());
        BitmapFactory.Options uploaded = new BitmapFactory.Options();
        uploaded.inJustDecodeBounds = true;
        // Only the bounds are decoded. 200 by 200 from a 320 by 200 photo means the shorter side
        // set the square.
        try (InputStream in = new URL(avatar).openStream()) {
            BitmapFactory.decodeStream(in, null, uploaded);
        }
        assertEquals(200, uploaded.outWidth);
        assertEquals(200, uploaded.outHeight);
        Session.await(() -> mine.binding.mineAvatarIv.getDrawable() != before); // the mine tab shows it
        // The main activity's lifecycle is ended so that it does not outlive the test.
        main.pause().stop().destroy();
    }

    @Test
    public void anAvatarUpdateTheServerRejectsIsNeitherKeptNorSent() {
        // A known starting avatar, compared again after the rejected update.
        DateUtil.putString("avatar", server.baseUrl() + "img/avatar_default.png");
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        TestServer.start(); // the server no longer knows the login
        screen.presenter.updateAvatar(server.baseUrl() + "img/goods_1_detail.png");
        Session.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected update leaves the saved avatar unchanged and posts no event 105.
        assertEquals(server.baseUrl() + "img/avatar_default.png", DateUtil.getString("avatar", ""));
        assertFalse(session.events.contains(105));
    }

    @Test
    public void changingThePhoneGoesOldNumberNewNumberThenSuccessGoesHome() {
        // Built without extras, the screen shows the old-number label.
        ChangePhoneActivity old = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("原手机号", old.binding.phoneTypeTv.getText().toString());
        old.binding.phoneInput.setText(PHONE);
        old.binding.actionTv.performClick();
        Intent code = shadowOf(old).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        // The old-number step passes enter_type 1 and the typed number on to the code screen, then
        // finishes.
        assertEquals(1, code.getIntExtra("enter_type", -1));
        assertEquals(PHONE, code.getStringExtra("mobile"));
        assertTrue(old.isFinishing());
        VerificationCodeActivity step = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        // Waits until the code screen's countdown timer has started before entering the code.
        Session.await(() -> shadowOf(step.countDownTimer).hasStarted());
        assertEquals(View.VISIBLE, step.binding.tvPhone.getVisibility());
        assertEquals(PHONE, step.binding.tvPhone.getText().toString());
        // Typing the server's last code for PHONE is enough for the screen to start the next step
        // with enter_type 1.
        step.binding.codeInput.setText(server.lastSmsCode(PHONE));
        assertEquals(1, shadowOf(step).getNextStartedActivity().getIntExtra("enter_type", -1));

        // Built with enter_type 1, the screen shows the new-number label and passes enter_type 2
        // onward.
        ChangePhoneActivity fresh = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("enter_type", 1)).setup().get();
        assertEquals("新手机号", fresh.binding.phoneTypeTv.getText().toString());
        fresh.binding.phoneInput.setText("13900000003");
        fresh.binding.actionTv.performClick();
        assertEquals(2, shadowOf(fresh).getNextStartedActivity().getIntExtra("enter_type", -1));

        // Clicking the success screen's message posts event 102 and finishes it.
        ChangePhoneSuccessActivity success = Robolectric.buildActivity(ChangePhoneSuccessActivity.class).setup().get();
        success.binding.messageText.performClick();
        assertTrue(session.events.contains(102));
        assertTrue(success.isFinishing());
    }

    @Test
    public void closingIsRefusedWithOpenOrdersOrUnticked() {
        // An order for goods 1 is placed first so that closing meets an open order.
        Map<String, Object> order = new HashMap<>();
        order.put("goodsId", 1);
        Session.api().createOrder(order).blockingFirst();
        CloseAccountActivity screen = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        screen.binding.cbAgreement.setChecked(true);
        screen.binding.txtSubmit.performClick();
        // The wait ends once screen.dialog is null again, after the request.
        Session.await(() -> screen.dialog == null);
        assertEquals("您还有未完成的订单，请完结订单后再注销。", ShadowToast.getTextOfLatestToast());

        server.advanceTime(Duration.ofMinutes(16)); // the unpaid order closes
        screen.binding.cbAgreement.setChecked(false);
        screen.binding.txtSubmit.performClick();
        Session.await(() -> screen.dialog == null);
        // With the box unticked the agreement toast shows and no verification screen is started.
        assertEquals("请先阅读并同意《示例应用用户隐私协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void closingIsVerifiedBySmsThenShowsTheRemainingTimeAndCanBeRevoked() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // a device zone other than the users' Asia/Shanghai: the server follows it
        CloseAccountActivity screen = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        Spanned privacy = (Spanned) screen.binding.tvPrivacy.getText();
        // The first clickable span of the privacy text opens WebActivity with the agreement url.
        privacy.getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(screen.binding.tvPrivacy);
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://cdn.app.example/app-mp/privacyAgreementN.html", agreement.getStringExtra("html_url"));

        screen.binding.cbAgreement.setChecked(true);
        screen.binding.txtSubmit.performClick();
        // With no open order and the box ticked, the code screen is started for a result with
        // enter_type 3 and PHONE.
        Session.await(() -> screen.dialog == null);
        Intent verify = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(3, verify.getIntExtra("enter_type", -1));
        assertEquals(PHONE, verify.getStringExtra("mobile"));

        // what the code screen does with the SMS code, then hands back
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PHONE);
        Session.api().getSmsCode(params).blockingFirst();
        params.put("code", server.lastSmsCode(PHONE));
        // closeAccount returns the close time as its data, and it is handed back to the screen as
        // close_time.
        String closeTime = (String) Session.api().closeAccount(params).blockingFirst().getData();
        shadowOf(screen).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("close_time", closeTime));
        assertEquals(View.GONE, screen.binding.btnLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.closeLayout.getVisibility());
        // The remaining time must read 7天0时0分, or 6天23时 with 50 to 59 minutes, so up to ten
        // minutes of elapsed time or rounding are allowed.
        assertTrue(screen.binding.txtTime.getText().toString().matches("(6天23时5\\d|7天0时0)分"));

        screen.binding.txtCancel.performClick();
        // Confirming the revocation finishes the screen, shows a success toast, posts event 108
        // and sends a request ending in user/c/info/cancellation.
        screen.popupWindow.getContentView().findViewById(R.id.second_tip_text).performClick();
        Session.await(screen::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(session.events.contains(108));
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("user/c/info/cancellation")));
    }
}
