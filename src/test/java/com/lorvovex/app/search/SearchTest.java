/*
 * Exercises the search entry screen and the results screen against a freshly started server,
 * checking both what they show and the JSON bodies the app sends. SearchActivity loads hot words
 * once and shows them as tags plus a hint. A tag, a typed word, or Enter on an empty box that has
 * a hint starts SearchResultActivity with a keyword extra. The result tests open that screen
 * directly with a keyword. They read the recorded goodsList bodies in the order they were sent, so
 * index 0 is the first load and each load-more, filter or sort step adds the next index.
 */
package com.lorvovex.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.TestServer;
import com.lorvovex.app.databinding.ActivitySearchBinding;
import com.lorvovex.app.databinding.ActivitySearchResultBinding;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;
import com.lorvovex.app.ui.home.activity.SearchActivity;
import com.lorvovex.app.ui.home.activity.SearchResultActivity;
import com.lorvovex.app.ui.home.activity.StudioAreaActivity;
import com.lorvovex.stubserver.StubServer;

import app.identifier.oaid.IdentifierHelper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: hot words and keyword search with filter, sort and paging, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    /**
     * A new IdentifierHelper with type 0 replaces any instance left by an earlier test, so screens
     * open as they do once past the start screen.
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        IdentifierHelper.instance = new IdentifierHelper();
        IdentifierHelper.instance.type = 0;
    }

    /**
     * Bodies of recorded requests whose path ends with path, kept in the order the server received
     * them; the tests index this list by call order.
     */
    private List<String> bodies(String path) {
        return server.requests().stream().filter(r -> r.path().endsWith(path)).map(StubServer.Recorded::body).collect(Collectors.toList());
    }

    /**
     * Only the key release is dispatched, so the screens must act on ACTION_UP of Enter.
     */
    private static void enter(View view) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static SearchActivity openSearch() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
    }

    private static SearchResultActivity openResults(String keyword) {
        Intent intent = new Intent().putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static ActivitySearchResultBinding binding(SearchResultActivity activity) {
        return (ActivitySearchResultBinding) activity.binding;
    }

    /**
     * An exact width of 1080 and up to 20000 in height give room for a whole page of rows, so
     * getChildAt can reach rows past the first screenful; layout then uses whatever height the
     * measure chose.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void searchScreenShowsHotWordsAsTagsAndASeekWordAsHint() {
        SearchActivity activity = openSearch();
        ActivitySearchBinding b = (ActivitySearchBinding) activity.binding;
        TestServer.waitFor(() -> b.layoutHotWord.getChildCount() > 0);

        // Exactly six tags with 瑜伽 first, and the hint must be one of the three seek words the
        // server offers.
        assertEquals(6, b.layoutHotWord.getChildCount());
        assertEquals("瑜伽", ((TextView) b.layoutHotWord.getChildAt(0)).getText().toString());
        assertTrue(List.of("瑜伽体验课", "游泳月卡", "私教体验").contains(b.etSearch.getHint().toString()));
        // The hot words and hint must come from a single getEsearch request, not one per use.
        assertEquals(1, server.requests().stream().filter(r -> r.path().endsWith("goods/open/getEsearch")).count());
    }

    @Test
    public void aTagATypedWordOrEnterOnTheHintOpensTheResults() {
        SearchActivity activity = openSearch();
        ActivitySearchBinding b = (ActivitySearchBinding) activity.binding;
        TestServer.waitFor(() -> b.layoutHotWord.getChildCount() > 0);

        // The tag at index 1 passes its own text, 游泳, as the keyword.
        b.layoutHotWord.getChildAt(1).performClick();
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("游泳", tag.getStringExtra("keyword"));

        // Leading and trailing spaces are trimmed, so "  街舞 " is sent as "街舞".
        b.etSearch.setText("  街舞 ");
        enter(b.etSearch);
        assertEquals("街舞", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));

        // With an empty box, Enter falls back to the current hint as the keyword.
        b.etSearch.setText("");
        enter(b.etSearch);
        assertEquals(b.etSearch.getHint().toString(), shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void aFailedTagCallLeavesNoHintSoAnEmptyOrBlankBoxAsksForText() {
        // With the server stopped, the hot-word call fails: a toast appears, no tags are added and
        // no hint is set.
        server.stop();
        try {
            SearchActivity activity = openSearch();
            ActivitySearchBinding b = (ActivitySearchBinding) activity.binding;
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(0, b.layoutHotWord.getChildCount());

            // Without a hint, an empty box and a blank box each toast 请输入搜索内容 and start no screen;
            // the blank box is also cleared.
            enter(b.etSearch);
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            b.etSearch.setText("   ");
            enter(b.etSearch);
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            assertEquals("", b.etSearch.getText().toString());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            // Called in finally so the server comes back even when an assertion above fails.
            TestServer.restart();
        }
    }

    @Test
    public void resultsListMatchingGoodsOfTheProvinceAndLoadMoreBy20() {
        SearchResultActivity activity = openResults("成都");
        ActivitySearchResultBinding b = binding(activity);
        // The first page counts as loaded once exactly 20 goods are in the list.
        TestServer.waitFor(() -> activity.getGoodsList().size() == 20);
        String first = bodies("homepage/goodsList").get(0);
        // The first request must carry the keyword, isIndex false, province code 510000, filter
        // VICINITY, and page 1 of size 20.
        assertTrue(first.contains("\"isIndex\":false") && first.contains("\"searchName\":\"成都\"") && first.contains("\"provinceCode\":\"510000\"")
                && first.contains("\"filterStatus\":\"VICINITY\"") && first.contains("\"pageSize\":20") && first.contains("\"pageNum\":1"));
        assertEquals(20, laidOut(b.rvGoods).getAdapter().getItemCount());

        b.refreshLayout.autoLoadMore();
        // Idling the main looper by 100 ms inside the condition lets load-more callbacks run
        // between checks; 24 is the 20 shown plus 4 from page two.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.getGoodsList().size() == 24;
        });
        assertTrue(bodies("homepage/goodsList").get(1).contains("\"pageNum\":2"));
        // The empty view stays hidden because page two added rows.
        assertEquals(View.GONE, b.layoutEmpty.emptyView.getVisibility());
    }

    @Test
    public void filterAndPriceSortReloadFromPageOne() {
        SearchResultActivity activity = openResults("成都");
        ActivitySearchResultBinding b = binding(activity);
        TestServer.waitFor(() -> activity.getGoodsList().size() == 20);

        b.layoutFilter.performClick();
        RecyclerView options = laidOut(activity.getFilterPopup().getContentView().findViewById(com.lorvovex.app.R.id.recycler));
        assertEquals("最热", ((TextView) options.getChildAt(2)).getText().toString());
        // Picking the option at index 2, 最热, must reload from page 1 with filterStatus HOT and
        // switch the adapter's type to 1.
        options.getChildAt(2).performClick();
        TestServer.waitFor(() -> activity.getGoodsAdapter().type == 1);
        assertTrue(bodies("homepage/goodsList").get(1).contains("\"filterStatus\":\"HOT\""));
        assertTrue(bodies("homepage/goodsList").get(1).contains("\"pageNum\":1"));
        assertEquals("最热", b.tvFilter.getText().toString());
        assertEquals(1, activity.getGoodsAdapter().type);

        // The first sort tap asks for ascending price with an empty filterStatus and resets the
        // filter label to 默认, so the cheapest item, 29.00, comes first.
        b.layoutSort.performClick();
        TestServer.waitFor(() -> activity.getGoodsList().get(0).getPrice().equals("29.00"));
        String asc = bodies("homepage/goodsList").get(2);
        assertTrue(asc.contains("\"priceSorting\":\"ASC\"") && asc.contains("\"filterStatus\":\"\"") && asc.contains("\"pageNum\":1"));
        assertEquals("默认", b.tvFilter.getText().toString());

        // A second tap flips to descending price, making the fourth goodsList request and putting
        // 4800.00 first.
        b.layoutSort.performClick();
        TestServer.waitFor(() -> activity.getGoodsList().get(0).getPrice().equals("4800.00"));
        assertTrue(bodies("homepage/goodsList").get(3).contains("\"priceSorting\":\"DESC\""));
    }

    @Test
    public void upToThreeStudioLogosShowAndATapOpensThatStudiosArea() {
        SearchResultActivity activity = openResults("成都");
        ActivitySearchResultBinding b = binding(activity);
        TestServer.waitFor(() -> activity.getGoodsList().size() == 20);

        // The first and third logo slots being visible means at least three studios are shown.
        assertEquals(View.VISIBLE, b.layoutStudio.getVisibility());
        assertEquals(View.VISIBLE, b.layoutStudio3.getVisibility());
        // The second logo must open StudioAreaActivity with one of the four studio ids the results
        // can carry.
        b.layoutStudio2.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudioAreaActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(List.of("1001", "1002", "1003", "1004").contains(intent.getStringExtra("studio_id")));
    }

    @Test
    public void aGoodsTapOpensItsDetail() {
        SearchResultActivity activity = openResults("游泳");
        ActivitySearchResultBinding b = binding(activity);
        TestServer.waitFor(() -> !activity.getGoodsList().isEmpty());

        laidOut(b.rvGoods).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The goods_id extra must equal the id of the first item in the loaded list.
        assertEquals(activity.getGoodsList().get(0).getId(), intent.getIntExtra("goods_id", 0));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        // A keyword with no matches: the empty view shows, the studio strip is hidden and the list
        // has no rows.
        SearchResultActivity activity = openResults("滑雪");
        ActivitySearchResultBinding b = binding(activity);
        TestServer.waitFor(() -> b.layoutEmpty.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.layoutStudio.getVisibility());
        assertEquals(0, b.rvGoods.getAdapter().getItemCount());
    }
}
