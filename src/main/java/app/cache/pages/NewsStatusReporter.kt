/*
 * Implements EventSink.ViewCallback by turning each view state into events logged through
 * EventBroadcaster, in several states picking the event by whether TrialDayGate reports the trial
 * window. Showing content and hiding loading set NewsStateHolder to SUCCESS, while loading and
 * toast states also tag the LockScreenConfig primary reference. hideLoading records its call time
 * in ThrottleStore on a background coroutine.
 */
package app.cache.pages

import app.ads.cache.EventBroadcaster
import app.battery.rx.LockScreenConfig
import app.console.TrialDayGate
import app.throttle.ThrottleStore
import app.ui.emptyscreen.NewsStateHolder
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsStatusReporter : EventSink.ViewCallback {
    override fun showContent() {
        NewsStateHolder.updateState(NewsState.SUCCESS)
    }

    override fun showEmpty() {
        // Logs one fixed event, then a second chosen by whether the trial window is open.
        EventBroadcaster.instance.log(LockScreenNewsData.B(0x77))
        if (TrialDayGate.isWithinTrialWindow()) {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0x4e))
        } else {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0xea))
        }
    }

    override fun showError(message: String) {
        EventBroadcaster.instance.log(LockScreenNewsData.B(0x0d))
        if (TrialDayGate.isWithinTrialWindow()) {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0x01))
        } else {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0x5b))
        }
    }

    override fun showLoading() {
        LockScreenConfig.newPrimaryRef().setTag(LockScreenNewsData.C())
        EventBroadcaster.instance.log(LockScreenNewsData.A())
    }

    override fun showToast(message: String) {
        LockScreenConfig.newPrimaryRef().setTag(LockScreenNewsData.D())
        EventBroadcaster.instance.log(LockScreenNewsData.D())
    }

    override fun onError(eventData: Any?) {
        // Errors and successes dispatch the same wrapped event data under different keys.
        EventBroadcaster.dispatch(LockScreenNewsData.E(), LockScreenNewsData.A(eventData))
    }

    override fun onSuccess(eventData: Any?) {
        EventBroadcaster.dispatch(LockScreenNewsData.F(), LockScreenNewsData.A(eventData))
    }

    override fun hideLoading() {
        EventBroadcaster.instance.log(LockScreenNewsData.B(0xe9))
        GlobalScope.launch {
            // Logs an extra event when this is reached again within 3 seconds of the last time
            val key = LockScreenNewsData.G()
            val now = System.currentTimeMillis()
            val store = ThrottleStore.instance
            val last = store.getLong(key, 0L)
            // With no stored value, last defaults to 0, so the first call only records the time.
            // Example: calls at 10000 and 12500 ms differ by 2500, which logs H.
            store.putLong(key, now)
            if (Math.abs(now - last) < 3000L) {
                EventBroadcaster.instance.log(LockScreenNewsData.H())
            }
        }
        if (TrialDayGate.isWithinTrialWindow()) {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0x4b))
        } else {
            EventBroadcaster.instance.log(LockScreenNewsData.B(0xbd))
        }

        NewsStateHolder.updateState(NewsState.SUCCESS)
    }
}
