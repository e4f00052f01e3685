package app.media.config

import android.annotation.SuppressLint

/** A recent scene entry of the home lists (ItemGroups.items, ItemCache.getHistory). */
@SuppressLint("ParcelCreator")
class SceneParcelable : AdSettings()
