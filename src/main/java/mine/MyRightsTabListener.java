/*
 * Styles the text of a TabLayout tab's custom view as its selection changes. The newly selected
 * tab's text takes the activity's selected colour in bold, and the tab left behind returns to the
 * normal colour and weight. Both colours are read from the activity on each callback, so they
 * reflect the activity's current values.
 */
package mine;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.mine.activity.MyRightsActivity;
import com.google.android.material.tabs.TabLayout;

// 选项卡的选择监听器
public final class MyRightsTabListener implements TabLayout.OnTabSelectedListener {
    public final MyRightsActivity activity;

    public MyRightsTabListener(MyRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 当选项卡被选择时
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                // Only tabs with a custom view holding a child with the id tab_text are restyled;
                // other tabs are left as they are.
                TextView textView = customView.findViewById(R.id.tab_text);
                if (textView != null) {
                    textView.setTextColor(activity.selectedColor);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // 当选项卡被取消选择时
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tab_text);
                if (textView != null) {
                    textView.setTextColor(activity.normalColor);
                    // 恢复字体样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    /**
     * Reselecting a tab that is already selected leaves its style unchanged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // 当选项卡被重新选择时
    }
}
