/*
 * Builds a new RootCheckScope on each invoke, serving as a lazy initializer.
 */
package app.security.check

import app.data.model.impl.RootCheckScope

object SecurityCheckHelperHolderFactory : () -> RootCheckScope {
    override fun invoke() = RootCheckScope()
}
