/*
 * Shows a home screen that fetches a province and city list, finds the user's city from the device
 * location, and selects the matching province and city. The city list arrives through
 * updateProvinceList. The location goes from a last known fix or a network update, through
 * parseLocation, to reverse geocoding. Each path sets its own ready flag and calls
 * evaluateCityLoc, which matches only once both flags are set; every location failure goes through
 * onError to a fixed default city. The city popup's province and city adapters share
 * mProvinceList, mCityList and the stored codes with the matching code, and EventBus messages
 * drive refreshes, the location check and the paged option grid.
 */
package com.lorvovex.app.ui.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.ResultEntity
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentHomeBinding
import com.lorvovex.app.databinding.PopTipsBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.home.adapter.CityAdapter
import com.lorvovex.app.ui.home.adapter.IndicatorAdapter
import com.lorvovex.app.ui.home.adapter.ProvinceAdapter
import com.lorvovex.app.ui.home.bean.BannerBean
import com.lorvovex.app.ui.home.bean.ProvinceBean
import com.lorvovex.app.ui.home.bean.Type
import com.lorvovex.app.ui.home.fragment.GoodsFragment
import com.lorvovex.app.ui.home.fragment.OptionFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import app.ui.event.EventMessage
import app.click.BannerItemClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import home.AppBarOffsetListener
import home.GeocodeResultListener
import home.HomeActionClickListener
import home.HomeTabConfigurator
import home.LocationUpdateListener
import home.PermissionResultListener
import home.PopupDismissListener
import home.TabSelectionListener

import app.presenter.HomeListObserver
import app.presenter.HomePresenter

import com.tbruyelle.rxpermissions2.RxPermissions
import com.lorvovex.app.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lorvovex.app.util.ToastUtil
import com.lorvovex.app.util.DateUtil

import java.io.IOException
import java.util.Locale

import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the home screen state. The location and match flags below are read by evaluateCityLoc and
 * updateProvinceList, and are also changed from the listener classes that receive this fragment.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomePresenter>() {
    @JvmField var isTopBarWhite = false

    // 选项指示器适配器
    lateinit var indicatorAdapter: IndicatorAdapter

    // 选项是否已加载
    var mHasLoadOption = false

    /**
     * Cleared in requestLocationPermission's doFinally once the permission result has been
     * handled; nothing in this class sets it to true.
     */
    @JvmField var permissionRequested = false

    // 选择城市弹窗高度
    var mPopHeight = 0

    // 定位权限
    lateinit var mRxPermissions: RxPermissions

    // 上次定位坐标
    @JvmField var mLocation: Location? = null

    // 定位监听
    @JvmField var mLocListener: LocationListener? = null

    // 定位城市是否获取完成
    var mHasLocationCity = false

    // 当前定位城市
    @JvmField var mCurrentCity: String? = null

    // 定位城市是否已检测过
    var mHasEvaluated = false

    // 定位城市是否匹配到城市列表
    var mHasCityMatched = false

    // 是否跳过定位弹窗及权限判断
    var mHasRefresh = false

    // 首次加载时的位置信息提示弹窗
    @JvmField var mFirstStartPopup: PopupWindow? = null

    // 选择城市
    @JvmField var mCityListPopup: PopupWindow? = null

    // 省份适配器
    var mProvinceAdapter: ProvinceAdapter? = null

    // 城市适配器
    var mCityAdapter: CityAdapter? = null

    // 当前城市数据是否接收完成
    @JvmField var mHasCityData = false

    // 记录当前省份位置
    var mSelectedProvincePosition = 0

    // 省份列表
    @JvmField val mProvinceList = ArrayList<ProvinceBean>()

    // 城市列表
    val mCityList = ArrayList<ProvinceBean.ChildLevel>()

    // 记录更改的省份code 及对应城市列表选中的code
    var mProvinceCode = ""
    /**
     * An empty value means no specific city is chosen. The leading "全部" entry in mCityList has an
     * empty code, so picking it empties this field and the top label shows the province name
     * instead.
     */
    var mCityCode = ""

    /**
     * The size of this list sets both the goods page count and the ViewPager2 offscreen limit, so
     * all three goods pages are kept alive at once.
     */
    @JvmField val mTabLabel = listOf("附近", "热门", "最新")
    /**
     * Holds one entry per tab label, in the same order as mTabLabel.
     */
    @JvmField val tabIcons = listOf(2131230922, 2131230923, 2131230924)

    // 默认指示圆点状态
    val mIndicatorStates = ArrayList<Boolean>()

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    // 初始化相关配置项
    override fun initData() {
        // requestLocationPermission reads this lateinit field, so calling it before initData has
        // run throws UninitializedPropertyAccessException.
        mRxPermissions = RxPermissions(this) // 创建动态权限申请对象

        presenter.prepare()

        // 获取城市相关数据
        mHasCityData = false
        val presenter = this.presenter
        // Resetting mHasCityData just before the request keeps evaluateCityLoc from matching until
        // updateProvinceList marks the list as received again. The request runs on the io
        // scheduler, delivers on the main thread and is bound to the presenter's lifecycle.
        HttpUtil.getInstance().getApiService()
            .getCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindLifecycle<ResultEntity<List<ProvinceBean>>>())
            .subscribe(HomeListObserver(presenter, 1))

        // 定位权限申请
        if (!mHasRefresh) judgeFirstStartOrLocation()
    }

    override fun initView(rootView: View) {
        // Registering delivers the most recent sticky EventMessage to onMessageEvent straight
        // away, on the main thread.
        EventBus.getDefault().register(this)

        // 选项指示器
        binding.rvIndicator.setHasFixedSize(true)
        binding.rvIndicator.isNestedScrollingEnabled = false
        (binding.rvIndicator.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvIndicator.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // The adapter keeps this list instance. initOptionsVp and the page callback change it in
        // place and then notify, so the field must never be replaced with a new list.
        indicatorAdapter = IndicatorAdapter(mIndicatorStates)
        binding.rvIndicator.adapter = indicatorAdapter

        // Each clickable view gets its own HomeActionClickListener, told apart only by the integer
        // passed along with the fragment.
        binding.ivTopAction.setOnClickListener(HomeActionClickListener(this, 3))
        // 城市切换
        binding.llLocation.setOnClickListener(HomeActionClickListener(this, 4))
        binding.tvReset.setOnClickListener(HomeActionClickListener(this, 5))
        binding.tvOptionMore.setOnClickListener(HomeActionClickListener(this, 6))

        // 刷新设置
        val refreshLayout = binding.smartRefresh
        // Content touches are blocked while refreshing, and load-more is off, so the layout only
        // supports pull-to-refresh.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        // The same HomeTabConfigurator class also serves as the tab configuration strategy in
        // initGoodsView.
        binding.smartRefresh.setOnRefreshListener(HomeTabConfigurator(this))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        initGoodsView()
    }

    // Tab 初始化及滑动监听
    private fun initGoodsView() {
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        // With the limit equal to the page count, no goods page is destroyed while the user swipes
        // between tabs.
        binding.viewPager.offscreenPageLimit = mTabLabel.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mTabLabel.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each tab position gets a new GoodsFragment that receives its index.
                return GoodsFragment(position)
            }
        }
        // attach must come after the adapter is set, because TabLayoutMediator.attach throws an
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeTabConfigurator(this)).attach()
    }

    override fun createViewBinding(): FragmentHomeBinding {
        // Inflates the layout without a parent and looks up every view by id. Each lookup throws a
        // NullPointerException that names the missing resource.
        val mRootView: View = layoutInflater.inflate(2131492939, null, false)
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(mRootView, 2131296342)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + mRootView.resources.getResourceName(2131296342)
            )
        val bannerHome =
            ViewBindings.findChildViewById<Banner<*, *>>(mRootView, 2131296353)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                            + mRootView.resources.getResourceName(2131296353))
                )
        val clLocation =
            ViewBindings.findChildViewById<ConstraintLayout>(mRootView, 2131296404)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                            + mRootView.resources.getResourceName(2131296404))
                )
        val clOption =
            ViewBindings.findChildViewById<ConstraintLayout>(mRootView, 2131296405)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + mRootView.resources.getResourceName(2131296405)
                )
        val clTop =
            ViewBindings.findChildViewById<ConstraintLayout>(mRootView, 2131296426)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + mRootView.resources.getResourceName(2131296426)
                )
        // These two image views are only checked for presence and are not passed into the binding.
        ViewBindings.findChildViewById<ImageView>(mRootView, 2131296567)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131296567)
            )
        ViewBindings.findChildViewById<ImageView>(mRootView, 2131296584)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131296584)
            )
        val ivTopAction = ViewBindings.findChildViewById<ImageView>(mRootView, 2131296609)
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + mRootView.resources.getResourceName(2131296609))
            )
        val llLocation = ViewBindings.findChildViewById<LinearLayout>(mRootView, 2131296637)
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + mRootView.resources.getResourceName(2131296637))
            )
        val rvIndicator = ViewBindings.findChildViewById<RecyclerView>(mRootView, 2131296811)
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + mRootView.resources.getResourceName(2131296811))
            )
        val smartRefresh = ViewBindings.findChildViewById<SmartRefreshLayout>(mRootView, 2131296892)
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + mRootView.resources.getResourceName(2131296892))
            )
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(mRootView, 2131296916)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131296916)
            )
        val tvCity = ViewBindings.findChildViewById<TextView>(mRootView, 2131296990)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131296990)
            )
        val tvOptionMore = ViewBindings.findChildViewById<TextView>(mRootView, 2131297039)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131297039)
            )
        val tvReset = ViewBindings.findChildViewById<TextView>(mRootView, 2131297056)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131297056)
            )
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(mRootView, 2131297114)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131297114)
            )
        val vpOption = ViewBindings.findChildViewById<ViewPager2>(mRootView, 2131297116)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mRootView.resources.getResourceName(2131297116)
            )
        // The root view must be a ConstraintLayout; any other root type makes this cast throw a
        // ClassCastException.
        return FragmentHomeBinding(
            mRootView as ConstraintLayout,
            appBarLayout,
            bannerHome,
            clLocation,
            clOption,
            clTop,
            ivTopAction,
            llLocation,
            rvIndicator,
            smartRefresh,
            tabLayout,
            tvCity,
            tvOptionMore,
            tvReset,
            viewPager,
            vpOption
        )
    }

    // 城市列表与定位城市都获取到后 匹配选中的省市
    fun evaluateCityLoc() {
        // Both the city list and the located city must be ready before matching starts. This is
        // called from updateProvinceList and from the location paths, so whichever of the two finishes
        // last triggers the match.
        if (mHasCityData && mHasLocationCity) {
            // Both flags are set at this point, so the match runs against the current
            // mProvinceList and mCurrentCity.
            LogUtil.i("开始检测：$mCurrentCity")
            showLoadingDialog()
            // A new match starts from nothing, so a later run (another located city) is matched too.
            mHasCityMatched = false
            // With an empty list, mHasCityMatched stays false and the default-city branch below
            // runs.
            if (!mProvinceList.isEmpty()) {
                // 匹配选中的省市
                for (provinceBean in mProvinceList) { // 遍历省份
                    // Provinces without a child list are skipped entirely.
                    val eChildProvince = provinceBean.child
                    if (null != eChildProvince) {
                        var cityBean: ProvinceBean.ChildLevel? = null
                        for (ec in eChildProvince) { // 遍历市
                            // This is an exact string comparison against the geocoder locality.
                            // For example, "成都市" matches only a city named exactly "成都市". A null
                            // mCurrentCity matches nothing unless a city name is also null.
                            if (ec.name == mCurrentCity) {
                                cityBean = ec
                                break
                            }
                        }
                        if (null != cityBean) {
                            // 城市省份信息匹配 选中
                            mSelectedProvincePosition = mProvinceList.indexOf(provinceBean)
                            mProvinceCode = provinceBean.code
                            mCityCode = cityBean.code
                            // 设置选中 (only this province and city, not an earlier match)
                            mProvinceList.forEach { it.checked = false }
                            mCityList.forEach { it.checked = false }
                            provinceBean.checked = true
                            cityBean.checked = true
                            // 刷新子城市列表
                            mCityList.clear()
                            mCityList.add(ProvinceBean.ChildLevel("", "全部"))
                            mCityList.addAll(eChildProvince)
                            mCityAdapter?.notifyDataSetChanged()
                            // The codes are saved through DateUtil, so other readers of
                            // "province_code" and "city_code" see the matched selection.
                            DateUtil.putString("province_code", provinceBean.code)
                            DateUtil.putString("city_code", cityBean.code)
                            // 更新字段并刷新控件
                            binding.tvCity.text = cityBean.name
                            mHasCityMatched = true
                        }
                    }
                    // The loop stops at the first match, so a city name listed under two provinces
                    // selects the earlier province.
                    if (mHasCityMatched) break
                }
            }

            // The flag is set whether or not a match was found, so any later city list goes
            // through the re-select branch in updateProvinceList.
            mHasEvaluated = true
            // 匹配层级定位 发送加载数据广播请求数据
            if (mHasCityMatched) {
                // The event is posted sticky, so a subscriber that registers later still receives
                // it.
                EventBus.getDefault().postSticky(EventMessage(109))
            } else { // 没有匹配到 默认成都市
                // The fallback fixes both the coordinates and the codes and sets the label, but it
                // leaves mCurrentCity unchanged.
                DateUtil.putString("latitude", "30.663503")
                DateUtil.putString("longitude", "104.072425")
                mProvinceCode = "510000"
                mCityCode = "510100"
                DateUtil.putString("province_code", "510000")
                DateUtil.putString("city_code", mCityCode)
                binding.tvCity.text = "成都市"
                EventBus.getDefault().postSticky(EventMessage(109))
            }
            // Returning here skips the failure log, which is written only when one of the two
            // ready flags is missing.
            return
        }
        LogUtil.e("城市数据 or 定位城市 未获取成功！")
    }

    // 获取上次定位位置 没有则请求定位更新
    fun requestLocation() {
        val context = App.getContext()
        // The LocationManager is stored in ToastUtil's shared field. onDestroy reads that same
        // field to remove updates, and then clears it.
        ToastUtil.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        var lastKnownLocation: Location?
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The GPS last fix is tried first. The network provider's last fix is used only when
            // GPS has none.
            lastKnownLocation = ToastUtil.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (lastKnownLocation == null) {
                lastKnownLocation = ToastUtil.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        } else {
            // Without the fine location permission, no cached fix is read and the method falls
            // through to the update branch.
            lastKnownLocation = null
        }
        mLocation = lastKnownLocation
        if (lastKnownLocation == null) {
            // The listener is kept in mLocListener so that onDestroy can unregister it.
            val listener = LocationUpdateListener(this)
            mLocListener = listener
            try {
                val context1 = App.getContext()
                if (ContextCompat.checkSelfPermission(
                        context1,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val mLocManager = ToastUtil.locationManager
                    // Requests updates from the network provider with a 0 ms minimum time and a 1
                    // m minimum distance. Results arrive in LocationUpdateListener, not here.
                    mLocManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 1.0f, listener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CGZS", "location 信息获取失败")
                // A failure to register for updates falls back to the default city through
                // onError.
                onError()
            }
            // Returning here leaves further progress to LocationUpdateListener. The parseLocation
            // call below runs only when a cached fix was found.
            return
        }
        // A cached fix exists, so its coordinates are processed right away.
        parseLocation()
    }

    // 经纬度转城市
    @Throws(IOException::class)
    fun getReverseGeoCode(latitude: Double, longitude: Double) {
        // Locale.CHINA sets the language of the returned address fields, which are then compared
        // by text against the city list. The application context is used when the fragment is
        // detached.
        val geocoder = Geocoder(context ?: App.getContext(), Locale.CHINA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the lookup is asynchronous, and its result is handled by
            // GeocodeResultListener.
            geocoder.getFromLocation(latitude, longitude, 1, GeocodeResultListener(this))
        } else {
            // Below API 33 this call blocks and may throw IOException; parseLocation catches that
            // and calls onError.
            val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
            if (fromLocation != null && !fromLocation.isEmpty()) {
                // Only the first address is used. A null locality leaves mCurrentCity null, so the
                // match finds nothing and the default city is applied.
                mCurrentCity = fromLocation[0].locality
                LogUtil.i("定位城市：" + fromLocation[0])
                mHasLocationCity = true
                evaluateCityLoc()
            } else {
                onError()
            }
        }
    }

    fun showBanner(list: List<BannerBean>?) {
        // A null or empty list hides the banner and leaves any earlier adapter in place.
        if (list == null || list.isEmpty()) {
            binding.bannerHome.visibility = View.GONE
            return
        }
        binding.bannerHome.visibility = View.VISIBLE
        // Each page loads its image with a corner value of 10 and gets a BannerItemClickListener
        // for its item. addBannerLifecycleObserver ties the banner's playback to this fragment's
        // lifecycle.
        binding.bannerHome.setAdapter(object : BannerImageAdapter<BannerBean>(list) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                ToastUtil.loadRoundImage(App.getContext(), data.image, holder.imageView, 10)
                holder.itemView.setOnClickListener(BannerItemClickListener(1, data, this@HomeFragment))
            }
        }).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(context))
    }

    // 城市省份列表
    fun updateProvinceList(list: List<ProvinceBean>?) {
        // A null list leaves the current lists untouched but still marks the city data as
        // received.
        if (list != null) {
            mProvinceList.clear()
            mProvinceList.addAll(list)

            // 已检测过定位城市 进行匹配选中
            if (mHasEvaluated) {
                // Once a match has run, the stored province code is reapplied to the fresh list,
                // and that province's cities are loaded with the "全部" entry first.
                if (mProvinceCode.length > 0) {
                    // 选中省份
                    for (mEBean in mProvinceList) {
                        if (mProvinceCode == mEBean.code) {
                            mEBean.checked = true
                            mSelectedProvincePosition = mProvinceList.indexOf(mEBean)
                            val mBCity = mEBean.child
                            if (null != mBCity) {
                                mCityList.clear()
                                mCityList.add(ProvinceBean.ChildLevel("", "全部"))
                                mCityList.addAll(mBCity)
                            }
                            break
                        }
                    }
                } else {
                    // With no stored province code, the first province's cities are shown. This
                    // branch assumes the list is not empty.
                    val mBCity = mProvinceList[0].child
                    if (null != mBCity) {
                        mCityList.clear()
                        mCityList.add(ProvinceBean.ChildLevel("", "全部"))
                        mCityList.addAll(mBCity)
                    }
                }
                // 刷新列表
                mProvinceAdapter?.notifyDataSetChanged()
                // 匹配上对应城市 选中
                if (mCityCode.length > 0) {
                    // The first city whose code equals mCityCode is marked as checked. An empty
                    // mCityCode marks nothing here.
                    for (mBeanCity in mCityList) {
                        if (mCityCode == mBeanCity.code) {
                            mBeanCity.checked = true
                            break
                        }
                    }
                }
                // 刷新列表
                mCityAdapter?.notifyDataSetChanged()
            }
        }

        // 当前城市数据接收完成
        mHasCityData = true
        // Only a delivery that arrives before any match has run triggers evaluateCityLoc. Later
        // deliveries just reapply the stored selection above.
        if (!mHasEvaluated) evaluateCityLoc()
    }

    // 定位失败 默认成都市
    fun onError() {
        // Uses 成都市 and fixed coordinates as the located city and marks the location as ready. If
        // the city list has not arrived yet, the match waits until updateProvinceList calls
        // evaluateCityLoc.
        mCurrentCity = "成都市"
        DateUtil.putString("latitude", "30.663503")
        DateUtil.putString("longitude", "104.072425")
        mHasLocationCity = true
        evaluateCityLoc()
    }

    // 保存经纬度并解析城市
    fun parseLocation() {
        // A missing fix becomes 0.0 for both coordinates.
        val latitude = mLocation?.latitude ?: 0.0
        val longitude = mLocation?.longitude ?: 0.0
        LogUtil.log("latitude = $latitude    longitude = $longitude")
        // The fix counts as failed only when neither coordinate is positive. For example, (0.0,
        // 0.0) goes to onError, while (30.6, 104.0) is saved and geocoded.
        if (!(latitude > 0.0) && !(longitude > 0.0)) {
            LogUtil.e("经纬度信息失败：$latitude\t$longitude")
            onError()
            return
        }
        DateUtil.putString("latitude", latitude.toString())
        DateUtil.putString("longitude", longitude.toString())
        // Any exception from geocoding, including IOException from the blocking lookup, falls back
        // to the default city.
        try {
            getReverseGeoCode(latitude, longitude)
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        }
    }

    // 销毁生命周期 释放定位监听
    override fun onDestroy() {
        // Removes location updates only when both the manager and the listener still exist, then
        // clears both references so that no updates reach this fragment.
        super.onDestroy()
        val listener = mLocListener
        val mLocManager = ToastUtil.locationManager
        if (mLocManager != null && listener != null) {
            mLocManager.removeUpdates(listener)
        }
        if (ToastUtil.locationManager != null) {
            ToastUtil.locationManager = null
        }
        mLocListener = null
    }

    // 各事件回调
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.code) {
            // Sets a flag that makes initData skip judgeFirstStartOrLocation.
            106 -> mHasRefresh = true

            107 -> {
                // Clears that skip flag and runs the first-start and location check right away.
                mHasRefresh = false
                judgeFirstStartOrLocation()
            }

            110 -> {
                // Ends the loading dialog and the pull-to-refresh that the list request was
                // waiting on.
                dismissDialog()
                binding.smartRefresh.finishRefresh()
                // The 116 event is posted only until the options have been built once, so a
                // refresh does not repeat it. It is not sticky: that would take the place of the
                // sticky city event a tab created later still needs.
                if (!mHasLoadOption) EventBus.getDefault().post(EventMessage(116))
                // 条目数据
                val mDataList = event.items
                // An empty list hides the option area only while the options have never been
                // built, so a refresh with no items keeps pages that already exist.
                if (null == mDataList || mDataList.isEmpty()) { // 隐藏条目
                    if (!mHasLoadOption) binding.clOption.visibility = View.GONE
                    return
                }
                // The items are assumed to be a mutable list of Type. Anything else fails with a
                // ClassCastException when it is used.
                @Suppress("UNCHECKED_CAST")
                val mTypeList = mDataList as MutableList<Type>
                // 未初始化再初始化一次
                if (!mHasLoadOption) initOptionsVp(mTypeList)
            }

            // Shows the loading dialog.
            112 -> showLoadingDialog()

            // Opens the city selection popup.
            115 -> showSelectCityPop()

            else -> {}
        }
    }

    // 生成选项ViewPager及指示器
    private fun initOptionsVp(mDataList: MutableList<Type>) {
        // Pages hold four items each, rounded up. For example, 10 items give 3 pages, 8 give 2,
        // and 3 give 1.
        val mPageSize = 4
        val mToCreatePage = if (mDataList.size <= 4) 1 else {
            if (mDataList.size % 4 > 0) {
                mDataList.size / 4 + 1
            } else mDataList.size / 4
        }

        // 初始化指示器状态
        mIndicatorStates.clear()
        // The first dot is selected and the rest start unselected, so there is one dot per page.
        mIndicatorStates.add(true)
        for (i in 1 until mToCreatePage) {
            mIndicatorStates.add(false)
        }
        indicatorAdapter.notifyDataSetChanged()
        binding.vpOption.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // A single page gets the whole list. Otherwise each page gets a subList view of
                // four items, and the last page gets the remainder; for 10 items, page 2 covers
                // indices 8 to 10.
                var mItems = mDataList
                if (mToCreatePage != 1) {
                    val mNext = position + 1
                    mItems = mDataList.subList(
                        mPageSize * position,
                        if (mNext * mPageSize < mDataList.size) mNext * mPageSize else mDataList.size
                    )
                }
                return OptionFragment(position, mItems)
            }

            override fun getItemCount(): Int {
                return mToCreatePage
            }
        }
        // 指示器变动监听
        binding.vpOption.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Clears the dots on both sides of the new page and marks the new page's dot. This is
            // enough when the user swipes one page at a time.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position - 1 >= 0) mIndicatorStates[position - 1] = false
                if (position + 1 < mIndicatorStates.size) mIndicatorStates[position + 1] = false
                mIndicatorStates[position] = true
                indicatorAdapter.notifyDataSetChanged()
            }
        })

        // 条目加载完成 显示出来
        mHasLoadOption = true
        binding.clOption.visibility = View.VISIBLE
    }

    // 判断是否首次启动 首次启动弹出位置信息提示
    fun judgeFirstStartOrLocation() {
        // A missing "first_start" value counts as the first start. The flag is written false
        // before the popup opens, so the tip is shown only once.
        if (DateUtil.prefs().getBoolean("first_start", true)) {
            DateUtil.prefs().edit()
                .putBoolean("first_start", false).apply()

            // The tip popup is built once and reused on later calls. Its dismiss listener is
            // PopupDismissListener with code 0.
            if (null == mFirstStartPopup) {
                val mTipBinding = PopTipsBinding.inflate(
                    LayoutInflater.from(context), ConstraintLayout(App.getContext()),
                    false
                )
                mTipBinding.thirdTipText.text = "晨光助手需要您的位置信息，为您提供准确的服务"
                mTipBinding.secondTipText.setOnClickListener(HomeActionClickListener(this, 0))
                mTipBinding.firstTipText.setOnClickListener(HomeActionClickListener(this, 1))

                // 配置弹窗参数
                mFirstStartPopup = PopupWindow(
                    mTipBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                mFirstStartPopup!!.setOutsideTouchable(true)
                mFirstStartPopup?.setAnimationStyle(2131951953)
                mFirstStartPopup?.setOnDismissListener(PopupDismissListener(this, 0))
            }
            // Shows the popup centred over the refresh layout and dims the window to 0.6 alpha.
            mFirstStartPopup?.showAtLocation(binding.smartRefresh, Gravity.CENTER, 0, 0)
            setWindowAlpha(0.6f)
        } else if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                App.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Once the permission has been granted, the location flow starts at once.
            requestLocation()
        } else {
            // Without the permission, the location bar is shown and the default city is used
            // through onError.
            binding.clLocation.visibility = View.VISIBLE
            // 没有定位权限 使用默认城市
            onError()
        }
    }

    // 定位权限申请
    fun requestLocationPermission() {
        // requestEachCombined emits one combined Permission result for the requested permission,
        // which PermissionResultListener receives.
        mRxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
            // The flag is cleared once the result has been handled, so PermissionResultListener
            // still sees whether the user asked for it.
            .doFinally { permissionRequested = false }
            .subscribe(PermissionResultListener(this))
    }

    // 展示选择城市弹窗
    fun showSelectCityPop() {
        // The popup, its two lists and their adapters are built once and reused on every later
        // call.
        if (null == mCityListPopup) {
            // 弹窗内容及控件
            val mRootView: View = LayoutInflater.from(context).inflate(
                2131493029, ConstraintLayout(App.getContext()), false
            )
            // The popup root must be a LinearLayout; it is also the view that gets the action 2
            // click listener.
            val mRootHolder = mRootView as LinearLayout
            val mChildCity = ViewBindings.findChildViewById<RecyclerView>(mRootView, 2131296806)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                            + mRootView.resources.getResourceName(2131296806))
                )
            val mProvinceHolder = ViewBindings.findChildViewById<RecyclerView>(mRootView, 2131296815)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                            + mRootView.resources.getResourceName(2131296815))
                )

            mRootHolder.setOnClickListener(HomeActionClickListener(this, 2))

            // 省份列表适配器
            mProvinceHolder.setHasFixedSize(true)
            mProvinceHolder.layoutManager = LinearLayoutManager(context)
            // This adapter shares mProvinceList, so changes that evaluateCityLoc and
            // updateProvinceList make to checked flags appear after notifyDataSetChanged.
            val provinceAdapter = ProvinceAdapter(mProvinceList)
            mProvinceAdapter = provinceAdapter
            provinceAdapter.listener = { mToChildPosition: Int ->
                // 点击同一个不做处理
                if (!mProvinceList[mToChildPosition].checked) {
                    mSelectedProvincePosition = mToChildPosition
                    for (mToProvinceBean in mProvinceList) {
                        mToProvinceBean.checked = mToProvinceBean.code == mProvinceList[mToChildPosition].code
                    }
                    mProvinceAdapter?.notifyDataSetChanged()
                    val mBCity = mProvinceList[mToChildPosition].child
                    if (null != mBCity) {
                        mCityList.clear()
                        mCityList.add(ProvinceBean.ChildLevel("", "全部"))
                        mCityList.addAll(mBCity)

                        // 刷新城市
                        mCityAdapter?.notifyDataSetChanged()
                    }
                }
            }
            mProvinceHolder.adapter = provinceAdapter

            // 城市适配器
            mChildCity.setHasFixedSize(true)
            mChildCity.layoutManager = LinearLayoutManager(context)
            val cityAdapter = CityAdapter(mCityList)
            mCityAdapter = cityAdapter
            cityAdapter.listener = { mToChildPosition: Int ->
                if (mCityList[mToChildPosition].checked) { // 只关闭弹窗
                    mCityListPopup?.dismiss()
                } else {
                    // 重置原来的城市选中状态
                    if (mCityCode.length > 0) {
                        for (mBProvince in mProvinceList) {
                            if (mProvinceCode == mBProvince.code) {
                                val mBChild = mBProvince.child
                                if (null != mBChild) {
                                    for (mCityInfo in mBChild) {
                                        if (mCityCode == mCityInfo.code) {
                                            mCityInfo.checked = false
                                            break
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                    // 获取省市code并进行缓存
                    mProvinceCode = mProvinceList[mSelectedProvincePosition].code
                    mCityCode = mCityList[mToChildPosition].code

                    for (mToBeanCity in mCityList) {
                        mToBeanCity.checked = mToBeanCity.code == mCityCode
                    }
                    mCityAdapter?.notifyItemRangeChanged(0, mCityList.size)
                    // 刷新顶部当前城市选项
                    binding.tvCity.text =
                        if (mCityCode.isEmpty()) mProvinceList[mSelectedProvincePosition].name
                        else mCityList[mToChildPosition].name
                    DateUtil.putString("province_code", mProvinceCode)
                    DateUtil.putString("city_code", mCityCode)
                    showLoadingDialog()
                    // The new codes are saved first, and then the sticky 113 event is posted for
                    // subscribers that reload data.
                    EventBus.getDefault().postSticky(EventMessage(113))
                    // 关闭弹窗
                    mCityListPopup?.dismiss()
                }
            }
            mChildCity.adapter = cityAdapter

            // The height is computed once, as the screen height minus the bottom edge of
            // llLocation. For example, a 2340 screen, y 200 and height 120 give 2020. On API 28
            // and above, the display cutout's top and bottom insets are added to that value.
            if (0 == mPopHeight) {
                // 获取当前选项在屏幕中的位置
                val mLocationOnScreen = IntArray(2)
                binding.llLocation.getLocationOnScreen(mLocationOnScreen)
                val mVerticalY = mLocationOnScreen[1]
                val mViewHeight = binding.llLocation.height
                // 获取屏幕高度
                val mDisplay = (App.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                val mScreenSize = Point()
                mDisplay.getSize(mScreenSize)
                mPopHeight = mScreenSize.y - mVerticalY - mViewHeight
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val mDisplayCutout = activity?.window?.decorView?.rootWindowInsets?.displayCutout
                    if (null != mDisplayCutout) {
                        val mSafeInsetTop = mDisplayCutout.safeInsetTop
                        val mSafeInsetBottom = mDisplayCutout.safeInsetBottom
                        LogUtil.log("mSafeInsetTop = $mSafeInsetTop\nmSafeInsetBottom = $mSafeInsetBottom")
                        mPopHeight = mSafeInsetTop + mSafeInsetBottom + mPopHeight
                    }
                }
            }
            // The popup spans the full width, uses the computed height and is focusable.
            mCityListPopup = PopupWindow(
                mRootHolder,
                ViewGroup.LayoutParams.MATCH_PARENT,
                mPopHeight, true
            )
            mCityListPopup!!.setOutsideTouchable(true)
            mCityListPopup?.setOnDismissListener(PopupDismissListener(this, 1))
        }
        // Each call opens the popup below the location bar and sets the top bar background to
        // white.
        mCityListPopup?.showAsDropDown(binding.llLocation)
        binding.clTop.setBackgroundColor(Color.WHITE)
    }
}
