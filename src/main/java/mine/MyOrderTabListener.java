/*
 * Restyles a tab's custom text when the selection changes. The selected tab becomes bold in the
 * activity's selectedColor, the unselected one returns to normal weight in normalColor, and
 * reselecting does nothing.
 */
package mine;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.app.ui.mine.activity.MyOrderActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 切换tab的监听事件，更改选中颜色
 */
public final class MyOrderTabListener implements TabLayout.OnTabSelectedListener {

    public final MyOrderActivity activity;

    public MyOrderTabListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab, a tab without a custom view, or a custom view without the looked-up id is
        // skipped, and it keeps whatever style it already had.
        if (tab != null){
            View customView = tab.getCustomView();
            if (customView != null) {
                // Both callbacks look up the same id, so the selected and unselected styles apply
                // to the same text view.
                TextView textView = customView.findViewById(2131296933);
                if (textView != null) {
                    textView.setTextColor(activity.selectedColor);
//                    定义文本样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

        if (tab != null){
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(2131296933);
                if (textView != null){
                    // The colours are read from the activity on every switch, so a new value takes
                    // effect on the next selection change.
                    textView.setTextColor(activity.normalColor);
//                    NORMAL 默认样式的字体（不粗体），ITALIC 斜体
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }

        }

    }
}
