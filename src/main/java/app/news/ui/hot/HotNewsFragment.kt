/*
 * Shows the hot news container with its placeholder visible, reads position and channel from the
 * arguments, and uses an activity-scoped view model. LoaderRegistry requests reach
 * FragmentSwitchObserver while the view exists, and the tracked child fragment is removed along
 * with the view.
 */
package app.news.ui.hot

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.HttpUtils
import app.image.fragment.LoaderRegistry as LoadMediaParams
import app.mvvm.base.ApiViewModel
import app.mvvm.binding.BaseBindingFragment

class HotNewsFragment : BaseBindingFragment<HttpUtils, ApiViewModel>() {
    var position: Int = 0
    var channel: String = ""

    override fun getLayoutId(): Int = R.layout.news_fragment_container

    override fun createViewModel(): ApiViewModel {
        // Scoped to the activity, so every fragment there asking for HotNewsPageFragment gets the
        // same instance.
        val parent = ViewModelProvider(requireActivity()).get(
            HotNewsPageFragment::class.java
        )
        return parent
    }

    override fun initView() {
        binding.mediaPlaceholder.visibility = View.VISIBLE
    }

    override fun initData() {
        // Missing arguments or keys fall back to 0 and an empty channel.
        position = arguments?.getInt(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 46), 0) ?: 0
        channel = arguments?.getString(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 229), "") ?: ""
    }

    override fun initObserver() {
        val loadParams = LoadMediaParams.instance.requests
        loadParams.observe(
            viewLifecycleOwner,
            FragmentSwitchObserver(this)
        )
    }

    var currentFragment: Fragment? = null

    override fun onDestroyView() {
        super.onDestroyView()
        removeChild()
    }

    // Removes the current child fragment, if any, and forgets it
    fun removeChild() {
        val fragment = currentFragment ?: return
        // Allowing state loss keeps the removal from throwing if the state was already saved.
        childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        currentFragment = null
    }

    companion object
}
