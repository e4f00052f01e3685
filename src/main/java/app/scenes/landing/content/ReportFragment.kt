package app.scenes.landing.content

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.lib.scenes.R
import app.lib.scenes.databinding.ReportBinding
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.report.store.ReportBridge
import com.vellafen.peldenia.manager.scenes.ScenesManager

class ReportFragment : BaseFragment() {
    override fun getViewModel(): UiStateViewModel {
        return ViewModelProvider(
            requireActivity(),
            LoadingViewModelFactory()
        ).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report
    }

    override fun initData() {

    }

    override fun initView() {
        val sceneId = (mModel as ScenesViewModel).scene.scenes?.get(0)
        val sceneName = if(sceneId != null) (mModel as ScenesViewModel).scene.getSceneName(sceneId) else null
        (mBinding as ReportBinding).reportText.text = sceneName
        (mBinding as ReportBinding).reportText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // 点击《场景上报》
                if (sceneId == 19){
                    ReportBridge.sendPing()
                }
                if (sceneId != null){

                    ScenesManager.getInstance().jumpToScene(requireContext(), sceneId)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
