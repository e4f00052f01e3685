/*
 * Contract to load the stored ElementBatch menu, or null, and to save one, reporting success.
 */
package app.mine.menu.api

import app.parcel.model.ElementBatch

interface MenuRepository {
    fun loadMenu(): ElementBatch?
    fun saveMenu(batch: ElementBatch): Boolean
}
