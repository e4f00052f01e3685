/*
 * Function object for lazy that returns a new MenuRepositoryImpl on each invoke.
 */
package app.mine.menu.di

import app.mine.menu.api.MenuRepository
import app.mine.menu.api.impl.MenuRepositoryImpl

object RepositoryFactory : () -> MenuRepository {
    override fun invoke(): MenuRepository {
        return MenuRepositoryImpl()
    }
}
