/*
 * Shows one status tab of the user's orders as a paged list, backed by one of two data sources
 * picked by the enter type. The new type loads stage records into a NewOrderAdapter; any other
 * type loads studio orders into an OrderAdapter. loadData sends a page request through the
 * presenter, whose pageIndex holds the last page asked for. showOrders and showStageRecords merge
 * a page into the backing list, toggle the empty view and close the refresh layout. Both data
 * lists are mutated in place and shared with their adapters, so clicks read the current contents.
 */
package com.lorvovex.app.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvovex.app.R
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.ResultEntity
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentOrderBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity
import com.lorvovex.app.ui.mine.activity.ContractDetailActivity
import com.lorvovex.app.ui.mine.adapter.NewOrderAdapter
import com.lorvovex.app.ui.mine.adapter.OrderAdapter
import com.lorvovex.app.ui.mine.bean.OrderBean
import com.lorvovex.app.ui.mine.bean.StageRecordBean
import app.identifier.oaid.IdentifierHelper
import io.reactivex.schedulers.Schedulers
import listener.RefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mine.callback.OrderObserver
import app.mine.callback.OrderPresenter
import com.lorvovex.app.util.ColorUtil

class OrderFragment():BaseFragment<FragmentOrderBinding,OrderPresenter>() {
    // Kept in the arguments, so a fragment Android recreates with the no-argument constructor
    // still knows its list.
    constructor(enterType:Int, statusIndex:Int):this() {
        arguments = Bundle().apply { putInt("enter_type", enterType); putInt("status_index", statusIndex) }
    }
    /**
     * Read on each access, so it throws if the no-argument constructor was used without setting
     * arguments.
     */
    private val enterType:Int get() = requireArguments().getInt("enter_type")
    private val statusIndex:Int get() = requireArguments().getInt("status_index")
    /**
     * Filled in initData; loadData indexes it with statusIndex, so it must run after initData and
     * the index must be within the chosen array.
     */
    lateinit var statusArray:Array<String>
    private var orderAdapter:OrderAdapter? = null
    private var newOrderAdapter:NewOrderAdapter? = null
    private val orders = ArrayList<OrderBean.Record>()
    private val stageRecords = ArrayList<StageRecordBean.Record>()

    override fun createPresenter(): OrderPresenter? = OrderPresenter()

    override fun initData() {
        statusArray = App.getInstance().resources.getStringArray(
            if(enterType == TYPE_NEW) R.array.order_status_value_array_new else R.array.order_status_key
        )
        val adapter:RecyclerView.Adapter<*>
        if(enterType == TYPE_NEW){
            adapter = NewOrderAdapter(stageRecords)
            newOrderAdapter = adapter
            // The click position indexes stageRecords at click time, so it must still match the
            // list the adapter is showing.
            adapter.listener = { itemType, position ->
                // Contract page of the Alipay mini program for this order
                val scheme = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pagesStudioOther/contractDetail/index?orderId=${stageRecords[position].orderId}"
                when(itemType){
                    // QUERY hands the scheme to ColorUtil.openScheme. Every other item type opens
                    // the in-app contract page with both the order id and the same scheme.
                    NewOrderAdapter.ItemType.QUERY ->{
                        ColorUtil.openScheme(null,this,scheme)
                    }
                    else ->{
                        startActivity(Intent(context, ContractDetailActivity::class.java)
                            .putExtra("order_id", stageRecords[position].orderId.toString())
                            .putExtra("scheme", scheme))
                    }
                }

            }
        }else{
            adapter = OrderAdapter(orders)
            orderAdapter = adapter
            // ConfirmOrderActivity is opened with enter_type 1 and the clicked order's id.
            adapter.listener = { position->
                startActivity(Intent(context, ConfirmOrderActivity::class.java)
                    .putExtra("enter_type", 1)
                    .putExtra("order_id",orders[position].orderId))
            }
        }
        binding.orderList.adapter = adapter
        // Posting delays the first refresh until the refresh layout has been attached and laid
        // out.
        binding.contentRefreshLayout.post { loadData(true) }
    }

    override fun initView(rootView: View) {
        binding.orderList.setHasFixedSize(true)
        binding.orderList.layoutManager = LinearLayoutManager(context)
        // Content is disabled during both refresh and load more, so the list can't be scrolled or
        // tapped while its backing data is being replaced.
        binding.contentRefreshLayout.setDisableContentWhenRefresh(true)
        binding.contentRefreshLayout.setDisableContentWhenLoading(true)
        binding.contentRefreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.contentRefreshLayout.setOnLoadMoreListener(RefreshListener(this))
    }

    override fun isLazyLoadEnabled(): Boolean=true

    override fun createViewBinding(): ViewBinding = FragmentOrderBinding.inflate(layoutInflater)

    fun loadData(isRefresh:Boolean){
        if(enterType == TYPE_NEW){
            val status = statusArray[statusIndex]
            // Refresh restarts at page 1; load more moves to the next page, e.g. pageIndex 3
            // becomes 4. The assignment on the next line keeps a refresh from leaving a stale
            // higher page behind.
            val pageNum = if(isRefresh) 1 else ++presenter.pageIndex
            presenter.pageIndex = pageNum
            val pageSize = 20
            val map = hashMapOf<String, Any>("orderStatus" to status,"pageNum" to pageNum,"pageSize" to pageSize)
            // Observer mode 1: stage records
            HttpUtil.getInstance().apiService.stageRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindLifecycle<ResultEntity<StageRecordBean>>())
                .subscribe(OrderObserver(presenter,isRefresh,1))
        }else{
            val status = statusArray[statusIndex]
            val pageNum = if(isRefresh) 1 else ++presenter.pageIndex
            presenter.pageIndex = pageNum
            val pageSize = 20
            // Unlike the stage-record request, this one also sends orderType STUDIO.
            val map = hashMapOf<String, Any>("orderStatus" to status,"orderType" to "STUDIO","pageNum" to pageNum,"pageSize" to pageSize)
            // Observer mode 0: orders
            HttpUtil.getInstance().getApiService().myOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindLifecycle<ResultEntity<OrderBean>>())
                .subscribe(OrderObserver(presenter,isRefresh,0))
        }
    }

    fun showOrders(isRefresh:Boolean,data: OrderBean?) {
        // A null page leaves the list as it was, so a failed load keeps what is already shown.
        if(data != null){
            if(isRefresh)orders.clear()
            orders.addAll(data.records)
            orderAdapter?.notifyDataSetChanged()
        }
        // The empty view appears only when a refresh ends with no orders. A load more never shows
        // it, even if the list is empty.
        if(isRefresh && orders.isEmpty()){
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
        }else{
            binding.emptyLayout.emptyView.visibility = View.GONE
        }
        // With total 45 and pages of 20, sizes 20 and 40 report more pages and 45 does not. A null
        // page counts against Int.MAX_VALUE, so loading stays enabled after a failure.
        val hasMore = orders.size < (data?.total ?: Int.MAX_VALUE)
        IdentifierHelper.getInstance().finishRefresh(hasMore,isRefresh,binding.contentRefreshLayout,null,this)
    }
    /**
     * Follows the same merge, empty-view and has-more rules as showOrders, but for the
     * stage-record list and its adapter.
     */
    fun showStageRecords(isRefresh:Boolean,data: StageRecordBean?) {
        if(data != null){
            if(isRefresh)stageRecords.clear()
            stageRecords.addAll(data.records)
            newOrderAdapter?.notifyDataSetChanged()
        }
        if(isRefresh && stageRecords.isEmpty()){
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
        }else{
            binding.emptyLayout.emptyView.visibility = View.GONE
        }
        val hasMore = stageRecords.size < (data?.total ?: Int.MAX_VALUE)
        IdentifierHelper.getInstance().finishRefresh(hasMore,isRefresh,binding.contentRefreshLayout,null,this)
    }

    companion object {
        /**
         * Only this value selects the stage-record list. Every other enter type shows the plain
         * order list.
         */
        const val TYPE_NEW = 0
    }
}
