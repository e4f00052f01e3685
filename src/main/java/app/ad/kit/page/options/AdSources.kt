package app.ad.kit.page.options

import app.navigation.builder.ArgumentKeys

/** Where an ad page was opened from: [TRACKED] is the remote ad config's load (ads.config.remote.AdLoadLambda names its pages so). */
object AdSources {
    val TRACKED: String = ArgumentKeys.KEY_FIELD_E
}
