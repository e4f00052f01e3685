/*
 * Holds a MenuRepository that RepositoryFactory creates on the first read of repository.value and
 * reuses afterwards.
 */
package app.mine.menu.di

import app.mine.menu.api.MenuRepository

class MenuHolder {
    val repository: Lazy<MenuRepository> = lazy(RepositoryFactory)
}
