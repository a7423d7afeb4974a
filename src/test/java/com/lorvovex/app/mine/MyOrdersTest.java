/*
 * Drives the order and contract list screens against a server started for each test and logged in
 * as the shared phone number. Orders are seeded through the same ApiService the app uses. Each
 * test opens MyOrderActivity, either directly with an enter_type extra or through the mine tab,
 * then moves its pager to a tab. It reads the OrderFragment registered under the tag "f" plus that
 * position. The tab helper waits for the tab's first page and lays the list out so rows can be
 * found and clicked, and tearDown closes any main screen a test opened through MineTestSupport.
 */
package com.lorvovex.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.TestServer;
import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.mine.activity.ContractDetailActivity;
import com.lorvovex.app.ui.mine.activity.MyOrderActivity;
import com.lorvovex.app.ui.mine.adapter.NewOrderAdapter;
import com.lorvovex.app.ui.mine.adapter.OrderAdapter;
import com.lorvovex.app.ui.mine.bean.OrderBean;
import com.lorvovex.app.ui.mine.fragment.OrderFragment;
import com.lorvovex.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 13: my orders and my contracts by status, with paging, and the contract detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * Replaced in every setUp; tests seed orders through api and inspect what the app sent through
     * server.requests().
     */
    private StubServer server;
    private ApiService api;

    /**
     * The server is started first, then the app is marked as past its start screen so the screens
     * built below open normally, then the login as PHONE runs before the ApiService is fetched.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        MineTestSupport.appStarted();
        TestServer.logIn(MineTestSupport.PHONE);
        api = HttpUtil.getInstance().getApiService();
    }

    /**
     * Destroys the main screen only when fromMineTab opened one; tests that build MyOrderActivity
     * directly leave MineTestSupport.main null, so this does nothing for them.
     */
    @After
    public void tearDown() {
        MineTestSupport.closeMain();
    }

    /**
     * Request parameters for createOrder and createStageOrder, holding only goodsId; a new map is
     * built per call so no request shares mutable params.
     */
    private Map<String, Object> goods(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        return params;
    }

    /** The list of the tab at position, once its first page is in. */
    private RecyclerView tab(MyOrderActivity screen, int position, int rows) {
        // Passing false switches pages without a smooth-scroll animation.
        screen.binding.viewPager.setCurrentItem(position, false);
        // Idling the main looper lets the pager create and attach the fragment for the new
        // position before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup expects each page fragment to be tagged "f" plus its position, e.g. "f2" for
        // the third tab; a different tag would give null and fail on the next line.
        OrderFragment page = (OrderFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        RecyclerView list = page.binding.orderList;
        // The wait needs the exact count, not at least that many; with rows 0 it holds as soon as
        // an adapter is set, which is how the empty-tab test uses it.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Measuring and laying the list out gives it a size, so it creates and binds holders for
        // visible rows before findViewHolderForAdapterPosition is called.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void myOrdersListsEachStatusPagesBy20AndARowOpensTheOrder() {
        // 21 orders of goods 1 plus the paid order below make 22, so the all tab should show 20 on
        // page one and the other 2 only after loading page two.
        for (int i = 0; i < 21; i++) {
            api.createOrder(goods(1)).blockingFirst();
        }
        String paid = api.createOrder(goods(2)).blockingFirst().getData().getOrderId();
        // Only this order is marked paid, which is why the tab at position 2 is later expected to
        // hold exactly one row.
        server.markPaid(paid);
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("enter_type", 1)).setup().get();
        assertEquals(4, screen.binding.tabLayout.getTabCount());

        RecyclerView all = tab(screen, 0, 20);
        OrderFragment page = (OrderFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        // autoLoadMore starts the refresh layout's load-more; idling two seconds gives its
        // animation and the page-two request time to run.
        page.binding.contentRefreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 22 is the 20 rows already shown plus the 2 left on page two.
        TestServer.waitFor(() -> all.getAdapter().getItemCount() == 22);
        // At least one recorded request to the order page path must ask for page 2 of size 20 and
        // contain STUDIO.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/order/c/order/page")
                && r.body().contains("\"pageNum\":2") && r.body().contains("\"pageSize\":20") && r.body().contains("STUDIO")));

        OrderAdapter.MyViewHolder row = (OrderAdapter.MyViewHolder) tab(screen, 2, 1).findViewHolderForAdapterPosition(0);
        assertEquals("已支付", row.payStatus.getText().toString());
        // Tapping the paid row must open ConfirmOrderActivity with enter_type 1 and the same order
        // id that createOrder returned.
        row.itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("enter_type", 0));
        assertEquals(paid, next.getStringExtra("order_id"));
    }

    @Test
    public void aRowReboundToAnOrderOfNoKnownStatusKeepsNoOldBadge() {
        // The first record has status SUCCESS and the second a null status; otherwise both are the
        // same, so only the badge text can differ.
        ArrayList<OrderBean.Record> records = new ArrayList<>();
        records.add(new OrderBean.Record("1", "NO1", "私教体验课", "悦动健身", "SUCCESS", "2024-11-01 10:00:00", null, "99.00", "39.00", "39.00"));
        records.add(new OrderBean.Record("2", "NO2", "私教体验课", "悦动健身", null, "2024-11-01 10:00:00", null, "99.00", "39.00", "39.00"));
        OrderAdapter adapter = new OrderAdapter(records);
        // A bare FrameLayout serves as the parent for inflating the row, with 0 as the view type.
        OrderAdapter.MyViewHolder row = (OrderAdapter.MyViewHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("已支付", row.payStatus.getText().toString());
        // Rebinding the very holder that showed the paid badge checks that a null status resets
        // the text to empty instead of keeping the earlier badge.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.payStatus.getText().toString());
    }

    @Test
    public void aStatusWithoutOrdersShowsTheEmptyView() {
        // No orders are seeded, so tab 3 is expected to load with zero rows and then show its
        // empty view.
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("enter_type", 1)).setup().get();
        tab(screen, 3, 0);
        OrderFragment page = (OrderFragment) screen.getSupportFragmentManager().findFragmentByTag("f3");
        TestServer.waitFor(() -> page.binding.emptyLayout.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void contractsListTheUsersContractsAndOpenTheirDetailAndAlipay() {
        // A stage order is created through the API so the contracts tab has exactly one row to
        // show.
        api.createStageOrder(goods(4)).blockingFirst();
        // Reached through the mine tab's extraMenuLayout item, this screen is expected to show
        // five tabs, where entering with enter_type 1 shows four.
        MyOrderActivity screen = MineTestSupport.fromMineTab(MyOrderActivity.class, b -> b.extraMenuLayout);
        assertEquals(5, screen.binding.tabLayout.getTabCount());
        NewOrderAdapter.MyViewHolder row = (NewOrderAdapter.MyViewHolder) tab(screen, 1, 1).findViewHolderForAdapterPosition(0);
        assertEquals("正常", row.payStatus.getText().toString());
        assertTrue(row.orderNum.getText().toString().startsWith("合约号：SUB"));

        // queryButton is expected to start an ACTION_VIEW intent on an alipays URI; the detail
        // screen's back card must later start the same URI.
        row.queryButton.performClick();
        Intent alipay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertTrue(alipay.getDataString().startsWith("alipays://platformapi/startapp?"));
        row.itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail screen is built from the very intent the row started, so it receives whatever
        // extras the row put in it.
        ContractDetailActivity contract = Robolectric.buildActivity(ContractDetailActivity.class, detail).setup().get();
        TestServer.waitFor(() -> "正常".equals(contract.binding.tvStatus.getText().toString()));
        assertEquals("分12阶段", contract.binding.tvPeriods.getText().toString());
        assertEquals("￥299.00", contract.binding.tvActualPayment.getText().toString());
        // Twelve stage rows match the twelve periods shown in tvPeriods.
        assertEquals(12, contract.binding.rvStagePay.getAdapter().getItemCount());
        contract.binding.cvBack.performClick();
        assertEquals(alipay.getDataString(), shadowOf(contract).getNextStartedActivity().getDataString());
    }
}
