/*
 * Connects the order list's refresh layout to OrderFragment.loadData. One instance serves as both
 * the pull-to-refresh and the load-more listener, and the flag tells loadData whether to start
 * over.
 */
package listener;

import androidx.annotation.NonNull;

import com.lorvovex.app.ui.mine.fragment.OrderFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads the order list from page 1; load-more asks for the next page.
 */
public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final OrderFragment fragment;

    public RefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page rather than a reload.
        fragment.loadData(false);
    }
}
