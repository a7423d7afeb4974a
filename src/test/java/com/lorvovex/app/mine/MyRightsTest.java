/*
 * Checks the rights screen reached from the mine tab's mineRightsLayout item: per-card verify-code
 * QR popups, copying a code to the clipboard, the instructions popup, and the path where the
 * server refuses a code. setUp starts the server, logs in and opens the screen. Each test picks a
 * tab through tab, which waits for that tab's two cards and lays the list out so rows can be
 * clicked. copied runs one whole QR popup cycle for a card and returns what reached the clipboard.
 */
package com.lorvovex.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.mine.activity.MyRightsActivity;
import com.lorvovex.app.ui.mine.adapter.RightsAdapter;
import com.lorvovex.app.ui.mine.fragment.RightsFragment;
import com.lorvovex.stubserver.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: my rights, the verify-code QR popup with copying, and the instructions. */
@RunWith(RobolectricTestRunner.class)
public class MyRightsTest {

    private StubServer server;
    private MyRightsActivity screen;

    /**
     * fromMineTab leaves the main screen in MineTestSupport.main, which tearDown destroys after
     * each test.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.logIn(MineTestSupport.PHONE);
        screen = MineTestSupport.fromMineTab(MyRightsActivity.class, b -> b.mineRightsLayout);
    }

    @After
    public void tearDown() {
        MineTestSupport.closeMain();
    }

    /**
     * Every tab used here is expected to hold exactly two cards; the wait fails on any other
     * count.
     */
    private RightsFragment tab(int position) {
        screen.binding.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        RightsFragment page = (RightsFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        RecyclerView list = page.binding.orderList;
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Laying out the list creates the row holders that row() looks up; before this they would
        // be null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return page;
    }

    /**
     * Returns null for a position with no bound holder, so callers must go through tab first.
     */
    private RightsAdapter.MyViewHolder row(RightsFragment page, int position) {
        return (RightsAdapter.MyViewHolder) page.binding.orderList.findViewHolderForAdapterPosition(position);
    }

    /**
     * shownCode is the code as the popup formats it, in groups of four with a trailing space,
     * while the clipboard is expected to hold it without spaces, e.g. shown "8801 0001 0001 " and
     * copied "880100010001".
     */
    private String copied(RightsFragment page, int position, String shownCode) {
        row(page, position).qrCodeImage.performClick();
        // the popup is reused: wait until it shows this card's code
        TestServer.waitFor(() -> page.getQrPopup() != null && page.getQrPopup().isShowing()
                && ((TextView) page.getQrPopup().getContentView().findViewById(R.id.tv_verify_code)).getText().toString().equals(shownCode));
        View popup = page.getQrPopup().getContentView();
        // Tapping the code text copies it and toasts; the close icon must then hide the popup
        // before the next card reuses it.
        popup.findViewById(R.id.tv_verify_code).performClick();
        assertEquals("核销码已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.iv_close).performClick();
        assertFalse(page.getQrPopup().isShowing());
        // The clipboard is read after the popup closes, so the returned text is whatever the tap
        // on tv_verify_code stored.
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theQrIconShowsEachCardsCodeToCopyAndTheLinkItsInstructions() {
        RightsFragment usable = tab(0);
        assertEquals("880100010001", copied(usable, 0, "8801 0001 0001 "));
        View popup = usable.getQrPopup().getContentView();
        assertEquals("8801 0001 0001 ", ((TextView) popup.findViewById(R.id.tv_verify_code)).getText().toString());
        assertEquals("1次", ((TextView) popup.findViewById(R.id.tv_quota)).getText().toString());
        // The first card's code must have been sent in the query of the getVerifyCode request.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/coupon/c/app/coupon/getVerifyCode")
                && r.query().contains("880100010001")));
        // Another card's popup copies that card's code, not the first one's.
        assertEquals("880100080002", copied(usable, 1, "8801 0008 0002 "));

        // The instructions popup is shared: second_tip_text is clicked between cards, and the text
        // is read afresh from the popup's content view so it reflects the second card.
        row(usable, 0).explain.performClick();
        TextView first = usable.getInstructionsPopup().getContentView().findViewById(R.id.third_tip_text);
        assertEquals("到店出示核销码，由前台扫码核销；每次核销扣减1次。", first.getText().toString());
        usable.getInstructionsPopup().getContentView().findViewById(R.id.second_tip_text).performClick();
        // the next card's link shows that card's text
        row(usable, 1).explain.performClick();
        TextView text = usable.getInstructionsPopup().getContentView().findViewById(R.id.third_tip_text);
        assertEquals("提前一天在前台预约课程；迟到15分钟视为已上课。", text.getText().toString());

        RightsFragment used = tab(1);
        // Cards on the used tab hide the QR icon entirely, not just disable it.
        assertEquals(View.GONE, row(used, 0).qrCodeImage.getVisibility());
    }

    @Test
    public void aFailedVerifyCodeCallShowsTheServersMessageAndNoQr() {
        RightsFragment usable = tab(0);
        // Past every card's end date: the server no longer gives out their codes.
        server.advanceTime(Duration.ofDays(40_000));
        // The failure must surface as the server's message in a toast, and neither the QR popup
        // nor dialog may have been created at all.
        row(usable, 0).qrCodeImage.performClick();
        TestServer.waitFor(() -> "该权益已不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(usable.getQrPopup());
        assertNull(usable.dialog);
    }
}
