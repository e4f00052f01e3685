package com.vellafen.peldenia.ui.scenes.model.ap

import com.common.lib.app.base.adapter.BaseMultiAdapter
import com.vellafen.peldenia.entity.TipItem
import com.vellafen.peldenia.ui.adapter.ApShareTipBinder

internal object ModelFactory : () -> BaseMultiAdapter {
    override fun invoke(): BaseMultiAdapter = BaseMultiAdapter().also {
        it.oOo000o(TipItem::class, ApShareTipBinder())
    }
}
