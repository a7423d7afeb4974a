package mine;

import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh and load-more callbacks of the complaint list.
 */
public final class ComplaintRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Sends both pull-to-refresh and load-more to ComplaintActivity.loadFeedback with opposite
     * flags.
     */
    public final ComplaintActivity activity;

    public ComplaintRefreshListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        // Load-more passes false to loadFeedback.
        activity.loadFeedback(false);

    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        // Refresh passes true to loadFeedback.
        activity.loadFeedback(true);

    }
}
