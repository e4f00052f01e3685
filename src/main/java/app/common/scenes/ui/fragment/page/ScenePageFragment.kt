package app.common.scenes.ui.fragment.page

import androidx.lifecycle.ViewModelProvider
import app.common.scenes.databinding.ScenesFragmentPageBinding
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.databinding.BaseFragment
import com.wcpandroidvce.pkctsapple.R

/** A landing or result page of the scene the host's [ScenesViewModel] runs: it shows the scene's name. */
abstract class ScenePageFragment : BaseFragment<ScenesFragmentPageBinding, ScenesViewModel>() {
    override val layoutId: Int
        get() = R.layout.scenes_fragment_page

    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(requireActivity(), LoadingViewModelFactory())[ScenesViewModel::class.java]

    override fun initData() {}

    override fun initView() {
        mBinding.titleView.text = mModel.sceneInfo.title
    }
}
