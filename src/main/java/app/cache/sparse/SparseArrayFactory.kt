/*
 * Singleton function object that builds a new, empty SparseIntArray on every call.
 */
package app.cache.sparse

import android.util.SparseIntArray

object SparseArrayFactory : () -> SparseIntArray {

  override fun invoke(): SparseIntArray = SparseIntArray()
}
