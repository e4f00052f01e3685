/*
 * Handles recommendation list taps by starting the clicked SceneLandingHelper with the Context
 * taken from the RecommendViewContainer given at construction.
 */
package app.clean.header

import android.view.View
import scenes.guide.landing.SceneLandingHelper
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.module.viewContainer.RecommendViewContainer

class RecommendClickListener(private val container: RecommendViewContainer) :
  BaseRecyclerAdapter.OnItemClickListener<SceneLandingHelper> {
  override fun onItemClick(view: View, position: Int, item: SceneLandingHelper) {
    item.start(container.context)
  }
}
