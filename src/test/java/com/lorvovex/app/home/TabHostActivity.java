package com.lorvovex.app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the main screen's tab fragments for the tests, one container each, as MainActivity
 * does.
 */
public class TabHostActivity extends AppCompatActivity {

    public final int[] containers = {View.generateViewId(), View.generateViewId()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int id : containers) {
            FrameLayout container = new FrameLayout(this);
            container.setId(id);
            root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
        }
        setContentView(root);
    }

    public void show(int slot, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containers[slot], fragment).commitNow();
    }

    /** The texts a view shows, after a layout pass. */
    public static List<String> texts(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void pull(SmartRefreshLayout layout, String listenerField) throws Exception {
        Field field = SmartRefreshLayout.class.getDeclaredField(listenerField);
        field.setAccessible(true);
        Object listener = field.get(layout);
        if (listenerField.equals("mRefreshListener")) {
            ((OnRefreshListener) listener).onRefresh(layout);
        } else {
            ((OnLoadMoreListener) listener).onLoadMore(layout);
        }
    }
}
