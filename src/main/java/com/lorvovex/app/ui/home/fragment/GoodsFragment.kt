/*
 * Loads a paged goods list into a two-column staggered grid and opens a detail screen for a tapped
 * item. Province and city codes come from stored values, while the page number and coordinates
 * live on the presenter. Each request combines these with the current classify. onGoodsLoaded
 * merges a page into goodsRecords and sets the empty view and load-more state, and EventMessage
 * codes drive every reload.
 */
package com.lorvovex.app.ui.home.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentGoodsBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity
import com.lorvovex.app.ui.home.adapter.GoodsAdapter
import com.lorvovex.app.ui.home.bean.GoodsBean

import app.identifier.oaid.IdentifierHelper
import app.ui.event.EventMessage
import app.presenter.GoodsPresenter
import app.presenter.ResultCallback
import listener.ClickListener
import com.lorvovex.app.util.DateUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one goods list filtered by filterType (0 vicinity, 1 hot, 2 latest) and reloads it in
 * response to EventMessage events.
 */
class GoodsFragment(val filterType: Int = FILTER_VICINITY) : BaseFragment<FragmentGoodsBinding, GoodsPresenter>() {

    private var adapter: GoodsAdapter? = null
    private var classify = ""
    private var provinceCode = ""
    private var cityCode = ""
    /**
     * The same list instance goes to GoodsAdapter and is indexed by onItemClick, so it is changed
     * in place and never reassigned.
     */
    private val goodsRecords = ArrayList<GoodsBean.Goods.Record>()

    companion object {
        const val FILTER_VICINITY = 0
    }

    override fun initView(rootView: View) {
        EventBus.getDefault().register(this)
        binding.refreshLayout.run {
            // Pull-to-refresh is off, so page-1 reloads only come from events and the layout
            // itself only triggers next-page loads.
            setEnableRefresh(false)
            setDisableContentWhenLoading(true)
            setOnLoadMoreListener { loadGoods(false) }
        }
        binding.rvGoods.run { isNestedScrollingEnabled = false }
        binding.rvGoods.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.tvRefresh.setOnClickListener(ClickListener())
    }

    override fun initData() {
        //初始化商品列表
        adapter = GoodsAdapter(filterType, context ?: App.getContext(), goodsRecords)
        adapter?.onItemClick = {
            startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra("goods_id", goodsRecords[it].id))
        }
        binding.rvGoods.adapter = adapter
        // No request is made here; the first page is fetched only when an event reaches
        // loadGoods(true).
        loadLocation()
    }

    override fun createViewBinding(): FragmentGoodsBinding {
        return FragmentGoodsBinding.inflate(layoutInflater)
    }

    /**
     * 获取省市编码
     */
    private fun loadLocation() {
        // The second arguments are defaults used when nothing is stored; these codes are read here
        // and again on events 109 and 113.
        provinceCode = DateUtil.getString("province_code", "510000")
        cityCode = DateUtil.getString("city_code", "510100")
    }

    /**
     * 加载商品列表
     */
    private fun loadGoods(reset: Boolean) {
        // A reset rereads the stored coordinates and restarts at page 1; otherwise the presenter's
        // page is advanced, so after a reset and two load-mores pageNum is 3.
        if (reset) {
            presenter.latitude = DateUtil.getString("latitude", "30.663503")
            presenter.longitude = DateUtil.getString("longitude", "104.072425")
            presenter.pageNum = 1
        } else presenter.pageNum++
        val params: HashMap<String, Any> = hashMapOf(
            "isIndex" to true,
            "provinceCode" to provinceCode,
            "cityCode" to cityCode,
            "classify" to classify,
            "filterStatus" to when (filterType) {
                FILTER_VICINITY -> "VICINITY"
                1 -> "HOT"
                2 -> "LATEST"
                else -> ""
            },
            "pageNum" to presenter.pageNum,
            "pageSize" to 20,
            "latitude" to presenter.latitude,
            "longitude" to presenter.longitude
        )
        // The request is subscribed on the IO scheduler and observed on the main thread, and reset
        // is handed to ResultCallback together with the presenter.
        HttpUtil.getInstance().apiService.goodsList(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ResultCallback(0, reset, presenter))
    }

    /**
     * A null data leaves the list untouched, yet a reset still posts a null type list and updates
     * the empty view and footer.
     */
    fun onGoodsLoaded(reset: Boolean, data: GoodsBean?) {
        data?.let {
            if (reset) {
                goodsRecords.clear()
                binding.scrollView.scrollTo(0, 0)
            }
            goodsRecords.addAll(it.goodsList.records)
            adapter?.notifyDataSetChanged()
        }
        // When data is null the total counts as Int.MAX_VALUE, so more data is assumed; with 40
        // records held and a total of 45 hasMore is true, and with 45 of 45 it is false.
        val hasMore = goodsRecords.size < (data?.goodsList?.total ?: Int.MAX_VALUE)
        if (reset) {
            //发送刷新分类列表指令
            EventBus.getDefault().post(EventMessage(data?.typeList))
            if (goodsRecords.isEmpty()) {
                //商品列表无数据则显示空论页
                binding.llEmpty.visibility = View.VISIBLE
                //未选分类且无数据则显示刷新按钮
                if (classify.isNotEmpty()) {
                    binding.tvEmpty.text = "当前分类暂无数据"
                    binding.tvRefresh.visibility = View.GONE
                } else {
                    binding.tvEmpty.text = "当前城市暂无数据"
                    binding.tvRefresh.visibility = View.VISIBLE
                }
            } else binding.llEmpty.visibility = View.GONE
            if (hasMore) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setNoMoreData(false)
            } else binding.refreshLayout.finishRefreshWithNoMoreData()
        } else IdentifierHelper.getInstance().finishRefresh(hasMore, false, binding.refreshLayout, null, this)
    }

    /**
     * Sticky, so the latest event posted before registration in initView is still delivered once
     * registered. Each case that does not return falls through to the page-1 reload below, and
     * event.count is compared with filterType so that only the matching list reacts to 111 and
     * 1111.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventMessage) {
        when (event.code) {
            //清空分类并重新读取省市编码
            109, 113 -> {
                classify = ""
                loadLocation()
            }
            //本页加载下一页
            1111 -> {
                if (event.count == filterType) loadGoods(false)
                return
            }
            //仅刷新本页
            111 -> {
                if (event.count != filterType) return
            }
            //按选中的分类刷新
            112 -> classify = event.message
            else -> return
        }
        loadGoods(true)
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun createPresenter(): GoodsPresenter {
        return GoodsPresenter()
    }
}
