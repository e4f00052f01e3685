package com.tz.gg.zz.adsmodule

import support.content.files.FileProvider

class AdsFileProvider : FileProvider() {
}
