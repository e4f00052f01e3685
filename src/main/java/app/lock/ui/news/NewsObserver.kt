package app.lock.ui.news

import androidx.lifecycle.Observer
import app.lockscreen.news.FragmentReplaceTask
import app.wallpaper.WallpaperActivity
import com.tz.gg.zz.lock.empty.NewsState

/** When the lock screen's news fails to load, puts the empty screen in its place. */
class NewsObserver(private val host: WallpaperActivity) : Observer<NewsState> {
    override fun onChanged(value: NewsState) {
        if (value == NewsState.ERROR) host.runOnUiThread(FragmentReplaceTask(host))
    }
}
