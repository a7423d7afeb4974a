/*
 * Shows a four-column grid of Type options with at most one checked, and broadcasts each change
 * over EventBus. A tap posts code 101 with ownerId and code 112 with the chosen id, which
 * GoodsFragment takes as its category. Instances with another ownerId clear their own choice on
 * 101, and code 113 clears it too.
 */
package com.lorvovex.app.ui.home.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import mvp.BasePresenter
import app.ui.event.EventMessage

import com.lorvovex.app.R
import com.lorvovex.app.app.App
import com.lorvovex.app.databinding.FragmentOptionBinding
import com.lorvovex.app.ui.base.BaseFragment
import com.lorvovex.app.ui.home.adapter.OptionAdapter
import com.lorvovex.app.ui.home.bean.Type

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OptionFragment(val ownerId: Int = 0, val types: List<Type> = listOf()) :
    BaseFragment<FragmentOptionBinding, BasePresenter<*>>() {

    private var adapter: OptionAdapter? = null
    /**
     * Index of the checked option, or -1 when none is checked.
     */
    private var checkedPosition = -1

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initView(rootView: View) {
        EventBus.getDefault().register(this)
        binding.secondaryList.setHasFixedSize(true)
        binding.secondaryList.setNestedScrollingEnabled(false)
        // Change animations are turned off next, so the whole-range notifyItemRangeChanged calls
        // redraw items without them.
        binding.secondaryList.layoutManager = GridLayoutManager(context, 4)
        (binding.secondaryList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initData() {
        adapter = OptionAdapter(context ?: App.getContext(), types)
        // Starting from none, tapping 2 checks it and posts its id. Tapping 3 then checks 3 and
        // unchecks 2. Tapping 3 again unchecks it, sets -1 and posts an empty string.
        adapter?.listener = {
            types[it].checked = !types[it].checked
            if (checkedPosition != -1) types[checkedPosition].checked = false
            checkedPosition = if (it == checkedPosition) -1 else it
            adapter?.notifyItemRangeChanged(0, types.size)
            EventBus.getDefault().post(EventMessage(101, ownerId))
            EventBus.getDefault().post(
                EventMessage(
                    112,
                    if (types[it].checked) types[it].id.toString() else ""
                )
            )
        }
        binding.secondaryList.adapter = adapter
    }

    override fun createViewBinding(): FragmentOptionBinding {
        // The binding is built by hand, with the inflated root cast to RecyclerView and passed as
        // both root and list.
        val view = layoutInflater.inflate(R.layout.fragment_option, null, false)
            ?: throw NullPointerException("rootView")
        val secondaryList = view as RecyclerView
        return FragmentOptionBinding(secondaryList, secondaryList)
    }

    /**
     * 清空选项
     */
    private fun clearChecked() {
        for (type in types) type.checked = false
        adapter?.notifyItemRangeChanged(0, types.size)
        checkedPosition = -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Only a 101 from another owner or a 113 while something is checked gets past this to
        // clearChecked.
        when (event.code) {
            //其他页选中选项时清空本页选中
            101 -> if (event.count == ownerId || checkedPosition == -1) return
            //重置时清空选中
            113 -> if (checkedPosition == -1) return
            else -> return
        }
        clearChecked()
    }
}
