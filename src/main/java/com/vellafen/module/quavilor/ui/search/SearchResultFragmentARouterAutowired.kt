/*
 * Injects route arguments into SearchResultFragment: inject casts the target and copies one string
 * argument from its bundle into searchKey.
 */
package com.vellafen.module.quavilor.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import oo0o00O0.oO0oOOoO.oooOOo0

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if given any other type.
        val substitute = `object` as SearchResultFragment
        // Throws when arguments is null; a missing key makes getString return null.
        substitute.searchKey = substitute.arguments!!
            .getString(oooOOo0.oo0ooO0(byteArrayOf(), 207))
    }
}
