package app.nav.home

import app.main.MainActivity

/** Stored for a tab of the main screen: answers whether that screen is still there to show it. */
class SecondaryTabAction(val activity: MainActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }
}
