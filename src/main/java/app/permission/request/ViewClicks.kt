package app.permission.request

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

// Shared throttle window for both click helpers
private const val CLICK_DEBOUNCE_MS = 500L

/**
 * Click helpers that pass on only the first click within each [CLICK_DEBOUNCE_MS] window.
 */
fun View.throttleClicks(
    onClick: (View) -> Unit
) {
    clicks()
        .throttleFirst(CLICK_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .subscribe { onClick(this) }
}

fun View.setThrottledClickListener(onClickListener: View.OnClickListener) {
    clicks()
        .throttleFirst(CLICK_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .subscribe { onClickListener.onClick(this) }
}

@JvmName("throttleViewClicks")
fun throttleClicks(view: View, onClick: (View) -> Unit) = view.throttleClicks(onClick)
