/*
 * Shows the name of the first recommended scene in a text view and opens that scene when the text
 * is tapped. initView reads the scene id once from the activity-scoped ScenesViewModel, and the
 * click listener captures it. Later changes to recommendTypes therefore show up only when the view
 * is rebuilt.
 */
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

class ReportFragment : BaseFragment<ReportBinding, ScenesViewModel>() {
    override val viewModel: ScenesViewModel
        get() = ViewModelProvider(
            requireActivity(),
            LoadingViewModelFactory()
        ).get(ScenesViewModel::class.java)

    override val layoutId: Int
        get() = R.layout.scenes_fragment_landing_content_report

    override fun initData() {

    }

    override fun initView() {
        // getOrNull(0) gives null on an empty list, which leaves the text empty and turns taps
        // into no-ops.
        val sceneId = (mModel as ScenesViewModel).scene.recommendTypes.getOrNull(0)
        val sceneName = if(sceneId != null) (mModel as ScenesViewModel).scene.sceneNameOf(sceneId) else null
        (mBinding as ReportBinding).reportText.text = sceneName
        (mBinding as ReportBinding).reportText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // 点击《场景上报》
                if (sceneId == 19){
                    ReportBridge.instance.sendPing()
                }
                if (sceneId != null){

                    ScenesManager.getInstance().openScene(requireContext(), sceneId)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
