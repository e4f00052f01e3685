package com.vellafen.peldenia.core.scene.impl

import app.media.config.SortedEntry

/** A scene whose page lists items (the envelope test's apps); its header lists them again. */
interface ItemScene {
    var items: List<SortedEntry>
}
