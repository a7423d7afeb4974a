/*
 * Gives TabLayoutMediator a custom view for each tab of MyOrderActivity. Each call inflates a
 * fresh text view and sets the title stored at the tab's position.
 */
package mine;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.databinding.TabTextMyOrderBinding;
import com.lorvovex.app.ui.mine.activity.MyOrderActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Serializable;

/**
 *
 *
 * 获取tab标签
 */
public final class MyOrderTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The activity and the tab titles.
     */
    public final Object activity;
    /**
     * Both fields are Object. onConfigureTab casts them to MyOrderActivity and String[], so the
     * constructor must get exactly those. titles needs an entry for every tab position, or the
     * array index throws.
     */
    public final Object titles;

    public MyOrderTabConfigurator(Object activity, Serializable titles) {

        this.activity = activity;
        this.titles = titles;

    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        MyOrderActivity myOrderActivity = (MyOrderActivity) activity;
        String[] tabTitles = (String[]) titles;
        TabTextMyOrderBinding binding = TabTextMyOrderBinding.inflate(LayoutInflater.from(myOrderActivity), new ConstraintLayout(myOrderActivity));
        binding.tabText.setText(tabTitles[position]);
        // The text view itself, not the inflated root, becomes the tab's custom view.
        tab.setCustomView(binding.tabText);



    }
}
