package refresh;

import androidx.annotation.NonNull;

import com.lorvovex.app.ui.shop.ShopFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh and load-more callbacks of the shop list.
 */
public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Pull-to-refresh reloads page 1, pull-up asks for the next page.
     */
    public final ShopFragment fragment;

    public RefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout it) {
        // false keeps the goods already loaded and asks for the next page.
        fragment.requestGoods(false);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout it) {
        // true starts over from page 1.
        fragment.requestGoods(true);
    }
}
