package app.finger.fragment.listener

import androidx.fragment.app.Fragment
import app.lib.core.callback.TriCallback

/** The preview's main button: the scene goes on (true); the third value names the button pressed (1). */
internal fun ScenePreviewFragment.launchSample1(callback: TriCallback<Fragment, Boolean, Int>?) = callback?.accept(this, true, 1)

/** The preview's second button: the scene is declined (false); the third value names the button pressed (2). */
internal fun ScenePreviewFragment.launchSample2(callback: TriCallback<Fragment, Boolean, Int>?) = callback?.accept(this, false, 2)
