/*
 * Shows a header whose title and description come from the activity-scoped ScenesViewModel,
 * filling both text views once during view setup.
 */
package envelope.header

import androidx.lifecycle.ViewModelProvider
import app.ui.databinding.BaseFragment
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.scenes.landing.databinding.ScenesFragmentLandingHeaderDefaultBinding
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel

class DefaultHeaderFragment : BaseFragment<ScenesFragmentLandingHeaderDefaultBinding, ScenesViewModel>() {

    override val layoutId: Int
        get() = LayoutIds.scenes_fragment_landing_header_default

    /**
     * Scoped to the activity, so this fragment shares one ScenesViewModel with the other fragments
     * of that activity, even though each access builds a new provider.
     */
    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(requireActivity(), LoadingViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.tvTitle.text = mModel.getHeaderInfo().title
        mBinding.tvContent.text = mModel.getHeaderInfo().desc
    }

    /**
     * Nothing to load here, because initView reads the header directly.
     */
    override fun initData() {

    }

}
