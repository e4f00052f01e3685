/*
 * Shows one fragment in the window's content view. The fragment is taken first from the shared
 * ParamStore and otherwise built from a class name in the activity's manifest meta-data.
 * shouldReady resolves it and reports whether it succeeded. onCreate sends toolbar navigation and
 * system back presses to handleBackPress, and commits the fragment only when isReady is true.
 */
package app.page.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.log.ErrorLogger
import androidx.appcompat.R.id as ViewIds
import com.framework.android.base.ui.activity.TabHost
import com.framework.android.base.ui.store.ParamStore
import kotlin.system.measureTimeMillis

/**
 * Page routing container.
 */
@Route(path = "/base/page/container")
open class PageContainerActivity : TabHost() {

    var fragment: Fragment? = null
    var containerId: Int = android.R.id.content

    override fun shouldReady(): Boolean {
        if (ParamStore.instance == null) {
            ParamStore.instance = ParamStore()
        }
        val holder = ParamStore.instance ?: ParamStore().also { ParamStore.instance = it }
        // A stored object that is not a Fragment is treated as absent.
        fragment = holder.get("Contain:Fragment") as? Fragment

        if (fragment == null) {
            // Fall back to the fragment class named in the activity's meta-data
            val start: Long = measureTimeMillis {
                val className = try {
                    // A failed lookup gives null, and a missing meta-data bundle or key also ends
                    // as null through the safe calls.
                    packageManager.getActivityInfo(
                        ComponentName(this, javaClass),
                        PackageManager.GET_META_DATA
                    )
                } catch (e: Exception) {
                    null
                }?.metaData?.getString("Contain:Fragment")

                if (!className.isNullOrEmpty()) {
                    fragment = try {
                        // Instantiation needs a public no-argument constructor; a missing class or
                        // constructor, or a constructor that throws, all give null.
                        val cls = Class.forName(className)
                        cls.getConstructor().newInstance() as? Fragment
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            // start holds the block's elapsed milliseconds, not a timestamp; for example, a 3 ms
            // lookup logs "cost: 3".
            ErrorLogger.tag("timeUsage").log("[CreateFragment] cost: $start")
        }

        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar?>(ViewIds.action_bar)?.setNavigationOnClickListener {
            handleBackPress()
        }

        // The callback is enabled from the start, so every system back press goes to
        // handleBackPress.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )

        if (!isReady) {
            onNotReady()
        } else {
            fragment?.let { fragment ->
                val fm = supportFragmentManager
                val tran = fm.beginTransaction()
                // The fragment is not added to the back stack, so a back press with no other
                // entries finishes the activity.
                tran.replace(containerId, fragment, fragment.javaClass.name)
                tran.commit()
            }
        }
    }

    /**
     * Open so that subclasses can change toolbar and system back handling in one place.
     */
    open fun handleBackPress() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * The fragment is already committed in onCreate.
     */
    override fun onContentReady() {
        // no-op
    }
}
