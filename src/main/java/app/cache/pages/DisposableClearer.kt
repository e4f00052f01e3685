package app.cache.pages

import io.reactivex.rxjava3.functions.Action

/** Drops the fragment's reference to its page loading subscription. */
class DisposableClearer(val fragment: NewsFeedTabFragment) : Action {

    override fun run() {
        fragment.disposable = null
    }
}
