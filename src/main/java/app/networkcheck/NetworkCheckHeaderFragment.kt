/*
 * Shows the network-check header, with an underlined action link and a running count of scan
 * results. It takes its view model through an activity-scoped ViewModelProvider, so it reads the
 * same NetworkCheckViewModel as the rest of that activity. initView wires the link to
 * RouteNavigator, and initObserver rewrites the count text on each emission of scanResults.
 */
package app.networkcheck

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.permission.request.RouteNavigator
import app.permission.request.throttleClicks
import app.scenes.R
import app.scenes.databinding.NetworkCheckHeaderBinding
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

class NetworkCheckHeaderFragment : BaseFragment<NetworkCheckHeaderBinding, NetworkCheckViewModel>() {

    companion object {
        const val initialIndex = 0
    }

    override val layoutId: Int get() = R.layout.scenes_fragment_landing_header_network_check

    /**
     * A new provider is built on each access, but the activity's ViewModelStore keeps the
     * instance, so the factory runs only on first creation.
     */
    override val viewModel: NetworkCheckViewModel get() {
        return ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
    }

    override fun initView() {
        // 设置操作文字并加下划线
        (mBinding as NetworkCheckHeaderBinding).actionText.text = oooo00.oooo00(byteArrayOf(), 101)
        (mBinding as NetworkCheckHeaderBinding).actionText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        
        (mBinding as NetworkCheckHeaderBinding).actionText.throttleClicks {
            RouteNavigator.navigateWithExtraAndCallback(
                requireContext(),
                oooo00.oooo00(byteArrayOf(), 136),
                oooOOo0.oo0ooO0(byteArrayOf(), 249)
            ) { }
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
     * rather than when the fragment is.
     */
    override fun initObserver() {
        super.initObserver()
        (mModel as NetworkCheckViewModel).scanResults.observe(viewLifecycleOwner) { list ->
            val count = list?.size ?: 0
            
            val textView = (mBinding as NetworkCheckHeaderBinding).scanCountText
            // For a list of 3 items, this gives the prefix, then "3", then the suffix.
            textView.text = StringBuilder()
                .append(oooo00.oooo00(byteArrayOf(), 125))
                .append(count.toString())
                .append(oooo00.oooo00(byteArrayOf(), 133))
                .toString()
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
