/*
 * Shows the goods matching a search keyword in a two-column staggered grid, with up to three
 * studio logos above it and a filter popup that changes the list order. initData reads the keyword
 * and starts the first load, and loadGoods sends a paged request through the presenter's lifecycle
 * binding. The result arrives in onGoodsLoaded, which either replaces or appends to goodsList and
 * updates the empty view and load-more state. The presenter holds the page index and location
 * values that loadGoods reuses between pages.
 */
package com.lorvovex.app.ui.home.activity

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.identifier.oaid.IdentifierHelper
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.databinding.ActivitySearchResultBinding
import com.lorvovex.app.ui.base.BaseActivity
import com.lorvovex.app.ui.home.adapter.FilterItemAdapter
import com.lorvovex.app.ui.home.adapter.GoodsAdapter
import com.lorvovex.app.ui.home.bean.FilterOptionBean
import com.lorvovex.app.ui.home.bean.GoodsBean
import app.ui.listener.SearchKeyListener
import app.ui.listener.SearchStudioClickListener
import mvp.BasePresenter
import app.presenter.ResultCallback
import app.presenter.SearchPresenter
import com.lorvovex.app.util.ColorUtil
import com.lorvovex.app.util.DateUtil
import com.lorvovex.app.util.ToastUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding , SearchPresenter>() {
    var activeTab : Int = 0
    val inactiveTabColor : Int = ColorUtil.getColor(2131099748)
    var filterAdapter : FilterItemAdapter? = null
    var goodsAdapter : GoodsAdapter? = null
    var filterPopup : PopupWindow? = null
    var sortAscending : Boolean = false
    /**
     * A JvmField makes this a plain public field with no getter or setter, so outside classes can
     * read and write it directly.
     */
    @JvmField var keyword : String = ""
    var priceSorting : String = ""
    val filterOptions : List<FilterOptionBean> = mutableListOf(
        FilterOptionBean("" , "默认") ,
        FilterOptionBean("VICINITY" , "最近" , true) ,
        FilterOptionBean("HOT" , "最热") ,
        FilterOptionBean("LATEST" , "最新")
    )
    // 初始状态筛选条件为”最近“
    var filterStatus : String = filterOptions[1].code
    /**
     * The adapter is given this same list, so items are only cleared or added here and then
     * announced with a notify call.
     */
    val goodsList = mutableListOf<GoodsBean.Goods.Record>()

    override fun createPresenter() : BasePresenter<*> {
        return SearchPresenter()
    }

    override fun initData() {
        keyword = intent.getStringExtra("keyword").orEmpty()
        binding.etSearch.setText(keyword)
        val adapter = GoodsAdapter(DEFAULT_VIEW_TYPE , this , goodsList)
        goodsAdapter = adapter
        // The click gives a position, which is used as an index into goodsList, so the adapter's
        // rows must stay in the same order as this list.
        adapter.onItemClick = {
            startActivity(Intent(this , GoodsDetailActivity::class.java)
                .putExtra("goods_id" , goodsList[it].id))
        }
        binding.rvGoods.adapter = adapter
        loadGoods(true)
    }

    override fun initView() {
        binding.rvGoods.layoutManager = StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL)
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh is turned off, so new pages come only from load-more. Content is locked
        // while a load runs, so rows can't be tapped while the list is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(SearchLoadMoreListener(this))
        binding.ivBack.setOnClickListener(SearchResultClickListener(this, 0))
        binding.etSearch.setOnKeyListener(SearchKeyListener(this, 1))
        binding.layoutFilter.setOnClickListener(SearchResultClickListener(this, 1))
        binding.layoutSort.setOnClickListener(SearchResultClickListener(this, 2))
    }

    // 跳转至工作室详情
    fun navigateToStudio(
        studioId : String
    ) {
        startActivity(Intent(this , StudioAreaActivity::class.java)
            .putExtra("studio_id" , studioId))
    }

    override fun createViewBinding() : ViewBinding =
        ActivitySearchResultBinding.inflate(layoutInflater)

    fun loadGoods(refresh : Boolean) {
        // The dialog opened here is closed at the start of onGoodsLoaded.
        showMessageDialog(null)
        if (refresh) {
            // Location and province are read again only on a refresh, so every later page of one
            // search uses the same values. Stored values are used if present, and the given
            // defaults otherwise.
            presenter.provinceCode = DateUtil.getString("province_code", "510000")
            presenter.latitude = DateUtil.getString("latitude", "30.663503")
            presenter.longitude = DateUtil.getString("longitude", "104.072425")
            presenter.pageIndex = 1
        } else {
            // Load-more moves one page forward. For example, after a refresh sets page 1, two
            // load-mores request pages 2 and 3.
            presenter.pageIndex += 1
        }
        val map = hashMapOf<String , Any>(
            "isIndex" to false ,
            "searchName" to keyword ,
            "provinceCode" to presenter.provinceCode ,
            "filterStatus" to filterStatus ,
            "priceSorting" to priceSorting ,
            "pageNum" to presenter.pageIndex ,
            "pageSize" to 20 ,
            "latitude" to presenter.latitude ,
            "longitude" to presenter.longitude ,
        )
        HttpUtil.getInstance()
            .apiService
            .goodsList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindLifecycle())
            .subscribe(ResultCallback(1 , refresh , presenter))
    }

    // 商品数据加载完成
    fun onGoodsLoaded(
        refresh : Boolean ,
        bean : GoodsBean?
    ) {
        dismissDialog()
        val studioList = bean?.studioList
        if (studioList.isNullOrEmpty()) {
            binding.layoutStudio.visibility = View.GONE
        } else {
            binding.layoutStudio.visibility = View.VISIBLE
            // All three slots are hidden first, so a slot left over from an earlier result with
            // more studios doesn't stay visible. INVISIBLE keeps each slot's space. With two
            // studios, slots one and two show and slot three stays blank.
            binding.layoutStudio1.visibility = View.INVISIBLE
            binding.layoutStudio2.visibility = View.INVISIBLE
            binding.layoutStudio3.visibility = View.INVISIBLE
            val size = studioList.size
            if (size >= 1) {
                ToastUtil.loadImage(this, studioList[0].studioLogo, binding.ivStudio1)
                binding.layoutStudio1.visibility = View.VISIBLE
                binding.layoutStudio1.setOnClickListener(SearchStudioClickListener(this , studioList, 0))
            }
            if (size >= 2) {
                ToastUtil.loadImage(this, studioList[1].studioLogo, binding.ivStudio2)
                binding.layoutStudio2.visibility = View.VISIBLE
                binding.layoutStudio2.setOnClickListener(SearchStudioClickListener(this , studioList, 1))
            }
            if (size >= 3) {
                ToastUtil.loadImage(this, studioList[2].studioLogo, binding.ivStudio3)
                binding.layoutStudio3.visibility = View.VISIBLE
                binding.layoutStudio3.setOnClickListener(SearchStudioClickListener(this , studioList, 2))
            }
        }
        // 商品数据
        if (bean != null) {
            // On a refresh the old rows are dropped. On load-more the new records are added after
            // the existing ones.
            if (refresh) goodsList.clear()
            // The view type is set before the notify call, so every row is redrawn with it. The
            // HOT filter uses type 1 and all other filters use the default.
            goodsAdapter?.type = if (filterStatus == "HOT") 1 else DEFAULT_VIEW_TYPE
            goodsList.addAll(bean.goodsList.records)
            goodsAdapter?.notifyDataSetChanged()
        }
        // The empty view appears only when a refresh returns nothing. A load-more that adds
        // nothing takes the else branch and keeps the existing rows.
        if (refresh && goodsList.isEmpty()) {
            // 刷新时无数据
            binding.layoutEmpty.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.finishRefreshWithNoMoreData()
        } else {
            binding.layoutEmpty.emptyView.visibility = View.GONE
            // For example, with a total of 45 and pages of 20, the list holds 40 after two pages,
            // so more remain. After the third page it holds 45, so none remain. With a null bean
            // the limit becomes Int.MAX_VALUE, so loading stays allowed.
            val hasMore = goodsList.size < (bean?.goodsList?.total ?: Int.MAX_VALUE)
            IdentifierHelper.getInstance().finishRefresh(hasMore , refresh , binding.refreshLayout , this , null)
        }
    }

    // 筛选条件点击事件
    class SearchResultFilterPopHandler(
        private val activity : SearchResultActivity
    ) : (Int) -> Unit {
        /**
         * Called with the tapped option's index. The popup always closes, but choosing the option
         * that is already checked changes nothing and sends no request.
         */
        override fun invoke(
            index : Int
        ) {
            val popup = activity.filterPopup
            popup?.dismiss()
            val options = activity.filterOptions
            if (!options[index].checked) {
                options.forEach { it.checked = false }
                options[index].checked = true
                // The whole range is refreshed because the option that was checked before could be
                // at any position.
                activity.filterAdapter?.notifyItemRangeChanged(0 , options.size)
                activity.filterStatus = options[index].code
                activity.binding.tvFilter.text = options[index].name
                // A new filter restarts the search from page 1 and replaces the current list.
                activity.loadGoods(true)
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE: Int = 0
    }
}
