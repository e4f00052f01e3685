package app.ads.cache.expiry

/** Section ids that [app.flow.fragment.FragmentRouter] routes by name (the others it matches are hidden strings). */
object Constants {
    const val UNLOCK_SECTION = "unlock"
    const val AD_SECTION = "ad"
}
