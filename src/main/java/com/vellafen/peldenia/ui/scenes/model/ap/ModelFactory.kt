/*
 * Creates a MultiTypeAdapter that renders TipItem entries with ApShareTipBinder, and serves as a
 * reusable lazy initializer.
 */
package com.vellafen.peldenia.ui.scenes.model.ap

import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.entity.TipItem
import com.vellafen.peldenia.ui.adapter.ApShareTipBinder

internal object ModelFactory : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter = MultiTypeAdapter().also {
        it.register(TipItem::class, ApShareTipBinder())
    }
}
