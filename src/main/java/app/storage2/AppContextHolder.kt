/*
 * Holds the Application assigned at startup; reading context before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.storage2

import android.app.Application
import android.content.Context

object AppContextHolder {

    lateinit var application: Application

    @get:JvmName("context")
    val context: Context get() = application as Context

    val instance: AppContextHolder get() = this

    fun getContext(): Context = context
}
