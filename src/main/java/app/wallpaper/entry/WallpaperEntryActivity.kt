/*
 * Entry activity that takes all of its behaviour from WallpaperActivity and adds nothing.
 */
package app.wallpaper.entry

import app.wallpaper.WallpaperActivity

class WallpaperEntryActivity : WallpaperActivity()
