// Stand-in for the ad-mediation SDK's config controller: it holds the ad positions (ADConfig) and the spot config the SDK fetches; it fetches none, so both stay empty unless set.
package app.hotspot.sdk.core.controller

import android.os.Bundle
import com.vimedia.core.kinetic.config.ADConfig

class HotspotController private constructor() {
    var adConfig: ADConfig = ADConfig()
    var spotConfig: Bundle = Bundle()

    companion object {
        private val holder by lazy { HotspotController() }

        @JvmStatic
        fun getInstance(): HotspotController = holder
    }
}
