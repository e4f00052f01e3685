/*
 * Groups nullable, reassignable lists of ad settings and scene parcelables, with a level number
 * fixed at construction.
 */
package wifi.list.model

import app.media.config.AdSettings
import app.media.config.ParcelAdSettings
import app.media.config.SceneParcelable

data class ItemGroups(
    var left: List<AdSettings>?,
    var right: List<AdSettings>?,
    var items: List<SceneParcelable>?,
    var children: List<AdSettings>?,
    var listeners: List<ParcelAdSettings>?,
    val level: Int
)
