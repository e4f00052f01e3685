/*
 * ApiViewModel subclass that adds nothing, for screens that only need launch.
 */
package app.mvvm.base

class DefaultApiViewModel : ApiViewModel()
