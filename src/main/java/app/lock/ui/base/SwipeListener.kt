package app.lock.ui.base

import android.app.Activity
import com.tz.gg.zz.swipeback.SwipeBackLayout

/** Closes [activity] when its page is swiped away. */
class SwipeListener(private val activity: Activity) : SwipeBackLayout.Listener {
    override fun onSwipeBack() {
        activity.finish()
    }
}
