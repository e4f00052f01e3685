package app.lock.ui

import app.lock.ui.news.NewsCache
import app.ui.emptyscreen.NewsStateHolder
import com.tz.gg.zz.lock.empty.NewsState
import io.reactivex.Single

/** Whether the lock screen has news to show, and asking its news to load again. */
object NewsLoader {

    /** True once a config section was picked for the screen. */
    fun check(): Single<Boolean> = Single.fromCallable { NewsCache.saved.get() != null }

    /** Sets the news back to not loaded (when forced, or after it failed), so it loads again. */
    fun refresh(force: Boolean) {
        val state = NewsStateHolder.stateLiveData
        if (force || state.value == NewsState.ERROR) state.postValue(NewsState.EMPTY)
    }
}
