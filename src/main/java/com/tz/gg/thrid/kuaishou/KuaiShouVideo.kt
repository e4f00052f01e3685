/*
 * Routing-service contract that opens a video from launch parameters and returns a
 * FragmentSupplier.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.launch.params.LaunchParams
import app.launch.state.FragmentSupplier

interface KuaiShouVideo : IProvider {

    fun openVideo(ctx: Context, param: LaunchParams): FragmentSupplier
}
