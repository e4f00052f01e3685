package app.lock.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.tz.gg.zz.swipeback.SwipeBackLayout

/** Base of the lock-screen pages: the swipe-back frame put round their content, and which kind of screen they are. */
abstract class BaseActivity : AppCompatActivity() {

    var swipeFrame: SwipeBackLayout? = null

    abstract fun screenType(): Int
}
