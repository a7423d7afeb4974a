package mine;

import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refresh and load-more callbacks of the complaint list.
 */
public final class ComplaintRefreshListener implements t3.e, t3.d_2 {

    /**
     * Sends both pull-to-refresh and load-more to ComplaintActivity.loadFeedback with opposite
     * flags.
     */
    public final ComplaintActivity activity;

    public ComplaintRefreshListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(q3.d_2 it) {
        int defaultIndex = ComplaintActivity.DEFAULT_INDEX;
        ComplaintActivity complaintActivity = activity;
        // Callback a passes false to loadFeedback.
        complaintActivity.loadFeedback(false);

    }

    @Override
    public final void b(SmartRefreshLayout it) {
        int defaultIndex = ComplaintActivity.DEFAULT_INDEX;
        ComplaintActivity complaintActivity = activity;
        // Callback b passes true to loadFeedback.
        complaintActivity.loadFeedback(true);

    }
}
