/*
 * Handles clicks on the studio screen, with the int type chosen at construction as the switch key:
 * 0 closes the activity, 1 filters the known map apps down to the installed ones and shows them in
 * a bottom popup, and any other value dismisses that popup. The popup, its RecyclerView adapter
 * and its listeners are created once and cached on the activity as selectPop and optionAdapter.
 * Each later request refills mapNames in place and notifies the cached adapter. The popup's cancel
 * button reuses this class with type 2 to reach the dismiss branch, and row picks go to
 * StudioSelectPopHandler.
 */
package com.lorvovex.app.ui.home.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.PopSelectListBinding;
import com.lorvovex.app.ui.mine.adapter.PopSelectAdapter;
import com.lorvovex.app.widget.ListDividerDecoration;

import app.ui.listener.PopupDismissListener;

import app.util.MiscUtils;

import com.lorvovex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class StudioClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. Values other than 0 and 1, such as the 2 used for the cancel
     * button, all dismiss the popup.
     */
    public final int type;
    public final StudioActivity activity;

    public StudioClickListener(StudioActivity studioActivity, int type) {
        this.type = type;
        this.activity = studioActivity;
    }

    @Override
    public final void onClick(View view) {
        StudioActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Offer only the map apps that are installed on the device
                ArrayList availableMaps = activity.mapNames;
                // Emptied before the checks, because the same list object persists across clicks.
                availableMaps.clear();
                // Indices 0 to 2 are read without bounds checks, so mapAppNames must hold at least
                // three names, ordered to match the three package checks.
                List mapList = activity.mapAppNames;
                if (MiscUtils.isPackageInstalled("com.autonavi.minimap")) {
                    availableMaps.add(mapList.get(0));
                }
                if (MiscUtils.isPackageInstalled("com.baidu.BaiduMap")) {
                    availableMaps.add(mapList.get(1));
                }
                if (MiscUtils.isPackageInstalled("com.tencent.map")) {
                    availableMaps.add(mapList.get(2));
                }
                // When none of the three packages is installed, the user only sees a toast.
                if (availableMaps.isEmpty()) {
                    ToastUtil.show("尚未安装地图APP");
                } else {
                    // A null selectPop means this is the first showing, so the binding, list and
                    // window are created now and cached on the activity.
                    if (activity.selectPop == null) {
                        PopSelectListBinding binding = PopSelectListBinding.inflate(LayoutInflater.from(activity),
                                new ConstraintLayout(App.getInstance()));
                        RecyclerView recyclerView = binding.recyclerView;
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerView.addItemDecoration(new ListDividerDecoration());
                        // The adapter is built over mapNames, which this method keeps refilling on
                        // later clicks.
                        PopSelectAdapter adapter = new PopSelectAdapter(availableMaps);
                        activity.optionAdapter = adapter;
                        adapter.listener = new StudioSelectPopHandler(activity);
                        recyclerView.setAdapter(adapter);
                        // Type 2 falls into the default branch, so the cancel button closes the
                        // popup.
                        binding.cancelButton.setOnClickListener(new StudioClickListener(activity, 2));
                        (activity.selectPop = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)).setOutsideTouchable(true);
                        if (activity.selectPop != null) {
                            activity.selectPop.setAnimationStyle(2131951618);
                        }
                        if (activity.selectPop != null) {
                            // The dismiss listener gets the activity and code 0, while
                            // StudioAreaClickListener passes 1.
                            activity.selectPop.setOnDismissListener(new PopupDismissListener(activity, 0));
                        }
                    }
                    // The whole list is signalled, as the count may differ from the last showing.
                    activity.optionAdapter.notifyDataSetChanged();
                    if (activity.selectPop != null) {
                        // The list slides up from the screen bottom.
                        activity.selectPop.showAtLocation(activity.binding.contentLayout, Gravity.BOTTOM, 0, 0);
                    }
                    // The alpha of 0.6 is set right after showing and is skipped in the toast
                    // branch.
                    activity.setWindowAlpha(0.6F);
                }
                return;
            }
            default: {
                // Does nothing when the popup has not been created yet.
                PopupWindow popupWindow = activity.selectPop;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
        }
    }
}
