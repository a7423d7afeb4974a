/*
 * Robolectric tests of StartActivity, which asks for privacy consent before anything else and then
 * opens MainActivity. setUp starts the StubServer, drops the IdentifierHelper instance and clears
 * sticky EventBus events. Robolectric gives each test fresh preferences, so each first launch
 * shows the privacy dialog. Agreeing, directly or in the confirm dialog after refusing, stores
 * agree_privacy_policy and moves on to MainActivity; refusing twice finishes with nothing started.
 * The last two tests cover MainActivity opened without the launcher and MainActivity recreated.
 */
package com.lorvovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvovex.app.MainScreen;
import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.identifier.oaid.IdentifierHelper;
import app.ui.text.LinkSpan;

/**
 * The launcher: privacy consent on the first start, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        IdentifierHelper.instance = null;
        EventBus.getDefault().removeAllStickyEvents();
    }

    private StartActivity launch() {
        // setup() takes the launcher through create, start and resume, so a dialog it shows on
        // start is already up.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void firstStartShowsOnlyTheConsentDialog_itsLinksOpenTheAgreements() {
        StartActivity start = launch();
        assertTrue(start.privacyDialog.isShowing());
        TextView content = start.privacyDialog.findViewById(R.id.tv_content);
        assertNull(shadowOf(start).getNextStartedActivity());
        // Before consent, no screen is opened and not one request reaches the server.
        assertTrue(server.requests().isEmpty());

        Spanned text = (Spanned) content.getText();
        // Each agreement name in the text is a LinkSpan; the test reads its words from the span's
        // start and end.
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals("《用户隐私协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        // The privacy agreement opens the web screen with html_tag 2, the platform agreement below
        // with html_tag 1.
        assertEquals(2, shadowOf(start).getNextStartedActivity().getIntExtra("html_tag", 0));
        assertEquals("《平台用户协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("html_tag", 0));
        assertFalse(start.isFinishing());
    }

    @Test
    public void agreeOpensMain_secondStartGoesStraight() {
        StartActivity start = launch();
        start.privacyDialog.findViewById(R.id.tv_agree).performClick();
        // The launcher finishes itself only after it has gone on, so the test waits for that
        // before reading the intent.
        TestServer.waitFor(start::isFinishing);
        assertFalse(start.privacyDialog.isShowing());
        assertTrue(DateUtil.prefs().getBoolean("agree_privacy_policy", false));
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        StartActivity second = launch();
        // With consent stored, the second launch never builds the privacy dialog.
        assertNull(second.privacyDialog);
        TestServer.waitFor(second::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTwiceFinishes_agreeingInTheConfirmContinues() {
        StartActivity start = launch();
        start.privacyDialog.findViewById(R.id.tv_disagree).performClick();
        assertTrue(start.disagreeDialog.isShowing());
        start.disagreeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted to the main looper, so the finish has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertFalse(start.privacyDialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Refusing leaves the consent flag false, so the next launch asks again.
        assertFalse(DateUtil.prefs().getBoolean("agree_privacy_policy", false));

        StartActivity again = launch();
        again.privacyDialog.findViewById(R.id.tv_disagree).performClick();
        // The positive button agrees after all, with the same result as the agree button.
        again.disagreeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor(again::isFinishing);
        assertFalse(again.privacyDialog.isShowing());
        assertTrue(DateUtil.prefs().getBoolean("agree_privacy_policy", false));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenOpenedBeforeTheLauncherGoesToStart() {
        // create() alone is enough: MainActivity finishes and opens StartActivity when not reached
        // through the launcher.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedMainScreenShowsOneTabAtATime() {
        ActivityController<MainActivity> controller = MainScreen.open(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the fragments once all posted work has run, as the baseline for after recreate.
        int added = controller.get().getSupportFragmentManager().getFragments().size();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // Same count and one visible tab: restored fragments are reused, not added again beside
        // new ones, and all but the current tab stay hidden.
        assertEquals(added, tabs.size());
        assertEquals(1, tabs.stream().filter(tab -> !tab.isHidden()).count());
        controller.pause().stop().destroy();
    }
}
