package app.base.common.lib.data.cache

/** A cached value: the key it is kept under, when it was kept and its JSON. */
class BaseBindingDialogFragment(val token: String, val time: Long, val data: String)
