/*
 * Loads a paged list of studios for the stored province and city and shows it in a RecyclerView,
 * opening StudioAreaActivity when an item is clicked. requestGoods sets pageNum and sends the
 * region codes, the stored latitude and longitude and a page size of 20 as one query.
 * onGoodsLoaded appends each returned page to the goods list that the adapter was built with,
 * after clearing it on a refresh. EventBus codes 109 and 113 reread the region codes and restart
 * from page one.
 */
package com.lorvovex.app.ui.shop

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.ResultCallback
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.RxLifecycleUtil
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentShopBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.home.activity.StudioAreaActivity
import com.lorvovex.app.ui.shop.adapter.ShopAdapter
import com.lorvovex.app.ui.shop.bean.GoodShopBean
import app.identifier.oaid.IdentifierHelper
import app.ui.event.EventMessage
import app.click.ViewClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.BasePresenter
import refresh.RefreshListener
import com.lorvovex.app.util.DateUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ShopFragment : BaseFragment<FragmentShopBinding, BasePresenter<*>>() {

    companion object {
        @JvmStatic
        fun onGoodsLoaded(
            fragment: ShopFragment,
            refresh: Boolean,
            result: GoodShopBean?
        ) {
            // A null result leaves the list unchanged, so a failed refresh keeps the previous
            // items on screen.
            result?.let {
                if (refresh) fragment.goods.clear()
                fragment.goods.addAll(it.records)
                fragment.mAdapter.notifyDataSetChanged()
            }

            // The empty view shows only when a refresh ends with no items; a load-more never shows
            // it.
            if (refresh && fragment.goods.isEmpty()) {
                fragment.binding.layoutEmpty.emptyView.visibility = View.VISIBLE
                fragment.binding.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                // For the more-pages flag: with total 45, two pages give 40 < 45, which is true;
                // after the third page 45 < 45 is false.
                fragment.binding.layoutEmpty.emptyView.visibility = View.GONE
                // without a result there is no known total, so more pages are assumed
                IdentifierHelper.getInstance().finishRefresh(
                    fragment.goods.size < (result?.total ?: Int.MAX_VALUE),
                    refresh,
                    fragment.binding.refreshLayout,
                    null,
                    fragment
                )
            }
        }
    }

    /**
     * Set in initData, so onGoodsLoaded must not run before initData.
     */
    lateinit var mAdapter: ShopAdapter
    /**
     * The same list object is passed to ShopAdapter, and the click listener reads it by adapter
     * position.
     */
    private val goods = arrayListOf<GoodShopBean.Record>()
    /**
     * One-based number of the page last requested.
     */
    @JvmField var pageNum = 1
    private var provinceCode = ""
    private var cityCode = ""

    override fun initData() {
        mAdapter = ShopAdapter(context ?: App.getContext(), goods)
        // The listener receives a position and sends that record's id as studio_id.
        mAdapter.listener = {
            startActivity(
                Intent(context, StudioAreaActivity::class.java)
                    .putExtra("studio_id", goods[it].id)
            )
        }

        binding.recyclerView.adapter = mAdapter

        loadRegionCodes()
    }

    override fun initView(rootView: View) {
        EventBus.getDefault().register(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.refreshLayout.setDisableContentWhenRefresh(true)
        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(RefreshListener(this))
        binding.textView.setOnClickListener(ViewClickListener(this, 7))
    }

    /**
     * Reread on every call, so a later event picks up newly stored codes; the literal arguments
     * are fallbacks.
     */
    fun loadRegionCodes() {
        provinceCode = DateUtil.getString("province_code", "510000")
        cityCode = DateUtil.getString("city_code", "510100")
    }

    fun requestGoods(refresh: Boolean) {
        // Example: after page 2, a load-more asks for page 3, and a refresh asks for page 1 again.
        pageNum = if (refresh) 1 else pageNum + 1

        hashMapOf<String, Any>(
            "provinceCode" to provinceCode,
            "cityCode" to cityCode,
            "pageNum" to pageNum,
            "pageSize" to 20,
            "latitude" to DateUtil.getString("latitude", "30.663503"),
            "longitude" to DateUtil.getString("longitude", "104.072425")
        ).let {
            // The request runs on the IO scheduler, its result is handled on the main thread, and
            // it is bound to this fragment's lifecycle.
            HttpUtil.getInstance()
                .apiService
                .getGoodShop(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(ResultCallback(4, refresh, this))
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun createViewBinding() =
        FragmentShopBinding.inflate(layoutInflater)

    /**
     * Sticky, so an event posted before registration in initView is still delivered once
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventMessage) {
        // All other codes are ignored.
        when (event.code) {
            109,
            113 -> {
                loadRegionCodes()
                requestGoods(true)
            }
        }
    }
}
