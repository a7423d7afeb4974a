/*
 * Robolectric tests of MainActivity's shop tab, fed by a StubServer that TestServer starts and
 * that records every request. setUp opens the main screen and waits until the home tab shows the
 * city 成都市. It then selects tab 1 and waits until the shop list holds four rows. The tests read
 * the list through rows() and the JSON bodies of the shop requests through shopRequests().
 * tearDown destroys the activity and clears sticky EventBus events so none reach the next test.
 */
package com.lorvovex.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvovex.app.R;
import com.lorvovex.app.MainScreen;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.HomeFragment;
import com.lorvovex.app.ui.home.activity.SearchActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.app.ui.shop.ShopFragment;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop tab (MainActivity's second tab) against the stand-in server, on the city the home tab
 * chose.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;
    private ShopFragment shop;

    @Before
    public void setUp() {
        server = TestServer.start();
        // commit() writes first_start as false synchronously, so the flag is stored before
        // MainScreen.open creates the activity.
        DateUtil.prefs().edit().putBoolean("first_start", false).commit();
        controller = MainScreen.open(0);
        activity = controller.get();
        home = MainScreen.tab(activity, HomeFragment.class);
        // getText() returns a CharSequence, so contentEquals compares its characters instead of
        // String identity.
        TestServer.waitFor(() -> "成都市".contentEquals(home.binding.tvCity.getText()));
        // the shop tab is created after the city was chosen
        activity.binding.tabLayout.getTabAt(1).select();
        shop = MainScreen.tab(activity, ShopFragment.class);
        // Each studio row gives three texts, which the first test reads as name, distance and
        // district, so 4 * 3 texts means four studios have arrived.
        TestServer.waitFor(() -> rows().size() == 4 * 3);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private List<String> rows() {
        return MainScreen.texts(shop.binding.recyclerView);
    }

    private List<JsonObject> shopRequests() {
        // Keeps only calls to the shop list path and parses each body as a JSON object, oldest
        // first, so index 0 is the request setUp waited for.
        return server.requests().stream().filter(r -> r.path().equals("/goods/c/app/goods/good/shop"))
                .map(r -> JsonParser.parseString(r.body()).getAsJsonObject()).collect(Collectors.toList());
    }

    @Test
    public void aTabCreatedAfterTheCityMatchListsTheCitysStudios() {
        List<String> rows = rows();
        assertEquals("悦动健身", rows.get(0));
        // Only the form of the distance is fixed: digits, one decimal and km, e.g. 距离您3.2km.
        assertTrue(rows.get(1).matches("距离您\\d+\\.\\dkm"));
        assertEquals("锦江区", rows.get(2));
        JsonObject request = shopRequests().get(0);
        assertEquals("510100", request.get("cityCode").getAsString());
        assertEquals(1, request.get("pageNum").getAsInt());
        assertEquals(20, request.get("pageSize").getAsInt());
        assertEquals(View.GONE, shop.binding.layoutEmpty.emptyView.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsPageOneAndPullingUpAsksForTheNextPage() throws Exception {
        MainScreen.pull(shop.binding.refreshLayout, "mLoadMoreListener");
        TestServer.waitFor(() -> shopRequests().size() == 2);
        // The second request asks for page 2, yet the list still holds four rows, so that page
        // added none.
        assertEquals(2, shopRequests().get(1).get("pageNum").getAsInt());
        assertEquals(4, rows().size() / 3);

        // Refreshing asks for page 1 again and the count stays at 4; adding the page to the old
        // rows would have given 8.
        MainScreen.pull(shop.binding.refreshLayout, "mRefreshListener");
        TestServer.waitFor(() -> shopRequests().size() == 3);
        assertEquals(1, shopRequests().get(2).get("pageNum").getAsInt());
        assertEquals(4, rows().size() / 3);
    }

    @Test
    public void anEmptyCityShowsTheEmptyView() {
        home.binding.llLocation.performClick();
        RecyclerView cities = home.mCityListPopup.getContentView().findViewById(R.id.rv_city);
        MainScreen.texts(cities);
        // Position 2 is 德阳市, for which the server returns no studios.
        cities.findViewHolderForAdapterPosition(2).itemView.performClick(); // 德阳市
        TestServer.waitFor(() -> shop.binding.layoutEmpty.emptyView.getVisibility() == View.VISIBLE);
        // The newest shop request carries the new city's code, so picking a city on the home tab
        // reloads the shop tab.
        assertEquals("510600", shopRequests().get(shopRequests().size() - 1).get("cityCode").getAsString());
        assertEquals(0, shop.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheStudiosAreaAndTheSearchBarOpensSearch() {
        shop.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity hands back each started intent once, so the later call sees only
        // the search screen's intent.
        Intent area = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudioAreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("1001", area.getStringExtra("studio_id"));

        shop.binding.textView.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPageStepsThePageCounterBack() throws Exception {
        server.stop();
        try {
            MainScreen.pull(shop.binding.refreshLayout, "mLoadMoreListener");
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            // pageNum went to 2 for the failed attempt and is back at 1, so the next pull up asks
            // for page 2 again; the four rows stay.
            assertEquals(1, shop.pageNum);
            assertEquals(4, rows().size() / 3);
        } finally {
            // In finally, so the server comes back even when an assert fails and later tests still
            // find it.
            TestServer.restart();
        }
    }
}
