/*
 * Merges the HotspotController interceptor contract with ARouter's IProvider, so routing can
 * supply implementations.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.base.core.util.common.tool.HotspotController

interface ToolInterceptor : HotspotController.Interceptor, IProvider
