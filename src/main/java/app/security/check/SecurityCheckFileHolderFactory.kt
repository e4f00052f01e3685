/*
 * Builds a new FileCheckScope on each invoke, serving as a lazy initializer.
 */
package app.security.check

import app.data.model.impl.FileCheckScope

object SecurityCheckFileHolderFactory : () -> FileCheckScope {
    override fun invoke() = FileCheckScope()
}
