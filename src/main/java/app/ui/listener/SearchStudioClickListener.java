package app.ui.listener;

import android.view.View;

import com.lorvovex.app.ui.home.activity.SearchResultActivity;
import com.lorvovex.app.ui.home.bean.GoodsBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens one of the first three studios in a list; the list must hold more entries than the index
 * used.
 */
public final class SearchStudioClickListener implements View.OnClickListener {
    // index of the studio in the list; 2 for any other value
    public final int type;
    public final SearchResultActivity activity;
    public final List studios;

    public SearchStudioClickListener(SearchResultActivity searchResultActivity, List list, int i) {
        this.type = i;
        this.activity = searchResultActivity;
        this.studios = list;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        List list2 = this.studios;
        SearchResultActivity searchResultActivity2 = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(searchResultActivity2, "this$0");
                // Index 0 throws IndexOutOfBoundsException on an empty list.
                searchResultActivity2.navigateToStudio(((GoodsBean.Studio) list2.get(0)).getId());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(searchResultActivity2, "this$0");
                searchResultActivity2.navigateToStudio(((GoodsBean.Studio) list2.get(1)).getId());
                return;
            default:
                Intrinsics.checkNotNullParameter(searchResultActivity2, "this$0");
                // Any type other than 0 or 1 reads index 2, which needs at least three studios.
                searchResultActivity2.navigateToStudio(((GoodsBean.Studio) list2.get(2)).getId());
                return;
        }
    }
}
