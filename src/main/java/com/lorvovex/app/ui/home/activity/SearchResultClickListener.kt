/*
 * Handles clicks on the search result screen's back button, filter tab and sort tab; the type
 * given at construction picks the branch. Type 0 finishes the activity, type 1 acts as the filter
 * tab and any other value acts as the sort tab. The two tab branches keep activity.activeTab, the
 * tab styling, priceSorting and filterStatus in step, so switching to one tab clears the other
 * tab's state. The filter branch builds its popup once, stores it and its FilterItemAdapter on the
 * activity, and reuses them on later clicks. The sort branch flips the sort direction and then
 * reloads goods.
 */
package com.lorvovex.app.ui.home.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.lorvovex.app.R
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.ActivitySearchResultBinding
import com.lorvovex.app.ui.home.activity.SearchResultActivity.SearchResultFilterPopHandler
import com.lorvovex.app.ui.home.adapter.FilterItemAdapter
import com.lorvovex.app.util.DensityUtil

class SearchResultClickListener(
    private val activity: SearchResultActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                // activeTab 1 means the sort tab is active. Switching to the filter tab restyles
                // both tabs and clears priceSorting and filterStatus.
                if (activity.activeTab == 1) {
                    activity.activeTab = 0
                    activity.binding.tvFilter.setTextColor(Color.WHITE)
                    activity.binding.layoutFilter.setBackgroundResource(R.drawable.tab_indicator)
                    activity.binding.ivFilter.setImageResource(R.drawable.ic_filtrate_white)
                    activity.binding.tvSort.setTextColor(activity.inactiveTabColor)
                    activity.binding.layoutSort.setBackgroundResource(R.drawable.white_trans_34)
                    activity.binding.ivSort.setImageResource(R.drawable.ic_sorting_trans)
                    activity.priceSorting = ""
                    activity.filterStatus = ""
                }
                // The popup and its adapter are built only on the first filter click. Later clicks
                // show the same popup and the same adapter over activity.filterOptions.
                if (activity.filterPopup == null) {
                    // The ConstraintLayout only supplies layout params for inflation. With
                    // attachToRoot false, the inflated view is not added to it.
                    val root = ConstraintLayout(App.getInstance())
                    var rootView = LayoutInflater.from(activity)
                        .inflate(R.layout.pop_item, root, false)
                    val popRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler)
                    // Fails at once, naming the resource, if pop_item has no recycler view.
                    popRecycler ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(R.id.recycler)}"
                    )
                    rootView = rootView as ConstraintLayout
                    activity.filterAdapter = FilterItemAdapter(activity.filterOptions).apply {
                        listener = SearchResultFilterPopHandler(activity)
                    }
                    popRecycler.let {
                        (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        it.layoutManager = LinearLayoutManager(activity)
                        it.adapter = activity.filterAdapter
                    }
                    // The popup is 144dp wide, as tall as its content and focusable, and outside
                    // touches are allowed to reach it.
                    activity.filterPopup = PopupWindow(
                        rootView,
                        DensityUtil.dp2px(144.0f),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    ).apply {
                        isOutsideTouchable = true
                    }
                }
                // Shown on every filter click, anchored under the filter tab, whether or not the
                // tab has just switched.
                activity.filterPopup?.showAsDropDown(activity.binding.layoutFilter)
            }
            else -> {
                // Switching from the filter tab unchecks every filter option, resets the filter
                // label to "默认" and clears filterStatus. sortAscending is kept, so the direction
                // carries over from the last sort.
                if (activity.activeTab == 0) {
                    activity.activeTab = 1
                    activity.binding.tvFilter.setTextColor(activity.inactiveTabColor)
                    activity.binding.layoutFilter.setBackgroundResource(R.drawable.white_trans_34)
                    activity.binding.ivFilter.setImageResource(R.drawable.ic_filtrate_trans)
                    for (bean in activity.filterOptions) {
                        bean.checked = false
                    }
                    activity.binding.tvFilter.text = "默认"
                    activity.filterStatus = ""
                    activity.binding.tvSort.setTextColor(Color.WHITE)
                    activity.binding.layoutSort.setBackgroundResource(R.drawable.tab_indicator)
                }
                // sortAscending is used as the sort direction: true means ASC and false means DESC.
                // From the initial false, the first click sorts ascending.
                activity.sortAscending = !activity.sortAscending
                // Example: the first sort click turns false into true, which gives ASC with the up
                // arrow, and the second click gives DESC. Going to the filter tab and back
                // continues from the last value, so after ASC the next sort click gives DESC.
                if (activity.sortAscending) {
                    activity.priceSorting = "ASC"
                    activity.binding.ivSort.setImageResource(R.drawable.ic_sorting_white_up)
                } else {
                    activity.priceSorting = "DESC"
                    activity.binding.ivSort.setImageResource(R.drawable.ic_sorting_white_down)
                }
                // Only the sort branch calls loadGoods here, and it does so after priceSorting is
                // set. The filter branch issues no load of its own.
                activity.loadGoods(true)
            }
        }
    }
}
