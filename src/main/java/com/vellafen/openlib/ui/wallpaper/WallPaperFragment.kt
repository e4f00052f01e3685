package com.vellafen.openlib.ui.wallpaper

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment

/** The wallpaper page: sets the image it was given (a drawable resource, argument [KEY_WALLPAPER]) as the system wallpaper. */
class WallPaperFragment : Fragment() {

    fun applyWallpaper() {
        val image = BitmapFactory.decodeResource(resources, requireArguments().getInt(KEY_WALLPAPER))
        WallpaperManager.getInstance(requireContext()).setBitmap(image)
    }

    companion object {
        const val KEY_WALLPAPER = "wallpaper_res"
    }
}
