/*
 * Shows a studio's detail page. initData requests the detail for the studio_id extra and reads the
 * saved user coordinates. showStudioDetail fills the header views, stores the studio's coordinates
 * and address, and lists its goods. The navigation button opens a popup of map app names through
 * PopSelectAdapter. StudioSelectPopHandler receives the chosen title and reads the coordinates,
 * address, myLocationLabel and mapNames from this activity to start a route. Tapping a goods row
 * opens GoodsDetailActivity with that goods id.
 */
package com.lorvovex.app.ui.home.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvovex.app.R
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.RxLifecycleUtil
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.ActivityStudioBinding
import com.lorvovex.app.ui.base.BaseActivity
import com.lorvovex.app.ui.home.adapter.StudioGoodsAdapter
import com.lorvovex.app.ui.home.bean.StudioDetailBean
import com.lorvovex.app.ui.mine.adapter.PopSelectAdapter
import mvp.BasePresenter
import app.presenter.ResultObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lorvovex.app.util.ToastUtil
import com.lorvovex.app.util.DateUtil

class StudioActivity : BaseActivity<ActivityStudioBinding, BasePresenter<*>>() {

    var goodsAdapter: StudioGoodsAdapter? = null
    /**
     * Start label passed to each map route call in StudioSelectPopHandler.
     */
    val myLocationLabel: String = "我的位置"
    /**
     * The user coordinates are set in initData and the studio coordinates in showStudioDetail. All
     * four are 0.0 until then.
     */
    var myLatitude: Double = 0.0
    var myLongitude: Double = 0.0
    var studioLatitude: Double = 0.0
    var studioLongitude: Double = 0.0
    @JvmField var selectPop: PopupWindow? = null
    @JvmField var optionAdapter: PopSelectAdapter? = null

    override fun initData() {
        // A missing extra becomes an empty id rather than null, and the request is still sent.
        val studioId = intent.getStringExtra("studio_id").orEmpty()
        showMessageDialog(null)
        val params = hashMapOf<String, Any>("studioId" to studioId)
        HttpUtil.getInstance().apiService.studioDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtil.bindLifecycle(this)).subscribe(ResultObserver(this, 3))
        myLatitude = DateUtil.getString("latitude", "0.0").toDouble()
        myLongitude = DateUtil.getString("longitude", "0.0").toDouble()
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(StudioClickListener(this, 0))
        binding.tvNavigation.setOnClickListener(StudioClickListener(this, 1))
        binding.rvGoods.setHasFixedSize(true)
        binding.rvGoods.isNestedScrollingEnabled = false
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun createViewBinding(): ViewBinding = ActivityStudioBinding.inflate(layoutInflater)

    fun showStudioDetail(info: StudioDetailBean) {
        ToastUtil.loadImage(this, info.studioLogo, binding.ivLogo)
        binding.tvName.text = info.studioAllName
        binding.tvAddress.text = info.address
        binding.tvPhone.text = info.contactPhone
        // The studio's coordinates and address become the destination of the route the user picks
        // from the map popup.
        studioLatitude = info.latitude.toDouble()
        studioLongitude = info.longitude.toDouble()
        address = info.address
        // Each call builds a new adapter over info.list.
        goodsAdapter = StudioGoodsAdapter(info.list).apply {
            // position indexes the adapter's own goods list. App.finishActivity is called with
            // GoodsDetailActivity before a new one starts with that goods id.
            listener = { position ->
                App.getInstance().finishActivity(GoodsDetailActivity::class.java)
                val intent = Intent(this@StudioActivity, GoodsDetailActivity::class.java)
                val goodsId = goods[position].goodsId
                startActivity(intent.putExtra("goods_id", goodsId))
            }
        }
        binding.rvGoods.adapter = goodsAdapter
    }

    /**
     * Labels for the map popup. mapNames copies them, and StudioSelectPopHandler matches titles
     * against indexes 0, 1 and 2.
     */
    @JvmField val mapAppNames = listOf("高德地图", "百度地图", "腾讯地图")
    var address: String = ""
    @JvmField val mapNames: ArrayList<String> = ArrayList()
    /**
     * Click listener for the back button (type 0) and the navigation button (any other type).
     */
    private class StudioClickListener(
        private val activity: StudioActivity,
        private val type: Int,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                0 -> activity.finish()
                else -> run {
                    // mapNames is filled only while empty, so repeated clicks do not append
                    // duplicate labels.
                    if (activity.mapNames.isEmpty()) {
                        activity.mapNames.addAll(activity.mapAppNames)
                    }
                    // Every click builds a new view, adapter and PopupWindow, which replace
                    // optionAdapter and selectPop. The handler dismisses the current selectPop
                    // when a title is chosen.
                    val popView = LayoutInflater.from(activity).inflate(
                        R.layout.layout_recycler,
                        ConstraintLayout(App.getInstance()),
                        false
                    )
                    // The !! throws if layout_recycler has no recycler view.
                    val popRecycler = popView.findViewById<RecyclerView>(R.id.recycler)!!
                    activity.optionAdapter = PopSelectAdapter(activity.mapNames).apply {
                        this.listener = StudioSelectPopHandler(activity)
                    }
                    popRecycler.setHasFixedSize(true)
                    popRecycler.layoutManager = LinearLayoutManager(activity)
                    popRecycler.adapter = activity.optionAdapter
                    // The popup is sized to its content, focusable, and anchored below the
                    // navigation button.
                    activity.selectPop = PopupWindow(
                        popView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    activity.selectPop?.showAsDropDown(activity.binding.tvNavigation)
                }
            }
        }
    }
}
