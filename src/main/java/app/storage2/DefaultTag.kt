/*
 * Shared LogHelper object with an overridden tag, used by FileUtils2 for logging.
 */
package app.storage2

import app.adapt.logging.tracker.LogHelper

object DefaultTag : LogHelper() {
    override var tag: String = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 24)
}
