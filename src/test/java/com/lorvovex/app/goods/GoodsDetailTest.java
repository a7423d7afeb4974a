/*
 * Tests GoodsDetailActivity against a fresh StubServer: what the screen shows for a goods id and
 * which screen each tap starts. Every test begins with DateUtil storage cleared and the identifier
 * type set to 0; the buy test relies on this to start logged out. open waits for the load to
 * finish either way, so tests can read the views straight away, both for a good that exists and
 * for one the server rejects.
 */
package com.lorvovex.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.TestServer;
import com.lorvovex.app.databinding.ActivityGoodsDetailBinding;
import com.lorvovex.app.databinding.ActivityImageBinding;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.activity.ImagePagerActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import app.identifier.oaid.IdentifierHelper;
import app.image.HtmlImageLoader;
import app.image.ResizedBitmapDrawable;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Goods detail (extra goods_id) against the stand-in server: what it shows and where its taps go. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        DateUtil.clear();
        IdentifierHelper.getInstance().type = 0; // as StartActivity leaves it
    }

    /**
     * Waits until the activity's count equals the requested id or any toast has appeared, the
     * toast covering the error path; a test that expects neither would time out here.
     */
    static GoodsDetailActivity open(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> activity.count == goodsId || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static ActivityGoodsDetailBinding views(GoodsDetailActivity activity) {
        return activity.binding;
    }

    @Test
    public void showsTheServersGoods() {
        // Prices are shown with two decimals, and the discount 39.00 / 99.00 × 10 ≈ 3.94 appears
        // as 3.9.
        ActivityGoodsDetailBinding v = views(open(1));
        assertEquals("私教体验课 1次", v.tvTitle.getText().toString());
        assertEquals("39.00", v.tvPrice.getText().toString());
        assertEquals("￥99.00", v.tvOriginalPrice.getText().toString());
        assertEquals(View.VISIBLE, v.llOriginalPrice.getVisibility());
        assertEquals("3.9折", v.tvDiscount.getText().toString());
        assertEquals("悦动健身", v.tvStudioName.getText().toString());
        assertTrue(v.tvBuyNotice.getText().toString().startsWith("有效期30天"));
        assertTrue(v.tvDescription.getText().toString().contains("地址：四川省成都市锦江区春熙路88号3楼"));
        assertEquals("马上抢", v.tvGoBuy.getText().toString());
        assertEquals(View.VISIBLE, v.clBottom.getVisibility());
        // The server is fresh, so the first recorded request must be the detail query for the
        // opened id.
        assertEquals("goodsId=1", server.requests().get(0).query());

        // stage-pay goods: buy later
        assertEquals("先享受，后付款", views(open(4)).tvGoBuy.getText().toString());
    }

    @Test
    public void eachImageOfADescriptionFillsItsOwnPlace() {
        // Replaces the description with two images, each loaded through HtmlImageLoader into its
        // own span.
        GoodsDetailActivity activity = open(1);
        TextView text = views(activity).tvDescription;
        String html = "<p><img src=\"" + server.baseUrl() + "img/goods_2_detail.png\"/></p><p><img src=\""
                + server.baseUrl() + "img/goods_3_detail.png\"/></p>";
        text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new HtmlImageLoader(activity, text), null));
        ImageSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, images.length);
        // Each span's ResizedBitmapDrawable gets a bitmap once its image arrives; waiting for all
        // of them shows that neither load overwrote the other's drawable.
        TestServer.waitFor(() -> Arrays.stream(images).allMatch(i -> ((ResizedBitmapDrawable) i.getDrawable()).bitmap != null));
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        // The toast carries the server's message, and the buy bar stays hidden.
        ActivityGoodsDetailBinding v = views(open(999999));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, v.clBottom.getVisibility());
    }

    @Test
    public void bannerTapOpensTheImagePagerAndBack() {
        GoodsDetailActivity activity = open(1);
        // Child 0 of ViewPager2 is its inner RecyclerView; the click goes to the view of the
        // current banner page once pages are attached.
        RecyclerView pages = (RecyclerView) views(activity).banner.getViewPager2().getChildAt(0);
        TestServer.waitFor(() -> pages.getChildCount() > 0);
        pages.getLayoutManager().findViewByPosition(views(activity).banner.getViewPager2().getCurrentItem()).performClick();

        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        ImagePagerActivity images = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        ActivityImageBinding iv = images.binding;
        // The counter reads position over total, and it follows setCurrentItem even without smooth
        // scrolling.
        assertEquals("1/2", iv.tvCount.getText().toString());
        iv.viewPager.setCurrentItem(1, false);
        assertEquals("2/2", iv.tvCount.getText().toString());
        iv.ivBack.performClick();
        assertTrue(images.isFinishing());
    }

    @Test
    public void studioRowOpensTheStudioArea() {
        GoodsDetailActivity activity = open(1);
        views(activity).clStudio.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudioAreaActivity.class.getName(), next.getComponent().getClassName());
        // The studio id is passed on as a string.
        assertEquals("1001", next.getStringExtra("studio_id"));
    }

    @Test
    public void buyLoggedOutOpensLoginAndLoggedInCreatesTheOrder() {
        GoodsDetailActivity activity = open(1);
        // Logged out, buying only opens the login screen.
        views(activity).tvGoBuy.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestServer.logIn("13800000000");
        views(activity).tvGoBuy.performClick();
        // peekNextStartedActivity waits without using up the intent read on the next line.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The most recent request must be the order creation, carrying both the goods id and its
        // studio's id.
        StubServer.Recorded create = server.requests().get(server.requests().size() - 1);
        assertEquals("/order/c/createOrder", create.path());
        assertTrue(create.body().contains("\"goodsId\":1") && create.body().contains("\"studioId\":\"1001\""));
        // The order_id extra resolves on the server to an order for the same goods.
        assertEquals("私教体验课 1次", Session.api().orderDetail(next.getStringExtra("order_id")).blockingFirst().getData().getGoodsName());
    }
}
