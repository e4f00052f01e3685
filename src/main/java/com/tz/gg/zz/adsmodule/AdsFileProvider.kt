/*
 * Subclasses AndroidX FileProvider unchanged, so all file-sharing behavior is inherited.
 */
package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider

class AdsFileProvider : FileProvider() {
}
