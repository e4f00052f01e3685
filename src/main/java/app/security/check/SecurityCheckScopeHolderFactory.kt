/*
 * Builds a new Holder on each invoke, serving as SecurityCheckScopeHolder's lazy initializer.
 */
package app.security.check

import app.data.model.impl.Holder

object SecurityCheckScopeHolderFactory : () -> Holder {
    override fun invoke() = Holder()
}
