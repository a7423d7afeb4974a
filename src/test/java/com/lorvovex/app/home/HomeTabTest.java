/*
 * Robolectric tests of the home tab in MainActivity against a StubServer started for each test.
 * open writes the first_start flag and opens tab 0. goodsRequests parses the body of every
 * recorded goods-list request as JSON, so tests can assert on cityCode, filterStatus and pageNum.
 * tab and tabList find a GoodsFragment by its filter type. Location is faked by granting the
 * permission and setting the shadow LocationManager's last fix, and reverse geocoding is faked by
 * the CityGeocoder shadow, which only applies in tests marked with @Config. tearDown destroys the
 * activity and drops sticky events so the next test starts clean.
 */
package com.lorvovex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.app.R;
import com.lorvovex.app.MainScreen;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.fragment.GoodsFragment;
import com.lorvovex.app.ui.home.fragment.OptionFragment;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab (MainActivity's first tab) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Requests are matched against this exact path to find the goods-list loads.
     */
    private static final String GOODS = "/goods/c/app/goods/homepage/goodsList";

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    /** Reverse geocoding that finds the city named here (Robolectric's own shadow finds nothing). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * This is static because Robolectric creates the shadow instances itself, so tests set it
         * before opening the screen. It is never reset, and tests that use the shadow set it
         * themselves.
         */
        static String locality;

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(locality);
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Running the rest of the lifecycle tears the activity and its fragments down before
            // the next test.
            controller.pause().stop().destroy();
        }
        // Sticky events stay on the process-wide default EventBus and would otherwise reach the
        // next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void open(boolean firstStart) {
        // commit writes synchronously, so the flag is stored before MainScreen.open reads it.
        DateUtil.prefs().edit().putBoolean("first_start", firstStart).commit();
        controller = MainScreen.open(0);
        activity = controller.get();
        home = MainScreen.tab(activity, HomeFragment.class);
    }

    private void openWithDefaultCity() {
        open(false);
        // The helper returns only once a goods request went out and the first tab shows rows.
        TestServer.waitFor(() -> goodsRequests().size() >= 1 && !tabList(0).isEmpty());
    }

    private List<JsonObject> goodsRequests() {
        // A recorded goods-list request without a JSON body would make the parse throw.
        return server.requests().stream().filter(r -> r.path().equals(GOODS))
                .map(r -> JsonParser.parseString(r.body()).getAsJsonObject()).collect(Collectors.toList());
    }

    private GoodsFragment tab(int position) {
        // The result is null when no GoodsFragment with that filter type has been created yet.
        return (GoodsFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment && ((GoodsFragment) f).getFilterType() == position).findFirst().orElse(null);
    }

    private List<String> tabList(int position) {
        GoodsFragment fragment = tab(position);
        // The method returns an empty list while the fragment or its view is missing, so waitFor
        // conditions can poll before the page exists.
        return fragment == null || fragment.getView() == null ? new ArrayList<>() : MainScreen.texts(fragment.binding.rvGoods);
    }

    /** Location is allowed and the provider's last fix is at latitude, longitude. */
    private static void located(String provider, double latitude, double longitude) {
        // The permission is granted up front, so the screen goes straight to reading the location.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(provider, fix);
    }

    /** The user denies the system permission request for good (no rationale). */
    private void denyPermission() {
        // A non-null request proves that the screen actually asked for the permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // This hands the denial straight to the activity, as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.waitFor(() -> true);
    }

    /** The banner turned to the server's banner at position (the looping banner puts a copy of the last first), laid out. */
    private View showBanner(int position) {
        // For example, showBanner(0) selects page 1, because page 0 holds the copy of the last
        // banner.
        home.binding.bannerHome.setCurrentItem(position + 1, false);
        RecyclerView pages = (RecyclerView) home.binding.bannerHome.getViewPager2().getChildAt(0);
        // This is called for its layout of the pages so that the view holder below exists, and its
        // result is ignored.
        MainScreen.texts(pages);
        return pages.findViewHolderForAdapterPosition(home.binding.bannerHome.getViewPager2().getCurrentItem()).itemView;
    }

    @Test
    public void bannerShowsTheServersBannersAndATapOpensTheWebPageOrTheGoods() {
        openWithDefaultCity();
        assertEquals(View.VISIBLE, home.binding.bannerHome.getVisibility());
        // The server returns three banners, and getRealCount leaves out the looping copies.
        assertEquals(3, home.binding.bannerHome.getRealCount());
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("queryAdvertisementList")));

        // the first banner links to a page of the server, the second to goods 7
        showBanner(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web page is expected under the server's own base URL.
        assertEquals(server.baseUrl() + "page/spring.html", web.getStringExtra("html_url"));
        showBanner(1).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(7, goods.getIntExtra("goods_id", 0));
    }

    @Test
    public void firstStartShowsTheLocationTipThenAsksForThePermission() {
        open(true);
        PopupWindow tip = home.mFirstStartPopup;
        assertTrue(tip.isShowing());
        assertTrue(MainScreen.texts(tip.getContentView()).contains("晨光助手需要您的位置信息，为您提供准确的服务"));

        // The second tip option accepts, which closes the tip and asks for the permission.
        tip.getContentView().findViewById(R.id.second_tip_text).performClick();
        assertFalse(tip.isShowing());
        // a final denial falls back to the default city and offers the settings
        denyPermission();
        TestServer.waitFor(() -> !tabList(0).isEmpty());
        assertEquals("成都市", home.binding.tvCity.getText().toString());
        assertEquals(View.VISIBLE, home.binding.clLocation.getVisibility());
        // The first goods load after the denial uses the default city's code.
        assertEquals("510100", goodsRequests().get(0).get("cityCode").getAsString());
        // The settings prompt is an AlertDialog other than the activity's update dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d != activity.updateDialog && d.isShowing()));
    }

    @Test
    public void firstStartDeclinedUsesTheDefaultCityAndTheTipBarAsksOnlyWhenTapped() {
        open(true);
        // The first tip option declines, so no permission is requested and the default city is
        // used.
        home.mFirstStartPopup.getContentView().findViewById(R.id.first_tip_text).performClick();
        TestServer.waitFor(() -> !tabList(0).isEmpty());
        assertEquals("成都市", home.binding.tvCity.getText().toString());
        // This is the count of goods loads before the tip bar is used, and it is compared after
        // the denial.
        int loads = goodsRequests().size();

        // asked from the tip bar: a denial neither reloads the lists nor pushes the settings dialog
        home.binding.tvOptionMore.performClick();
        denyPermission();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog && d != activity.updateDialog));
        assertEquals(loads, goodsRequests().size());
        // The flag goes back to false after the denial is handled.
        assertFalse(home.permissionRequested);
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void aLocationPicksTheMatchingCity() {
        // The locality is set before the screen opens, because the geocoder is queried during
        // startup.
        CityGeocoder.locality = "绵阳市";
        located(LocationManager.GPS_PROVIDER, 31.4675, 104.6796);

        open(false);
        TestServer.waitFor(() -> goodsRequests().size() >= 1);
        assertEquals("绵阳市", home.binding.tvCity.getText().toString());
        JsonObject request = goodsRequests().get(0);
        assertEquals("510700", request.get("cityCode").getAsString());
        // The latitude of the fix is sent along with the city code.
        assertEquals("31.4675", request.get("latitude").getAsString());
        // The location tip bar stays hidden when a location was found.
        assertEquals(View.GONE, home.binding.clLocation.getVisibility());
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void aLocationAllowedLaterFromTheTipBarReplacesTheDefaultCity() {
        open(true);
        home.mFirstStartPopup.getContentView().findViewById(R.id.first_tip_text).performClick();
        TestServer.waitFor(() -> !tabList(0).isEmpty());
        assertEquals("成都市", home.binding.tvCity.getText().toString());

        CityGeocoder.locality = "深圳市";
        // The fix only becomes available now, so the tip bar's request is what finds it.
        located(LocationManager.GPS_PROVIDER, 22.5431, 114.0579);
        home.binding.tvOptionMore.performClick();
        // The stored city_code is the signal that the located city replaced the default one.
        TestServer.waitFor(() -> "440300".equals(DateUtil.getString("city_code", "")));
        assertEquals("深圳市", home.binding.tvCity.getText().toString());
    }

    @Test
    public void aLocationTheGeocoderCannotNameFallsBackToChengdu() {
        // Without the CityGeocoder shadow the geocoder names no city, so the screen falls back to
        // the default city.
        located(LocationManager.NETWORK_PROVIDER, 31.4675, 104.6796);

        open(false);
        TestServer.waitFor(() -> goodsRequests().size() >= 1);
        assertEquals("成都市", home.binding.tvCity.getText().toString());
        assertEquals("510100", goodsRequests().get(0).get("cityCode").getAsString());
    }

    @Test
    public void theCityPopupListsProvincesAndCitiesAndAPickReloadsTheLists() {
        openWithDefaultCity();
        home.binding.llLocation.performClick();
        PopupWindow popup = home.mCityListPopup;
        assertTrue(popup.isShowing());
        RecyclerView provinces = popup.getContentView().findViewById(R.id.rv_province);
        RecyclerView cities = popup.getContentView().findViewById(R.id.rv_city);
        // The popup opens on the first province and lists its cities after a leading 全部 entry.
        assertEquals(List.of("四川省", "广东省"), MainScreen.texts(provinces));
        assertEquals(List.of("全部", "成都市", "德阳市", "绵阳市"), MainScreen.texts(cities));

        // Tapping index 1 selects the second province, 广东省.
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of("全部", "广州市", "深圳市", "佛山市"), MainScreen.texts(cities));
        int loads = goodsRequests().size();
        // For example, in the list 全部, 广州市, 深圳市, 佛山市, index 2 is 深圳市, because 全部 takes index 0.
        cities.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(popup.isShowing());
        assertEquals("深圳市", home.binding.tvCity.getText().toString());
        TestServer.waitFor(() -> goodsRequests().size() > loads && tabList(0).size() > 0);
        // The first goods request after the pick, at index loads, carries the new city's code.
        assertEquals("440300", goodsRequests().get(loads).get("cityCode").getAsString());
        // The pick is stored in preferences as well as shown on screen.
        assertEquals("440300", DateUtil.getString("city_code", ""));
    }

    @Test
    public void theTabsListTheCitysGoodsWithLoadMoreByTwentyAndPullToRefresh() throws Exception {
        openWithDefaultCity();
        GoodsFragment nearby = tab(0);
        // The first page holds 20 goods.
        assertEquals(20, nearby.binding.rvGoods.getAdapter().getItemCount());
        assertTrue(goodsRequests().stream().anyMatch(r -> r.get("filterStatus").getAsString().equals("VICINITY")));

        int before = goodsRequests().size();
        MainScreen.pull(nearby.binding.refreshLayout, "mLoadMoreListener");
        // 24 rows is the first 20 plus the 4 rows of page 2.
        TestServer.waitFor(() -> nearby.binding.rvGoods.getAdapter().getItemCount() == 24);
        // The request at index before is the load-more request, and it asks for page 2.
        assertEquals(2, goodsRequests().get(before).get("pageNum").getAsInt());

        home.binding.tabLayout.getTabAt(1).select();
        // the pager scrolls to the tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> tabList(1).size() > 0);
        assertTrue(goodsRequests().stream().anyMatch(r -> r.get("filterStatus").getAsString().equals("HOT")));

        int loads = goodsRequests().size();
        // The top-level pull refreshes only the tab on screen, which is why the next request asks
        // for HOT.
        MainScreen.pull(home.binding.smartRefresh, "mRefreshListener");
        TestServer.waitFor(() -> goodsRequests().size() > loads);
        JsonObject again = goodsRequests().get(loads);
        assertEquals("HOT", again.get("filterStatus").getAsString());
        // The refresh starts again from page 1.
        assertEquals(1, again.get("pageNum").getAsInt());
    }

    @Test
    public void aCategoryOptionFiltersTheLists() {
        openWithDefaultCity();
        assertEquals(View.VISIBLE, home.binding.clOption.getVisibility());
        OptionFragment page = (OptionFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OptionFragment).findFirst().get();
        RecyclerView cells = page.binding.secondaryList;
        // This lays the option cells out so the view holder below exists.
        MainScreen.texts(cells);
        int loads = goodsRequests().size();
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.waitFor(() -> goodsRequests().size() > loads);
        assertEquals("1", goodsRequests().get(loads).get("classify").getAsString());
        // After filtering, the first tab has fewer goods than a full page of 20.
        TestServer.waitFor(() -> tab(0).binding.rvGoods.getAdapter().getItemCount() < 20);
    }

    @Test
    public void anEmptyCityShowsItsEmptyText() {
        // The stored province code makes the popup open on that province's city list.
        DateUtil.putString("province_code", "510000");
        openWithDefaultCity();
        home.binding.llLocation.performClick();
        RecyclerView cities = home.mCityListPopup.getContentView().findViewById(R.id.rv_city);
        MainScreen.texts(cities);
        cities.findViewHolderForAdapterPosition(2).itemView.performClick(); // 德阳市: no studios
        TestServer.waitFor(() -> tab(0).binding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals("当前城市暂无数据", tab(0).binding.tvEmpty.getText().toString());
        // With no goods, the list adapter is empty and the empty text shows instead.
        assertEquals(0, tab(0).binding.rvGoods.getAdapter().getItemCount());
    }

    @Test
    public void aGoodsTapOpensItsDetail() {
        openWithDefaultCity();
        RecyclerView list = tab(0).binding.rvGoods;
        MainScreen.texts(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The expected id is read from the adapter's own data, so the test does not depend on
        // which goods the server lists first.
        int first = ((com.lorvovex.app.ui.home.adapter.GoodsAdapter) list.getAdapter()).goodsList.get(0).getId();
        assertEquals(first, intent.getIntExtra("goods_id", 0));
    }

    @Test
    public void aFailedLoadShowsTheMessageAndStepsThePageBack() throws Exception {
        openWithDefaultCity();
        GoodsFragment nearby = tab(0);
        // With the server stopped, the load-more request for page 2 fails.
        server.stop();
        try {
            MainScreen.pull(nearby.binding.refreshLayout, "mLoadMoreListener");
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            // The page number steps back to 1 after the failed attempt at page 2, and the 20 rows
            // already shown remain.
            assertEquals(1, nearby.presenter.pageNum);
            assertEquals(20, nearby.binding.rvGoods.getAdapter().getItemCount());
        } finally {
            // The server is restarted in finally so that later tests have one even if an assertion
            // fails.
            TestServer.restart();
        }
    }
}
