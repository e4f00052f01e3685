package app.sdk.common.context.holder

import android.content.Context
import app.di.AppComponentHolder

/** Hands out the application's context. */
object ContextHolder {
    @JvmStatic
    fun getInstance() = this

    fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
}
