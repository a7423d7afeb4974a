/*
 * Shows a paged, pull-to-refresh list of rights records of one type and lets the user open an
 * instructions popup or a write-off QR code popup for a record. initData builds the adapter over
 * the shared records list and starts the first refresh, and loadData requests one page at a time
 * through the API using the presenter's page index. showRecords merges each returned page into
 * records and updates the empty view and the refresh state. Tapping write-off shows the QR code at
 * once for stage-paid records; otherwise it stores selectedPosition and asks the presenter to
 * verify first. An EventBus message scrolls to the top and refreshes, and the QR bitmap is
 * recycled when the fragment is destroyed.
 */
package com.lorvovex.app.ui.mine.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.presenter.ResultCallback
import app.click.BannerItemClickListener
import com.lorvovex.app.R
import com.lorvovex.app.api.HttpUtil
import com.lorvovex.app.api.ResultEntity
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentOrderBinding
import com.lorvovex.app.databinding.PopQrCodeBinding
import com.lorvovex.app.databinding.PopTipsBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.mine.adapter.RightsAdapter
import com.lorvovex.app.ui.mine.bean.QrCodeBean
import com.lorvovex.app.ui.mine.bean.RightsBean
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import app.ui.listener.QrEncoder
import app.identifier.oaid.IdentifierHelper
import app.ui.event.EventMessage
import listener.ClickListener
import listener.DismissListener
import app.mine.callback.RightsPresenter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Hashtable

/**
 * The records list is shared by reference with RightsAdapter, so changes made in showRecords reach
 * the list after notifyDataSetChanged.
 */
class RightsFragment : BaseFragment<FragmentOrderBinding, RightsPresenter> {

    companion object {
        /**
         * loadData sends "enable" as true only when the stored type equals this value.
         */
        const val DEFAULT_TYPE = 0
    }

    //类型  0 已激活  1 未激活
    private val type: Int get() = requireArguments().getInt("type")

    //数据
    private val records: ArrayList<RightsBean.Record> = ArrayList()

    /**
     * Null until initData runs, so the safe call in showRecords skips the notify before then.
     */
    private var adapter: RightsAdapter? = null

    //当前点击核销按钮的位置
    private var selectedPosition = 0

    //核销码二维码弹窗
    var qrPopup: PopupWindow? = null
    /**
     * Assigned only on the first call to showQrCode, when qrPopup is still null; every later read
     * happens after that assignment.
     */
    private lateinit var qrPopBinding: PopQrCodeBinding

    //核销二维码
    private var qrBitmap: Bitmap? = null

    //使用说明弹窗
    var instructionsPopup: PopupWindow? = null

    // The type is kept in the arguments, so Android can recreate the fragment without arguments
    // to the constructor.
    constructor() : super()

    /**
     * A fragment created this way keeps the type across recreation through the arguments bundle.
     */
    constructor(type: Int) : super() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    override fun createPresenter(): RightsPresenter? = RightsPresenter()

    /**
     * With lazy loading on, initData and its first refresh run when the base class decides the
     * page is shown.
     */
    override fun isLazyLoadEnabled(): Boolean = true

    override fun createViewBinding(): ViewBinding? = FragmentOrderBinding.inflate(layoutInflater)

    override fun initView(rootView: View) {
        // Registers for EventMessage events delivered on the main thread.
        EventBus.getDefault().register(this)
        //订单列表
        binding.orderList.layoutManager = LinearLayoutManager(App.getContext())
        //刷新
        binding.contentRefreshLayout.apply {
            // Both gestures lead into loadData: a refresh resets to the first page and a load-more
            // asks for the next one.
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                loadData(true)
            }
            setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    override fun initData() {
        //订单列表适配器
        adapter = RightsAdapter(this.type, context ?: App.getContext(), records).apply {
            // The adapter reports which control was tapped and the row position, which indexes
            // straight into records.
            listener = { type, position ->
                when (type) {
                    //现场核销
                    RightsAdapter.ItemType.QRCODE -> {
                        // Stage-paid records skip the presenter check and show the code with no
                        // quota row.
                        if (records[position].stagePay) {
                            //如果是分期支付，直接显示二维码
                            showQrCode(true, records[position].cardName, QrCodeBean("", records[position].verifyCode))
                        } else {
                            // Must be set before verifyWriteOff, which reads the record at this
                            // position.
                            selectedPosition = position
                            showLoadingDialog()
                            //校验后会显示二维码
                            verifyWriteOff()
                        }
                    }
                    //使用说明
                    RightsAdapter.ItemType.EXPLAIN -> {
                        // The text is read before the popup is built, so the popup always shows
                        // the tapped row.
                        val instructions = records[position].instructions
                        // The popup is built again for each tap, so it shows this record's text.
                        run {
                            //弹窗
                            val binding =
                                PopTipsBinding.inflate(LayoutInflater.from(context), ConstraintLayout(App.getContext()), false)
                            //填充信息
                            binding.thirdTipText.text = instructions
                            //取消按钮不显示
                            binding.firstTipText.visibility = View.GONE
                            //取消按钮
                            binding.secondTipText.apply {
                                setBackgroundResource(R.drawable.bg_ffe18d_ffd42f)
                                setOnClickListener(ClickListener(this@RightsFragment, 2))
                            }
                            //弹窗对象
                            instructionsPopup =
                                PopupWindow(binding.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                                    isOutsideTouchable = true
                                    animationStyle = R.style.popup_window_anim
                                    setOnDismissListener(DismissListener(this@RightsFragment, 1))
                                }
                        }
                        //显示弹窗
                        instructionsPopup?.showAtLocation(binding.contentRefreshLayout, Gravity.CENTER, 0, 0)
                        //背景透明度
                        setWindowAlpha(0.6f)
                    }
                    else -> {
                    }
                }
            }

        }
        //列表加载器
        binding.orderList.adapter = adapter
        //加载数据
        binding.contentRefreshLayout.post {
            // Posted so the refresh starts after the layout has been attached, not during
            // initData.
            binding.contentRefreshLayout.autoRefresh()
        }
    }

    /**
     * 加载数据
     */
    fun loadData(refresh: Boolean) {
        //页数
        if (refresh) {
            // A refresh starts again at page 1; load-more raises the index before the request, so
            // after pages 1 and 2 the next request asks for page 3.
            presenter.pageIndex = 1
        } else {
            presenter.pageIndex++
        }
        //数据
        val params = hashMapOf<String, Any>(
            "bizType" to "STUDIO",
            "enable" to (type == DEFAULT_TYPE),
            "pageNum" to presenter.pageIndex,
            "pageSize" to 20
        )
        //订单列表
        HttpUtil.getInstance().apiService
            .myRights(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindLifecycle<ResultEntity<RightsBean>>())
            .subscribe(ResultCallback(3, refresh, presenter))
    }

    /**
     * 校验核销
     */
    fun verifyWriteOff() {
        // Sends the card name and verify code of the selected row; the popup is then shown after
        // the check.
        presenter.verifyWriteOff(records[selectedPosition].cardName, records[selectedPosition].verifyCode)
    }

    /**
     * 显示核销二维码
     */
    fun showQrCode(isStagePay: Boolean, cardName: String, data: QrCodeBean) {
        //懒加载
        if (qrPopup == null) {
            // The binding and popup are built only once; the card name, code text and its copy
            // listener, quota and QR image are set again on every call.
            qrPopBinding = PopQrCodeBinding.inflate(LayoutInflater.from(context), ConstraintLayout(App.getContext()), false)
            //关闭
            qrPopBinding.ivClose.apply {
                // Id 0 goes to the shared ClickListener for the close button, and id 1 below for
                // the switch button.
                setOnClickListener(ClickListener(this@RightsFragment, 0))
            }
            //弹窗对象
            qrPopup = PopupWindow(qrPopBinding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
                animationStyle = R.style.popup_window_anim
                // Dismissing this popup reports through DismissListener with id 0, while the
                // instructions popup uses id 1.
                setOnDismissListener(DismissListener(this@RightsFragment, 0))
            }
        }
        //填充数据
        qrPopBinding.tvCardName.text = cardName

        //格式化核销码
        val verifyCode = data.verifyCode
        // Adds a space after every fourth character: "ABCDEFGHIJ" becomes "ABCD EFGH IJ", and an
        // eight-character code keeps a trailing space.
        val verifyCodeSb = StringBuilder()
        for (i in verifyCode.indices) {
            verifyCodeSb.append(verifyCode[i])
            if (i % 4 == 3) {
                //每4个字符空个格分隔
                verifyCodeSb.append(" ")
            }
        }
        qrPopBinding.tvVerifyCode.text = verifyCodeSb.toString()
        //核销码点击事件
        qrPopBinding.tvVerifyCode.setOnClickListener(BannerItemClickListener(16, this@RightsFragment, data))
        //如果是分期支付，不显示剩余次数
        if (isStagePay) {
            // The popup is reused, so each call must set both rows to visible or gone again.
            qrPopBinding.tvSwitch.visibility = View.GONE
            qrPopBinding.llQuota.visibility = View.GONE
        } else {
            qrPopBinding.tvSwitch.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickListener(this@RightsFragment, 1))
            }
            //显示剩余核销次数
            qrPopBinding.llQuota.visibility = View.VISIBLE
            // The quota is shown with the 次 suffix, so 3 becomes "3次".
            val quota = "${data.quota}次"
            qrPopBinding.tvQuota.text = quota
        }
        //生成二维码
        val content = "{\"scene\":\"writeOff\",\"data\":\"" + data.verifyCode + "\"}"
        qrBitmap = if (TextUtils.isEmpty(content)) {
            null
        } else {
            try {
                // The bitmap is 202 by 202 pixels, and the loops below read the matrix over that
                // same range.
                val widthAndHeight = 202
                val hints = Hashtable<EncodeHintType, Any?>()
                if (!TextUtils.isEmpty("UTF-8")) {
                    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                }
                if (!TextUtils.isEmpty(null)) {
                    hints[EncodeHintType.ERROR_CORRECTION] = null
                }
                if (!TextUtils.isEmpty("1")) {
                    hints[EncodeHintType.MARGIN] = "1"
                }
                // The hints ask for UTF-8 text and a margin of 1.
                val matrix = QrEncoder.encode(
                    content, hints
                )
                val width = widthAndHeight
                val height = widthAndHeight
                // 二维矩阵转为一维像素数组
                val pixels = IntArray(width * height)
                // Flattens the matrix row by row: the module at x=5, y=2 lands at index 2*202+5 =
                // 409.
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (matrix[x, y]) {
                            // Set modules are opaque black; unset modules are left fully
                            // transparent rather than white.
                            pixels[y * width + x] = Color.BLACK
                        } else {
                            pixels[y * width + x] = Color.TRANSPARENT
                        }
                    }
                }
                // ARGB_8888 keeps the alpha channel, so the transparent modules stay see-through.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The stride equals the width because the pixel array holds rows back to back with
                // no padding.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            }
        }
        qrPopBinding.ivQrCode.setImageBitmap(qrBitmap)
        //显示弹窗
        qrPopup?.showAtLocation(binding.contentRefreshLayout, Gravity.CENTER, 0, 0)
        //背景透明度
        setWindowAlpha(0.6f)
    }

    /**
     * 显示权益
     */
    fun showRecords(refresh: Boolean, rightsBean: RightsBean?) {
        //加载
        if (rightsBean != null) {
            //如果是刷新，清空列表
            if (refresh) {
                // A refresh replaces the list, while a load-more appends to it; a null bean leaves
                // records as they were.
                records.clear()
            }
            //填充数据
            records.addAll(rightsBean.records)
            //提醒
            adapter?.notifyDataSetChanged()
        }
        //当前是刷新并且没有数据，显示空
        if (refresh && records.isEmpty()) {
            // The empty view is shown only after a refresh that leaves no records, so an empty
            // load-more page keeps the list on screen.
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
        } else {
            // After this, finishRefresh gets records.size < total as its first flag: with 40 of 40
            // it is false, and with a null bean the size is compared against Int.MAX_VALUE, so the
            // flag is true.
            binding.emptyLayout.emptyView.visibility = View.GONE
        }
        //关闭刷新和加载
        IdentifierHelper.getInstance()
            .finishRefresh(records.size < (rightsBean?.total ?: Int.MAX_VALUE), refresh, binding.contentRefreshLayout, null, this)
    }

    /**
     * Delivered on the main thread, so the view calls below run safely on the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        when (message.code) {
            // Code 117 scrolls to the top and reloads page 1 through the refresh listener; other
            // codes are ignored.
            117 -> {
                //回到顶部并刷新数据
                binding.orderList.scrollToPosition(0)
                binding.contentRefreshLayout.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycles the last QR bitmap once the fragment is destroyed, and clears the reference so
        // it is not used afterwards.
        qrBitmap?.recycle()
        qrBitmap = null
    }

}
