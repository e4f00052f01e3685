package app.ad.kit.page.options

import app.navigation.builder.IntentKeys

/** The page options an ad page host reads, under the keys [app.navigation.builder.FragmentLauncher] puts them. */
object PageKeys {
    val SOURCE = IntentKeys.KEY_PACKAGE
    val FRAGMENT = IntentKeys.KEY_ACTIVITY
    val VISIBLE_ON_START = IntentKeys.KEY_FRAGMENT
    val DIM_BACKGROUND = IntentKeys.KEY_FLAGS
    val ENTER_ANIM = IntentKeys.KEY_REQUEST
    val EXIT_ANIM = IntentKeys.KEY_TITLE
    val GRAVITY = IntentKeys.KEY_WIDTH
    val PADDING_LEFT = IntentKeys.KEY_HEIGHT
    val PADDING_TOP = IntentKeys.KEY_EXTRAS
    val PADDING_RIGHT = IntentKeys.KEY_ENABLED
    val PADDING_BOTTOM = IntentKeys.KEY_CONTEXT
    val CLOSE_ON_BACK = IntentKeys.KEY_CLASS
    val FULLSCREEN = IntentKeys.KEY_PAYLOAD
}
