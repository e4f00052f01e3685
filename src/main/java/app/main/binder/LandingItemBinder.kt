package app.main.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cleaner.recommend.ui.binder.RecommendItemBinder
import app.ui.base.BaseRecyclerAdapter
import scenes.guide.landing.SceneLandingHelper

/** A row of the landing page's scene list (a recommended scene's row); a click hands the scene to [listener]. */
class LandingItemBinder(
    activity: FragmentActivity,
    listener: (FragmentActivity, SceneLandingHelper) -> Unit
) : RecommendItemBinder() {
    init {
        onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<SceneLandingHelper> {
            override fun onItemClick(v: View, position: Int, data: SceneLandingHelper) = listener(activity, data)
        }
    }
}
