/*
 * Produces a Fragment synchronously, and Java callers are told it may throw RuntimeException.
 */
package app.launch.state

import androidx.fragment.app.Fragment

interface FragmentSupplier {
    @Throws(RuntimeException::class)
    fun createFragment(): Fragment
}
