package mine;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.databinding.TabTextMyOrderBinding;
import com.lorvovex.app.ui.mine.activity.MyOrderActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.Serializable;
import java.util.Comparator;

/**
 *
 *
 * 获取tab标签
 */
public final class MyOrderTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, g4.a_2 {

    /**
     * The fields are typed Object because each interface uses them differently: an activity and
     * title array for tabs, a comparator and a value for test.
     */
    public final Object activity;
    public final Object titles;

    public MyOrderTabConfigurator(Object activity, Serializable titles) {

        this.activity = activity;
        this.titles = titles;

    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        MyOrderActivity myOrderActivity = (MyOrderActivity) activity;
        String[] strArr = (String[]) titles;
        int defaultValue = MyOrderActivity.DEFAULT_VALUE;
        TabTextMyOrderBinding binding = TabTextMyOrderBinding.inflate(LayoutInflater.from(myOrderActivity), new ConstraintLayout(myOrderActivity));
        // The titles array needs an entry for every tab position, or this throws.
        binding.tabText.setText(strArr[position]);
        tab.setCustomView(binding.tabTextView);



    }

    @Override
    public final boolean test(Object obj) {
        // Passes when the comparator ranks obj at or above the stored value.
        return ((Comparator) activity).compare(obj, titles) >= 0;
    }
}
