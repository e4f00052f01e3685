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
import com.common.utils.text.span.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.ui.BaseItemAdapter
import com.vellafen.peldenia.R
import com.vellafen.peldenia.core.net.NetworkManager
import com.vellafen.peldenia.core.scene.impl.ItemScene
import com.vellafen.peldenia.databinding.ScenesFragmentEnvelopeTestBinding
import com.vellafen.peldenia.entity.EnvelopeItem
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.screen.binder.EnvelopeItemBinder
import app.scenes.adloading.ScenesViewModel
import com.vellafen.peldenia.screen.scenes.ScenesViewModelFactory
import com.vellafen.peldenia.screen.scenes.model.envelope.EnvelopeRotateListener
import com.vellafen.peldenia.screen.scenes.model.envelope.EnvelopeStateObserver
import com.vellafen.peldenia.screen.scenes.model.envelope.EnvelopeTestViewModel
import com.vellafen.peldenia.ui.LottieFragment
import com.vellafen.peldenia.util.LogUtils
import com.vellafen.utils.function.Consumer
import com.stat.sdk.api.StatManager

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ScenesFragmentEnvelopeTestBinding, ScenesViewModel>() {

    override val layoutId: Int
        get() = R.layout.scenes_fragment_envelope_test

    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    var callback: Consumer<Boolean>? = null

    val scenesModel: EnvelopeTestViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }

    val adapter: MultiTypeAdapter by lazy {
        hostAdapter = EnvelopeItemBinder().apply {
            onItemClickListener = itemClickListener
        }
        MultiTypeAdapter().apply {
            register(EnvelopeItem::class, hostAdapter!!)
        }
    }

//物品的点击事件
    val itemClickListener =
        object : BaseItemAdapter.OnItemClickListener<EnvelopeItem> {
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

                            val animation = createRotateAnimation().apply {
                                setAnimationListener(EnvelopeRotateListener(this@EnvelopeTestFragment))
                            }

                            mBinding.ivRotate.animation = animation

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

    var hostAdapter: EnvelopeItemBinder? = null

    override fun initView() {
        mBinding.layoutTips.tvDesc.run {
            setTextColor(Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 220)))
        }

        mBinding.layoutTips.tvTitle.apply {
            setTextColor(Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 142)))
        }

        val string = SpanUtils.highlight(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 145),
            arrayOf(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 76)),
            Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 14))
        )
        mBinding.layoutTips.tvTitle.text = string

        mModel.stateLiveData.observe(this, EnvelopeStateObserver(this))

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
        }

        mBinding.layoutToolbar.viewBackground.setBackgroundResource(android.R.color.transparent)

        mModel.getSceneInfo().run {
            mBinding.layoutToolbar.toolbar.apply {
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
        NetworkManager.getInstance().connectLiveData.observe(
            viewLifecycleOwner,
            Observer { connect ->
                LogUtils.d(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 180),
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 50) + connect
                )
                scenesModel.sceneData = connect.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
            })

        scenesModel.listLiveData.observe(viewLifecycleOwner, Observer {//通知框架使用最新的数据
            (mModel.getScene() as? ItemScene)?.items = it

            with(mBinding.recyclerView) {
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
                mBinding.tvProgress.text = "$size%"
                if (size >= 100) {
                    StatManager.onEvent(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 116))
                    mBinding.ivRotate.apply {
                        animation.cancel()
                    }
                    callback?.accept(true)
                } else {
                    mBinding.tvTip.text = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 160)
                }
            })
    }

    override fun loadData(callback: Consumer<Boolean>) {
        scenesModel.run {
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

            listLiveData.value = sceneList
            startTime = System.currentTimeMillis()
            taskCount = sceneList.size
            sceneList.mapIndexed { index, _ -> onActivated(sceneList, index) }
        }
    }

    override fun playAnimation(callback: Consumer<Boolean>) {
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

        mBinding.ivRotate.animation = animation

        callback.accept(true)
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun finishAnimation(callback: Consumer<Boolean>) {
    }

    companion object
}
