/*
 * Holds a media item list together with a mutable active flag and integer level.
 */
package app.cleanup.model

import app.media.model.MediaItem

data class ItemGroup(
  var active: Boolean,
  var level: Int,
  var items: List<MediaItem>,
)
