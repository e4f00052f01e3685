/*
 * Shows a list of envelope entries with a spinning image and a percentage progress readout, and
 * hands a result back through a callback once progress reaches 100. requestAnimation seeds five
 * entries into EnvelopeTestViewModel and activates each one. The listLiveData observer attaches
 * the adapter on its first emission and redraws the list. Tapping an entry's status view runs one
 * entry again, but only while the network flag set by the connectivity observer is true.
 * adLoadedLiveData drives the progress text and stops the spin at 100.
 */
package com.vellafen.peldenia.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.text.SpanHelper as SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseRecyclerAdapter as BaseItemAdapter
import com.vellafen.peldenia.R
import app.network.model.NetworkStateManager as NetworkManager
import com.vellafen.peldenia.core.scene.impl.ItemScene
import com.vellafen.peldenia.databinding.ScenesFragmentEnvelopeTestBinding
import app.media.config.SortedEntry as EnvelopeItem
import com.vellafen.peldenia.manager.network.ConnectInfo
import app.ui.adapter.scenes.HostDelayAdapter as EnvelopeItemBinder
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.LoadingViewModelFactory as ScenesViewModelFactory
import com.vellafen.peldenia.screen.scenes.model.envelope.EnvelopeRotateListener
import app.peldenia.securitycheck.continuation.EnvelopeTestObserver as EnvelopeStateObserver
import com.vellafen.peldenia.screen.scenes.model.envelope.EnvelopeTestViewModel
import com.vellafen.peldenia.ui.LottieFragment
import app.lib.scenes.log.SceneLog as LogUtils
import app.media.model.ResultCallback as Consumer
import app.ads.cache.EventBroadcaster as StatManager

/**
 * The ARouter path lets the router create this fragment by path string.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_envelope_test

    /**
     * Scoped to the activity, so every fragment in the same activity that uses this factory shares
     * one ScenesViewModel.
     */
    override fun getViewModel(): ScenesViewModel = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    /**
     * Casts mBinding again on every read, so this throws if the inflated binding is of another
     * type.
     */
    val binding
        get() = mBinding as ScenesFragmentEnvelopeTestBinding

    /**
     * Invoked with true once progress reaches 100; while it is null, nothing is notified.
     */
    var callback: Consumer<Boolean>? = null

    val scenesModel: EnvelopeTestViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }

    /**
     * Lazy, because it reads itemClickListener, which is declared below and has not been
     * initialised yet during construction; the first read happens in the list observer. Building
     * it also assigns hostAdapter as a side effect.
     */
    val adapter: MultiTypeAdapter by lazy {
        hostAdapter = EnvelopeItemBinder().apply {
            clickListener = itemClickListener
        }
        MultiTypeAdapter().apply {
            register(EnvelopeItem::class, hostAdapter!!)
        }
    }

//物品的点击事件
    val itemClickListener =
        object : BaseItemAdapter.OnItemClickListener<EnvelopeItem> {
            // Acts only on taps on the tv_status view of an entry whose rank is negative, such as
            // the -1 entries from requestAnimation. With no connection it shows a toast; otherwise
            // it starts a spin and activates just that position on a copy of the current list.
            override fun onItemClick(
                view: View,
                position: Int,
                entry: EnvelopeItem
            ) {
                if (view.id != R.id.tv_status) return
                if (entry.rank >= 0) {
                    return
                }

                when {
                    !scenesModel.sceneData ->
                        Toast.makeText(requireContext(), oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 109),
                            Toast.LENGTH_SHORT).show()
                    else -> {
                        val list = scenesModel.listLiveData.value
                        if (list != null) {
                            val replica = list.toMutableList()

                            // EnvelopeRotateListener receives the fragment so it can react to this
                            // spin's callbacks.
                            val animation = createRotateAnimation().apply {
                                setAnimationListener(EnvelopeRotateListener(this@EnvelopeTestFragment))
                            }

                            binding.ivRotate.animation = animation

                            // taskCount is set to 1 for this single entry, and both fields are
                            // assigned before onActivated runs so they are already in place when
                            // it does.
                            scenesModel.run {
                                taskCount = 1
                                startTime = System.currentTimeMillis()
                                onActivated(replica, position)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Stays null until the lazy adapter is first built.
     */
    var hostAdapter: EnvelopeItemBinder? = null

    /**
     * The adapter is not set on the RecyclerView here; that happens when the first list arrives.
     * Color.parseColor throws IllegalArgumentException if a colour string is not valid.
     */
    override fun initView() {
        binding.layoutTips.tvDesc.run {
            setTextColor(Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 220)))
        }

        binding.layoutTips.tvTitle.apply {
            setTextColor(Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 142)))
        }

        // Builds the title from a text, an array holding one substring to style, and a colour for
        // that styling.
        val string = SpanUtils.setStyleSpans(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 145),
            arrayOf(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 76)),
            Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 14))
        )
        binding.layoutTips.tvTitle.text = string

        // Uses the fragment itself as the lifecycle owner, not viewLifecycleOwner as the observers
        // in initObserver do.
        getViewModel().loadingStarted.observe(this, EnvelopeStateObserver<Boolean>(this))

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
        }

        binding.layoutToolbar.viewBackground.setBackgroundResource(android.R.color.transparent)

        getViewModel().sceneInfo.run {
            binding.layoutToolbar.toolbar.apply {
                title = this@run.title
                navigationIcon = null
            }
        }
    }

    // 绕自身中心无限旋转
    fun createRotateAnimation(): RotateAnimation = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f).apply {
        duration = 2000
        repeatCount= Animation.INFINITE
        fillAfter = true
        startOffset = 0
    }

    override fun initObserver() {
        super.initObserver()
        NetworkManager.getInstance().connectInfo.observe(
            viewLifecycleOwner,
            Observer { connect ->
                LogUtils.logDebug(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 180),
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 50) + connect
                )
                // Any connection type other than NOT_CONNECTED enables taps on entries.
                scenesModel.sceneData = connect.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
            })

        // Inside with(recyclerView), the bare name adapter means RecyclerView.adapter, so the
        // qualifier is needed to reach the fragment's lazy adapter. The first emission attaches
        // it, and later emissions only replace the items and redraw.
        scenesModel.listLiveData.observe(viewLifecycleOwner, Observer {//通知框架使用最新的数据
            (getViewModel().scene as? ItemScene)?.items = it

            with(binding.recyclerView) {
                if (adapter == null) {
                    adapter = this@EnvelopeTestFragment.adapter
                }
            }
            adapter.items = it
            adapter.notifyDataSetChanged()
        })

        // 进度达到100时结束动画并回调
        scenesModel.adLoadedLiveData.observe(
            viewLifecycleOwner,
            Observer { size ->
                binding.tvProgress.text = "$size%"
                // For example, 99 shows "99%" and sets the tip text, while 100 sends a stat event,
                // cancels the rotation on ivRotate and reports true.
                if (size >= 100) {
                    StatManager.dispatch(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 116), emptyMap())
                    binding.ivRotate.apply {
                        animation.cancel()
                    }
                    callback?.accept(true)
                } else {
                    binding.tvTip.text = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 160)
                }
            })
    }

    override fun requestAnimation(callback: Consumer<Boolean>) {
        scenesModel.run {
            // Five entries, each with a drawable, two strings, -1 as the fourth argument and
            // version 1.
            val sceneList = mutableListOf(
                EnvelopeItem(
                    R.drawable.scenes_ic_envelope_wx,
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 54),
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 19),
                    -1
                ).apply { version = 1 },
                EnvelopeItem(
                    R.drawable.scenes_ic_envelope_zfb,
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 56),
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170),
                    -1
                ).apply { version = 1 },
                EnvelopeItem(
                    R.drawable.scenes_ic_envelope_qq,
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 69),
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 202),
                    -1
                ).apply { version = 1 },
                EnvelopeItem(
                    R.drawable.scenes_ic_envelope_dy,
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 144),
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 4),
                    -1
                ).apply { version = 1 },
                EnvelopeItem(
                    R.drawable.scenes_ic_envelope_ks,
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 22),
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 28),
                    -1
                ).apply { version = 1 }
            )

            // On the main thread, setValue reaches active observers right away, so the adapter is
            // attached before the entries are activated.
            listLiveData.value = sceneList
            startTime = System.currentTimeMillis()
            // taskCount equals the number of entries, 5 here.
            taskCount = sceneList.size
            // mapIndexed is used only for its side effect and its result is thrown away;
            // onActivated runs once for each index, 0 to 4.
            sceneList.mapIndexed { index, _ -> onActivated(sceneList, index) }
        }
    }

    /**
     * Attaches a spin whose listener does nothing, then reports true at once without waiting for
     * the animation.
     */
    override fun showContent(callback: Consumer<Boolean>) {
        val animation = createRotateAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        binding.ivRotate.animation = animation

        callback.accept(true)
    }

    override fun onLoadingChanged(visible: Boolean) {
    }

    override fun bindSceneInfo(callback: Consumer<Boolean>) {
    }

    companion object {
        /**
         * Gives outside code the same cast that the binding property does.
         */
        fun getBinding(fragment: EnvelopeTestFragment) = fragment.binding
    }
}
