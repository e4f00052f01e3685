package app.scene

import app.news.holder.NewsAdSimpleHolder
import app.ui.card.adapter.ViewFactory

// Card templates of the ad slots put between news items
object PlaylistManager {
    val ACTION_SCENE: ViewFactory = NewsAdSimpleHolder()
    val ACTION_KEY: ViewFactory = NewsAdSimpleHolder()
}
