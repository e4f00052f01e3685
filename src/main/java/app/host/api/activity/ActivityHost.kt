package app.host.api.activity

import android.app.Activity
import android.view.View

/** Where an ad view is shown: its activity, and the place it puts the view. */
interface ActivityHost {
    val activity: Activity?

    fun showView(adView: View?, adInfo: String?)
}
