/*
 * Shows a floating gold item whose countdown is based on a stored timestamp. The item is kept in
 * the settings store under this view's index. Each attach inflates the layout, may start a jump
 * animation and starts the countdown. Detach stops the countdown and unbinds the layout.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vellafen.baselib.util.getFragmentActivity
import com.vellafen.baselib.view.anim.JumpAnimator
import com.vellafen.module.wifi.R
import app.settings.store.SettingsStore
import com.vellafen.module.wifi.databinding.WifiViewFloatGoldBinding
import wifi.list.model.ListItem
import java.util.Date

class FloatGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 按index查找对应的数据项，不存在时新建并加入列表
    private val mFloatEntity: ListItem by lazy {
        val store = SettingsStore.instance

        // If no item has this id, a new one of type 2 is created and appended, so the lookup is
        // done only once per view.
        var dataItem: ListItem? = store.settings.items.find { it.itemId == index }
        if (dataItem == null) {
            dataItem = ListItem(itemId = index, type = 2)
            store.settings.items += dataItem
        }

        dataItem
    }

    private lateinit var binding: WifiViewFloatGoldBinding

    /**
     * It is read when the lazy item is first built, on the first attach, so changing it after that
     * has no effect.
     */
    var index: Int = 0

    // 初始化时，读取自定义属性
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatGoldView)
        index = a.getInteger(R.styleable.FloatGoldView_index, 0)
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = WifiViewFloatGoldBinding.inflate(LayoutInflater.from(context), this, true)

        getFragmentActivity(context)?.let { activity ->
            JumpAnimator(activity.lifecycle, this, -10f, 5f, -10f)
                .start((0L..1000L).random())
        }

        // Ten minutes minus the time since the stored timestamp. A timestamp 3 minutes old gives
        // 420000 ms, which counts down from 7 minutes.
        binding.countdownView.startCountdown(10 * 60 * 1000 - (Date().time - mFloatEntity.timestamp))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val countdownView = binding.countdownView
        // Stops the ticks so they no longer update a detached view.
        countdownView.countdownDisposable?.dispose()
        countdownView.countdownDisposable = null
        binding.unbind()
    }
}
