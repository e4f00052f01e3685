/*
 * Builds the ad fragment for a flow step from the request's flow path. handle sets the launcher to
 * one retry, no progress display, disabled and auto-closing. createFragment copies the ad names of
 * steps one to four, plus the path's origin, key and parameters, into RequestParams for
 * AdPFragment.
 */
package app.ads.flow.fragment

import androidx.fragment.app.Fragment
import ad.config.AppSettings.Section
import app.flow.fragment.FragmentRouter.FlowRequest
import app.config.callback.LoadCallback
import app.flow.fragment.FragmentFactory
import app.navigation.builder.FragmentLauncher
import app.popup.flow.RequestParams
import com.tz.gg.zz.ul.style.plaque.AdPFragment

class AdPageFactory(private val request: FlowRequest) : FragmentFactory {
    override fun handle(launcher: FragmentLauncher) {
        launcher.retries = 1
        launcher.showProgress = false
        launcher.enabled = false
        launcher.autoClose = true
    }

    override fun createFragment(section: Section, callback: LoadCallback): Fragment {
        val path = request.toFlowPath()
        val params = RequestParams(100, section.isClosed)
        params.host = path.getStepAdName(1)
        params.path = path.getStepAdName(2)
        params.query = path.getStepAdName(3)
        params.token = path.getStepAdName(4)
        params.title = path.from
        params.label = path.flowKey
        params.extras = path.getParam()
        params.enabled = request.enabled
        // The callback reaches onLoaded only when AdPFragment reports a count of zero or less.
        return AdPFragment.newInstance(params, ZeroCountConsumer(callback))
    }

}
