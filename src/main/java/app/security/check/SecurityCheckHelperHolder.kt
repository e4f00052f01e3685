/*
 * Holds a RootCheckScope that SecurityCheckHelperHolderFactory creates on first access.
 */
package app.security.check

import app.data.model.impl.RootCheckScope

class SecurityCheckHelperHolder {

    private val scope: Lazy<RootCheckScope> = lazy(SecurityCheckHelperHolderFactory)
}
