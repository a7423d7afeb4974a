/*
 * Handles clicks on the studio-area screen, and the int type passed at construction picks the
 * action: 0 closes the activity, 1 dials the activity's contactPhone, 2 opens a bottom popup
 * listing the installed map apps, and any other value dismisses that popup. The popup is built on
 * the first request and kept on the activity as selectPop, with its adapter as optionAdapter, so
 * later requests only rebuild mapNames and refresh. The popup's cancel button gets its own
 * instance of this class with type 3, which lands in the dismiss branch. Picks from the list go to
 * StudioAreaSelectPopHandler.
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

import common.CommonUtils;

import app.ui.listener.PopupDismissListener;

import app.util.MiscUtils;

import com.lorvovex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class StudioAreaClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click; only 0, 1 and 2 have their own branches.
     */
    public final int type;
    /**
     * Every branch reads from or writes to this activity, including the popup and adapter it
     * caches.
     */
    public final StudioAreaActivity activity;

    public StudioAreaClickListener(StudioAreaActivity studioAreaActivity, int type) {
        this.type = type;
        this.activity = studioAreaActivity;
    }

    @Override
    public final void onClick(View view) {
        StudioAreaActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                CommonUtils.callPhone(activity, activity.contactPhone);
                return;
            }
            case 2: {
                // Offer only the map apps that are installed on the device
                ArrayList availableMaps = activity.mapNames;
                // Clearing first keeps repeated clicks from adding the same map name again.
                availableMaps.clear();
                // mapAppNames is read by position, so it needs at least three entries, and entry
                // 0, 1 and 2 each pair with one of the three package checks below. The checks run
                // in a fixed order, so that order sets the order of the rows.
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
                // With no matching package installed, a toast is shown and the popup is neither
                // built nor shown.
                if (availableMaps.isEmpty()) {
                    ToastUtil.show("尚未安装地图APP");
                } else {
                    // Built only on the first showing; later clicks reuse the same window, adapter
                    // and listeners.
                    if (activity.selectPop == null) {
                        PopSelectListBinding binding = PopSelectListBinding.inflate(LayoutInflater.from(activity),
                                new ConstraintLayout(App.getInstance()));
                        RecyclerView recyclerView = binding.recyclerView;
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerView.addItemDecoration(new ListDividerDecoration());
                        PopSelectAdapter adapter = new PopSelectAdapter(availableMaps);
                        activity.optionAdapter = adapter;
                        adapter.listener = new StudioAreaSelectPopHandler(activity);
                        recyclerView.setAdapter(adapter);
                        // Type 3 has no branch of its own, so this button falls through to the
                        // default branch and dismisses the popup.
                        binding.cancelButton.setOnClickListener(new StudioAreaClickListener(activity, 3));
                        (activity.selectPop = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)).setOutsideTouchable(true);
                        if (activity.selectPop != null) {
                            activity.selectPop.setAnimationStyle(2131951618);
                        }
                        if (activity.selectPop != null) {
                            // The code 1 given here is the only difference from the dismiss
                            // listener that StudioClickListener sets up.
                            activity.selectPop.setOnDismissListener(new PopupDismissListener(activity, 1));
                        }
                    }
                    // The adapter wraps the same availableMaps list, so refreshing it shows the
                    // newly filtered entries, whatever their count.
                    activity.optionAdapter.notifyDataSetChanged();
                    if (activity.selectPop != null) {
                        // Anchored to the activity's contentLayout at the bottom edge with no
                        // offset.
                        activity.selectPop.showAtLocation(activity.binding.contentLayout, Gravity.BOTTOM, 0, 0);
                    }
                    // Only reached after the popup was asked to show, so the window alpha drops to
                    // 0.6 only when there is a list to pick from.
                    activity.setWindowAlpha(0.6F);
                }
                return;
            }
            default: {
                // Also the branch for any unexpected type value. If the popup was never built it
                // does nothing.
                PopupWindow popupWindow = activity.selectPop;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
        }
    }
}
