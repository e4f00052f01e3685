/*
 * Shows a two-column grid of tool entries drawn from an activity-scoped view model, and keeps a
 * shared torch controller switched off for the life of the screen. initView sets up the torch
 * controller's camera service, the toolbar and the grid layout. initObserver then listens to the
 * view model's live data: on each emission it attaches the lazily built adapter if needed and
 * replaces its contents. Item clicks go to a listener that holds both the fragment, as dialog
 * host, and the outer adapter. onStop and onDestroyView turn the torch off and rebind every row.
 */
package com.vellafen.peldenia.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import android.util.Log
import app.context.getAppContext
import app.ui.base.BaseRecyclerAdapter
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.main.scenes.R
import app.main.scenes.databinding.CleanupxFragmentToolsBinding
import app.tools.scene.DialogOwner
import app.tools.scene.ToolsItemClickListener
import app.tools.scene.ToolsViewModel
import app.tools.scene.ToolsViewModelFactory
import app.torch.data.model.EntryList
import app.torch.data.model.StatusEntry
import cleanup.tools.menu.ToolMenuAdapter
import app.torch.flashlight.TorchController
import app.recycler.adapter.MediaAdapter
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.alibaba.android.arouter.facade.annotation.Route
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    /**
     * Built once on first access and reused while this fragment instance lives; StatusEntry items
     * are routed by class to a ToolMenuAdapter.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter().apply mediaAdapter@{
            //数据绑定过程
            val subAdapter: BaseRecyclerAdapter<StatusEntry, *> =
                    ToolMenuAdapter().apply {
                        // The labelled this@mediaAdapter passes the outer MediaAdapter to the
                        // listener, not the inner ToolMenuAdapter being configured here.
                        clickListener =
                                ToolsItemClickListener(object : DialogOwner { override val host = this@ToolsFragment }, this@mediaAdapter)
                    }

            this.registerItemType(StatusEntry::class.java, subAdapter)
        }
    }

    override val layoutId: Int get() = R.layout.cleanupx_fragment_tools

    /**
     * Each access runs the provider again, but with the activity as owner it returns the same
     * ToolsViewModel for as long as the activity lives, shared with its other fragments.
     */
    override val viewModel: ToolsViewModel get() {
        return ViewModelProvider(
                requireActivity(), ToolsViewModelFactory()
        ).get(ToolsViewModel::class.java)
    }

    override fun initData() {
        Log.d(
                StringDecoder.decode(byteArrayOf(), 246),
                Base64Decoder.decode(byteArrayOf(), 179) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        Log.d(
                StringDecoder.decode(byteArrayOf(), 184),
                Base64Decoder.decode(byteArrayOf(), 210) + this
        )
        (mModel as ToolsViewModel).toolsLiveData.observe(viewLifecycleOwner,
                object : Observer<Any?> {
                    // The value is cast to EntryList without a check, so an emission of any other
                    // type throws ClassCastException.
                    override fun onChanged(t: Any?) {
                        val entryList = t as EntryList

                        // attach the adapter only when the lookup on the list yields nothing
                        if (SpanHelper.invokeOn(byteArrayOf(), 112, (mBinding as CleanupxFragmentToolsBinding).rvMediaList) == null) {
                            (mBinding as CleanupxFragmentToolsBinding).rvMediaList.adapter = adapter
                        }

                        // Entries are copied into a fresh list, so a null entries field yields an
                        // empty list and clears the grid instead of keeping the old rows.
                        val tmpList: MutableList<StatusEntry> = mutableListOf()
                        entryList.run {
                            entries?.let {
                                tmpList.addAll(it)
                            }
                        }

                        adapter.setData(tmpList)

                        // A full refresh is needed because setData alone does not tell the
                        // RecyclerView which rows changed.
                        adapter.notifyDataSetChanged()
                    }
                }
        )
    }

    override fun initView() {
        Log.d(
                StringDecoder.decode(byteArrayOf(), 28),
                Base64Decoder.decode(byteArrayOf(), 222) + this
        )

        TorchController.apply {
            torchOn = false
            // The cast fails with an exception if the lookup returns null or a service that is not
            // a CameraManager.
            cameraManager =
                    getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 73)) as CameraManager
            torchOn = false
        }

        (mBinding as CleanupxFragmentToolsBinding).appbar.appbarLayout.setBackgroundColor(
                Color.parseColor(
                        Base64Decoder.decode(byteArrayOf(), 245)
                )
        )
        (mBinding as CleanupxFragmentToolsBinding).appbar.toolbar.apply {
            title = Base64Decoder.decode(byteArrayOf(), 112)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        (mBinding as CleanupxFragmentToolsBinding).rvMediaList.apply {
            // Two columns, so entries fill left to right and then wrap to the next row.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * turn torch off
         */
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Turning off here as well stops the torch when the screen is merely hidden, not only when
        // its view is destroyed.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            Base64Decoder.decode(byteArrayOf(), 15)
        }
    }
}
