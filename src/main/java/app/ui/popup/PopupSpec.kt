/*
 * Describes a popup: it builds the content view from an inflater and reports size, gravity and
 * animation style.
 */
package app.ui.popup

import android.view.LayoutInflater
import android.view.View

interface PopupSpec {

    fun createView(inflater: LayoutInflater): View
    val width: Int
    val height: Int
    val gravity: Int
    val animStyle: Int
}
