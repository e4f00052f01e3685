package com.tz.gg.pipe.kl

import app.nav.Task
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Provides kl method for other module.
 */
interface KL : IProvider {

    val logger: Task

    var isLogEnabled: Boolean
}
