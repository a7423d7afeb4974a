/*
 * Lists complaint records page by page in a refreshable list and opens ComplaintDetailActivity
 * with the tapped row's id. initView registers for events and attaches the click and refresh
 * listeners, and initData builds the adapter over records and starts a refresh. loadFeedback
 * requests a page off the main thread and hands the reply to ResultCallback with the reset flag.
 * onFeedbackLoaded merges a page into records, toggles the empty view and ends the refresh state,
 * and an event with code 114 scrolls to the top and refreshes again.
 */
package com.lorvovex.app.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.presenter.ResultCallback
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.RxLifecycleUtil
import com.lorvovex.app.databinding.ActivityComplaintBinding
import com.lorvovex.app.ui.base.BaseActivity
import com.lorvovex.app.ui.mine.adapter.ComplaintAdapter
import com.lorvovex.app.ui.mine.bean.FeedbackBean
import app.identifier.oaid.IdentifierHelper
import app.ui.event.EventMessage
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import mine.ComplaintClickListener
import mine.ComplaintRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.BasePresenter

class ComplaintActivity : BaseActivity<ActivityComplaintBinding, BasePresenter<*>>() {
    /**
     * Page sent with the latest request: 1 on a reset, otherwise one past the full pages already
     * held, so 40 rows give page 3.
     */
    var pageNum = 1
    @JvmField
    var popupWindow: PopupWindow? = null
    lateinit var mAdapter: ComplaintAdapter
    /**
     * The same list is handed to the adapter and read by the row click listener, so it is cleared
     * and appended in place and never reassigned.
     */
    val records = ArrayList<FeedbackBean.Record>()

    override fun initData() {
        mAdapter = ComplaintAdapter(records).apply {
            // Receives the clicked row position and looks up that record's complainRecordId to
            // pass as the "id" extra.
            listener = {
                startActivity(
                    Intent(
                        this@ComplaintActivity, ComplaintDetailActivity::class.java
                    ).putExtra("id", records[it].complainRecordId)
                )
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        // Registration makes onMessageEvent receive EventMessage events on the main thread while
        // the activity is registered.
        EventBus.getDefault().register(this)

        binding.recyclerView?.setHasFixedSize(true)
        binding.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding.newComplaintButton?.setOnClickListener(ComplaintClickListener(this, 0))
        binding.historyButton?.setOnClickListener(ComplaintClickListener(this, 1))
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(ComplaintRefreshListener(this@ComplaintActivity))
            setOnLoadMoreListener(ComplaintRefreshListener(this@ComplaintActivity))
        }
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityComplaintBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Other codes are ignored; scrolling first keeps the reloaded first page in view.
        if (event.code == 114) {
            binding.recyclerView.scrollToPosition(0)
            binding.refreshLayout.autoRefresh()
        }
    }

    fun loadFeedback(reset: Boolean) {
        // A refresh asks for the first page of 20, a load-more for the page after the rows shown.
        pageNum = if (reset) 1 else records.size / 20 + 1
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // composed with RxLifecycleUtil.bindLifecycle(this).
        HttpUtil.getInstance().getApiService().getFeedback(hashMapOf<String, Any>("pageNum" to pageNum, "pageSize" to 20))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(ResultCallback(2, reset, this))
    }

    fun onFeedbackLoaded(reset: Boolean, bean: FeedbackBean?) {
        // A null bean leaves records untouched, so a failed refresh keeps the old rows instead of
        // clearing them.
        bean?.let {
            if (reset) records.clear()
            records.addAll(it.records)
            mAdapter.notifyDataSetChanged()
        }
        // The empty view appears only when a reset ends with no rows; an empty load-more takes the
        // else branch.
        if (reset && records.isEmpty()) {
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.finishRefreshWithNoMoreData()
        } else {
            binding.emptyLayout.emptyView.visibility = View.GONE
            // The first argument is true while rows remain below total, e.g. 40 of 45 gives true
            // and 45 of 45 gives false; a null bean compares against Int.MAX_VALUE, so it is true.
            IdentifierHelper.getInstance().finishRefresh(
                records.size < (bean?.total ?: Int.MAX_VALUE), reset, binding.refreshLayout, this, null
            )
        }
    }
}
