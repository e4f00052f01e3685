package app.common.scenes.ui.fragment.page.result

import app.common.scenes.ui.fragment.page.ScenePageFragment

/** The result page that also names the scenes recommended next. */
class ResultRecommendFragment : ScenePageFragment() {
    override fun initView() {
        super.initView()
        val scene = mModel.scene
        mBinding.contentText.text = scene.recommendTypes.joinToString("\n") { scene.sceneNameOf(it) }
    }
}
