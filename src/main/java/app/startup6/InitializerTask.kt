/*
 * Base androidx.startup initializer that postpones each subclass's init() until the tracker's flag
 * emits a value that SpanHelper.unboxBoolean accepts.
 */
package app.startup6

import android.content.Context
import app.text.SpanHelper
import app.track.TrackerHiltEntryPoint
import androidx.startup.Initializer

//延迟任务
abstract class InitializerTask : Initializer<Boolean> {

    /**
     * observeForever has no lifecycle owner, so init() runs on every accepted emission for the
     * life of the process.
     */
    override fun create(context: Context): Boolean {
        TrackerHiltEntryPoint.provideTracker().flag.observeForever {
            if (SpanHelper.unboxBoolean(byteArrayOf(), 77, it)){
                init()
            }
        }
        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    abstract fun init()
}
