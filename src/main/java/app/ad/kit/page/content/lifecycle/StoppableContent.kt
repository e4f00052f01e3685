package app.ad.kit.page.content.lifecycle

/** Content of a page host that is told when its host stops. */
interface StoppableContent {
    fun onHostStop()
}
