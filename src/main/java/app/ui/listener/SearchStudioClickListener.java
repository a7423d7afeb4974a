/*
 * Opens the studio at a fixed list position from the search results and passes that studio's id to
 * the activity's navigateToStudio.
 */
package app.ui.listener;

import android.view.View;

import com.lorvovex.app.ui.home.activity.SearchResultActivity;
import com.lorvovex.app.ui.home.bean.GoodsBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStudioClickListener implements View.OnClickListener {
    // index of the studio in the list; 2 for any other value
    public final int index;
    public final SearchResultActivity activity;
    public final List studios;

    /**
     * The list is stored by reference and read at click time, not when the listener is built.
     * Index 0 needs one entry and index 1 needs two.
     */
    public SearchStudioClickListener(SearchResultActivity activity, List studios, int index) {
        this.index = index;
        this.activity = activity;
        this.studios = studios;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        List studios = this.studios;
        SearchResultActivity activity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each element is cast to GoodsBean.Studio; an element of another type throws
                // ClassCastException here.
                activity.navigateToStudio(((GoodsBean.Studio) studios.get(0)).getId());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.navigateToStudio(((GoodsBean.Studio) studios.get(1)).getId());
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any index other than 0 or 1 reads index 2, which needs at least three studios.
                activity.navigateToStudio(((GoodsBean.Studio) studios.get(2)).getId());
                return;
        }
    }
}
