/*
 * Shows a bottom-placed dialog with a four-column grid of option items for one WifiInfo2.
 * newInstance puts the WifiInfo2 into ResourceCloser instead of the fragment's Bundle.
 * onActivityCreated then looks up a WifiInfo2 there and dismisses the dialog if none is found.
 * createBinding must run before onActivityCreated, because the lookup, list and button setup all
 * go through binding. A connected network gets six items and any other network gets three, and
 * item clicks reach ItemClickListener through the registered WifiDialogMenuAdapter.
 */
package app.wifi.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.cache.EventBroadcaster
import app.base.cache.ResourceCloser
import app.common.display.FlowAction
import app.base.common.lib.dialog.BaseBindingDialog
import app.recycler.adapter.MediaAdapter
import app.network.model.WifiInfo2
import app.permission.request.throttleClicks
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.wifi.R
import app.wifi.adapter.WifiDialogMenuAdapter
import app.wifi.databinding.WifiDialogMenuBinding
import wifi.list.model.ItemOptions
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory

class WifiDialogFragment : BaseBindingDialog() {

    companion object {
        init {
            // Runs once, when the companion object is first initialised, before any newInstance
            // call runs.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 221)
        }

        fun newInstance(wifiArgs: WifiInfo2): WifiDialogFragment {
            // The argument lives in ResourceCloser, not the fragment Bundle, so a recreated
            // fragment finds it only if the process still holds it.
            ResourceCloser.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 2), wifiArgs)
            return WifiDialogFragment()
        }
    }

    /**
     * Null until onActivityCreated reads it, and it stays null when the lookup fails.
     */
    var wifiArgs: WifiInfo2? = null

    /**
     * Assigned in createBinding, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiDialogMenuBinding

    /**
     * Scoped to the activity, so fragments of the same activity asking this provider for
     * WifiViewModel get the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java)
    }

    /**
     * Built on first use, so there is one adapter per fragment. Its menu items send clicks to an
     * ItemClickListener holding this fragment.
     */
    val adapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            register(
                ItemOptions::class, WifiDialogMenuAdapter().apply {
                    clickListener = ItemClickListener(this@WifiDialogFragment)
                })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WifiDialogMenuBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    fun configureWindow(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    override fun contentGravity() = Gravity.BOTTOM

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 219))
        wifiArgs = ResourceCloser.get(Base64Decoder.decodeAndDecrypt(byteArrayOf(),
            63
        )) as? WifiInfo2
        // In this case the binding and list are never filled. dismissAllowingStateLoss does not
        // throw after state is saved, as dismiss would.
        if (wifiArgs == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.wifiInfo = wifiArgs

        // No span-size lookup is set, so each item takes one cell. Six connected items make a row
        // of four plus a row of two, and three items make one row.
        GridLayoutManager(context, 4).also {
            binding.recyclerView.layoutManager = it
        }

        binding.dismissButton.throttleClicks {
            EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(),
                153
            ))
            dismiss()
        }

        val items = mutableListOf<ItemOptions>()
        // A null connected value counts as not connected and gets the three-item list.
        if (wifiArgs?.connected == true) {
            items.add(ItemOptions(12))
            items.add(ItemOptions(11))
            items.add(ItemOptions(9))
            items.add(ItemOptions(4))
            items.add(ItemOptions(1005))
            items.add(ItemOptions(1007))
        } else {
            items.add(ItemOptions(1008))
            items.add(ItemOptions(11))
            items.add(ItemOptions(1005))
        }
        // The adapter is set only when this lookup on the list returns null
        if (SpanHelper.invokeMember(byteArrayOf(), 228, binding.recyclerView) == null) {
            binding.recyclerView.adapter = adapter
        }
        // Items are replaced whether or not the adapter was attached above. notifyDataSetChanged
        // redraws every row, since no diff is computed.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The theme id comes from FlowAction rather than a fixed style resource.
     */
    override fun getTheme(): Int {
        return FlowAction.theme()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
