/*
 * Passes the refresh layout's load-more gesture on to SearchResultActivity.loadGoods(false). The
 * layout argument is not touched here.
 */
package com.lorvovex.app.ui.home.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more of the search results: asks SearchResultActivity for the next page.
 */
public final class SearchLoadMoreListener implements OnLoadMoreListener {
    public final SearchResultActivity activity;

    public SearchLoadMoreListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.loadGoods(false);
    }
}
