/*
 * Routing-service contract that, given a URL, returns a PageListener and may throw
 * Resources.NotFoundException.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import com.alibaba.android.arouter.facade.template.IProvider
import app.service.navigation.PageListener

interface WebViewInterruptServer : IProvider {

    @Throws(Resources.NotFoundException::class)
    fun loadInterrupt(url: String): PageListener
}
