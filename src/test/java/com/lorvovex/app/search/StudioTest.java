/*
 * Covers the studio area and studio pages fed by a freshly started server: what they show, goods
 * taps that open GoodsDetailActivity, the dial intent and map navigation. openArea and openStudio
 * build a screen and wait until its name is filled in; for the area, the no-data view showing also
 * ends the wait. Map choices on the area screen depend on which packages the shadow PackageManager
 * knows, which install adds before the screen opens. The studio page route starts from latitude
 * and longitude saved through DateUtil before the screen starts.
 */
package com.lorvovex.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.databinding.ActivityStudioAreaBinding;
import com.lorvovex.app.databinding.ActivityStudioBinding;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.activity.StudioActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import app.identifier.oaid.IdentifierHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the studio area and the studio page, with phone call and map navigation, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {

    private StubServer server;

    /**
     * A new IdentifierHelper with type 0 replaces any left by an earlier test, so the screens open
     * normally instead of going back to the start screen.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        IdentifierHelper.instance = new IdentifierHelper();
        IdentifierHelper.instance.type = 0;
    }

    /**
     * A null id leaves the extra out entirely; the wait also accepts the no-data view, so that
     * case returns instead of timing out.
     */
    private static StudioAreaActivity openArea(String studioId) {
        Intent intent = new Intent();
        if (studioId != null) {
            intent.putExtra("studio_id", studioId);
        }
        StudioAreaActivity activity = Robolectric.buildActivity(StudioAreaActivity.class, intent).setup().get();
        ActivityStudioAreaBinding b = (ActivityStudioAreaBinding) activity.binding;
        TestServer.waitFor(() -> b.tvName.length() > 0 || b.layoutNoData.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static StudioActivity openStudio(String studioId) {
        Intent intent = new Intent().putExtra("studio_id", studioId);
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class, intent).setup().get();
        ActivityStudioBinding b = (ActivityStudioBinding) activity.binding;
        // Returns once the studio's name is shown, which the tests take as the sign the server's
        // reply was applied.
        TestServer.waitFor(() -> b.tvName.length() > 0);
        return activity;
    }

    /**
     * An exact 1080 width and up to 20000 in height let every row of these short lists be laid
     * out, so getChildAt can reach them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Registers a bare PackageInfo, with only its package name set, in Robolectric's shadow
     * PackageManager so a query for that name finds it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void studioAreaShowsTheStudioAndItsGoodsAndAGoodsTapOpensTheDetail() {
        StudioAreaActivity activity = openArea("1001");
        ActivityStudioAreaBinding b = (ActivityStudioAreaBinding) activity.binding;

        assertEquals("悦动健身", b.tvName.getText().toString());
        // Studio 1001 is expected to show seven goods on sale, matching seven rows in the list.
        assertEquals("在售：7", b.tvSale.getText().toString());
        assertEquals(7, laidOut(b.rvGoods).getAdapter().getItemCount());
        assertEquals(View.GONE, b.layoutEmpty.emptyView.getVisibility());
        // The goods must come from a studioGoodsDetail request whose body carries studioId 1001.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("goods/open/studioGoodsDetail") && r.body().contains("\"studioId\":\"1001\"")));

        b.rvGoods.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("goods_id", 0));
    }

    @Test
    public void withoutAStudioIdTheAreaShowsTheNoDataView() {
        StudioAreaActivity activity = openArea(null);
        ActivityStudioAreaBinding b = (ActivityStudioAreaBinding) activity.binding;
        assertEquals(View.VISIBLE, b.layoutNoData.getVisibility());
        assertEquals("", b.tvName.getText().toString());
    }

    @Test
    public void thePhoneIconDialsTheStudiosNumber() {
        StudioAreaActivity activity = openArea("1002");
        ((ActivityStudioAreaBinding) activity.binding).ivPhone.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only opens the dialer on that number; it places no call.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:028-85551002", intent.getDataString());
    }

    @Test
    public void theLocationIconSaysSoWhenNoMapAppIsInstalled() {
        // No map package is installed here, so the screen toasts and selectPop stays null.
        StudioAreaActivity activity = openArea("1001");
        ((ActivityStudioAreaBinding) activity.binding).ivLocation.performClick();
        assertEquals("尚未安装地图APP", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.selectPop);
    }

    @Test
    public void theLocationIconListsInstalledMapAppsAndAPickOpensTheRoute() {
        // Both packages are installed before the screen opens, so the popup lists exactly these
        // two.
        install("com.autonavi.minimap");
        install("com.tencent.map");
        StudioAreaActivity activity = openArea("1001");
        ((ActivityStudioAreaBinding) activity.binding).ivLocation.performClick();

        assertTrue(activity.selectPop.isShowing());
        RecyclerView list = laidOut(activity.selectPop.getContentView().findViewById(R.id.list_view));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("腾讯地图", ((TextView) list.getChildAt(1).findViewById(R.id.tv_menu)).getText().toString());
        // Picking row 1 must start an intent aimed at com.tencent.map with a qqmap route URI to
        // the studio at 30.657,104.081, and then close the popup.
        list.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.map", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("qqmap://map/routeplan"));
        assertTrue(intent.getDataString().contains("tocoord=30.657,104.081"));
        assertTrue(!activity.selectPop.isShowing());
    }

    @Test
    public void theStudioPageShowsTheStudioAndAGoodsRowOpensItsDetail() {
        StudioActivity activity = openStudio("1002");
        ActivityStudioBinding b = (ActivityStudioBinding) activity.binding;

        assertEquals("成都武侯莲心瑜伽馆", b.tvName.getText().toString());
        assertEquals("028-85551002", b.tvPhone.getText().toString());
        RecyclerView goods = laidOut(b.rvGoods);
        assertEquals(6, goods.getAdapter().getItemCount());
        assertEquals("哈他瑜伽 体验课", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());

        // cl_buy on the first row opens goods 7, the id of the first goods of studio 1002.
        goods.getChildAt(0).findViewById(R.id.cl_buy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("goods_id", 0));
    }

    @Test
    public void theStudioPageNavigatesFromTheSavedLocationInBaiduCoordinates() {
        // Saved as strings before the screen starts, these become the route's origin.
        DateUtil.putString("latitude", "30.6");
        DateUtil.putString("longitude", "104.0");
        StudioActivity activity = openStudio("1002");
        ((ActivityStudioBinding) activity.binding).tvNavigation.performClick();

        // This popup's list has the id recycler; nothing is installed in this test, yet three
        // choices are expected.
        RecyclerView list = laidOut(activity.selectPop.getContentView().findViewById(R.id.recycler));
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        // GCJ-02 to BD-09 moves a point about 0.006 north and 0.0065 east, keeping latitude first
        String url = intent.getDataString();
        // With the shift above, 30.6 becomes about 30.606 and 104.0 about 104.0065, so the
        // prefixes 30.60 and 104.00 hold while later digits may vary; the destination is checked
        // the same way.
        assertTrue(url, url.contains("origin=latlng:30.60"));
        assertTrue(url, url.contains(",104.00"));
        assertTrue(url, url.contains("destination=latlng:30.64"));
        assertTrue(url, url.contains(",104.04"));
    }
}
