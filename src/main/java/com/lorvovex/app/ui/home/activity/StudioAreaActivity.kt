/*
 * Shows a studio's area page. initData requests the area data for the studio_id extra through
 * StudioAreaPresenter, and showStudioArea renders the result. A response without an id shows only
 * the no-data layout. Otherwise the header is filled, the contact phone, coordinates and address
 * are stored, and the goods are copied into goodsList and shown in a two-column staggered grid.
 * StudioAreaSelectPopHandler reads selectPop, mapAppNames, myLocationLabel, the studio coordinates
 * and the address from this activity when a map app is chosen.
 */
package com.lorvovex.app.ui.home.activity

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.databinding.ActivityStudioAreaBinding
import com.lorvovex.app.ui.base.BaseActivity
import com.lorvovex.app.ui.home.adapter.GoodsAdapter
import com.lorvovex.app.ui.home.bean.GoodsBean
import com.lorvovex.app.ui.home.bean.StudioAreaBean
import com.lorvovex.app.ui.mine.adapter.PopSelectAdapter
import app.presenter.ResultObserver
import studio.StudioAreaPresenter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lorvovex.app.util.ToastUtil

class StudioAreaActivity : BaseActivity<ActivityStudioAreaBinding, StudioAreaPresenter>() {

    /**
     * Backing list for the goods grid. Item clicks index into it, so it must hold the same
     * records, in the same order, as the adapter shows.
     */
    val goodsList: ArrayList<GoodsBean.Goods.Record> = ArrayList()
    var studioLatitude: Double = 0.0
    var studioLongitude: Double = 0.0
    @JvmField var selectPop: PopupWindow? = null
    @JvmField var optionAdapter: PopSelectAdapter? = null
    val myLocationLabel: String = "我的位置"
    var address: String = ""
    @JvmField val mapAppNames = listOf("高德地图", "百度地图", "腾讯地图")
    @JvmField val mapNames: ArrayList<String> = ArrayList()
    /**
     * Set from each response that has an id, and empty until then.
     */
    @JvmField var contactPhone: String = ""

    override fun createPresenter(): StudioAreaPresenter = StudioAreaPresenter()

    override fun createViewBinding(): ViewBinding =
        ActivityStudioAreaBinding.inflate(layoutInflater)

    override fun initData() {
        val studioId = intent.getStringExtra("studio_id").orEmpty()
        // createPresenter supplies a StudioAreaPresenter. The !! throws if presenter is still null
        // at this point.
        val areaPresenter = presenter!!
        val params = hashMapOf<String, Any>("studioId" to studioId)
        // The request is bound through the presenter's bindLifecycle, and its result goes to a
        // ResultObserver built on the presenter.
        HttpUtil.getInstance().apiService.studioArea(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(areaPresenter.bindLifecycle()).subscribe(ResultObserver(areaPresenter, 5))
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(StudioAreaClickListener(this, 0))
        binding.ivPhone.setOnClickListener(StudioAreaClickListener(this, 1))
        binding.ivLocation.setOnClickListener(StudioAreaClickListener(this, 2))
        // Two columns, laid out vertically.
        binding.rvGoods.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    fun showStudioArea(info: StudioAreaBean) {
        // A null or empty id counts as no data. Only layoutNoData is made visible, and the stored
        // fields keep their previous values.
        if (info.id?.isNotEmpty() != true)
            binding.layoutNoData.visibility = View.VISIBLE
        else {
            ToastUtil.loadRoundImage(this, info.studioLogo, binding.ivLogo, 10)
            binding.tvName.text = info.studioShortName
            binding.tvSale.text = "在售：${info.sale}"
            contactPhone = info.contactPhone
            studioLatitude = info.latitude.toDouble()
            studioLongitude = info.longitude.toDouble()
            address = info.address
            // goodsList holds this response's goods only. When the list is null, no adapter is set
            // and the empty view below is shown.
            goodsList.clear()
            // Each item is copied into a GoodsBean.Goods.Record with its goodsId, cover, name,
            // price, discount and skuStagePay.
            info.goodsDetailVOList?.apply {
                forEach {
                    goodsList.add(
                        GoodsBean.Goods.Record(
                            it.goodsId,
                            it.goodsCover,
                            it.name,
                            it.price,
                            it.discount,
                            it.skuStagePay
                        )
                    )
                }
                GoodsAdapter(
                    0,
                    this@StudioAreaActivity,
                    goodsList
                ).apply {
                    // A tap opens GoodsDetailActivity with the id of the record at that position
                    // in goodsList.
                    onItemClick = { position ->
                        startActivity(
                            Intent(this@StudioAreaActivity, GoodsDetailActivity::class.java)
                                .putExtra(
                                    "goods_id",
                                    goodsList[position].id
                                )
                        )
                    }

                }.also {
                    binding.rvGoods.adapter = it
                }
            }
            // The empty view shows when this response has no goods.
            binding.layoutEmpty.emptyView.visibility =
                if (goodsList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }
}
