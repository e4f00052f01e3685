/*
 * AdSettings subtype built only with the defaults: type 0, updateTime 0, both flags false.
 */
package app.media.config

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelAdSettings @JvmOverloads constructor() : AdSettings()
