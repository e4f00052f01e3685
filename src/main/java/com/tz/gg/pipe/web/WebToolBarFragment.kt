/*
 * Shows a web page toolbar whose title comes from a request object looked up through a hooked key,
 * with the navigation button finishing the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.BaseFragment
import core.base.kit.android.ui.hotspot.HotspotController
import app.codec.StringCodec
import app.module.core.pipe.databinding.WebToolbarBinding
import core.feature.common.pipe.web.WebRequests
import core.router.service.data.extras.access.hook

/**
 * 浏览器工具栏组件
 */
@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment<WebToolbarBinding>() {

    /**
     * Holds the title taken from the request; stays empty if no request was found.
     */
    private var title = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebToolbarBinding {
        return WebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null result returns early, leaving the title and navigation unset; a result of another
        // type throws on the cast.
        val request = HotspotController.instance.hook(StringCodec.decode(byteArrayOf(), 57)) as WebRequests.Request2?
                ?: return
        title = request.title
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
    }
}
