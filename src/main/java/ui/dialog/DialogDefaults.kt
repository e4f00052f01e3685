package ui.dialog

import oo0o00O0.oO0oOOoO.oooOOo0

object DialogDefaults {

    init {
        // Decoded once when the object loads; the result is not kept
        oooOOo0.oo0ooO0(byteArrayOf(), 186)
    }
}
