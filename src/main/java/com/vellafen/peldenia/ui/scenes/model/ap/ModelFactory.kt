package com.vellafen.peldenia.ui.scenes.model.ap

import com.drakeet.multitype.MultiTypeAdapter as BaseMultiAdapter
import com.vellafen.peldenia.entity.TipItem
import com.vellafen.peldenia.ui.adapter.ApShareTipBinder

internal object ModelFactory : () -> BaseMultiAdapter {
    override fun invoke(): BaseMultiAdapter = BaseMultiAdapter().also {
        it.register(TipItem::class, ApShareTipBinder())
    }
}
