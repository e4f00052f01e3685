package oOO00O0O.oooOOo0.oO0oOoOo

/** The compiled code's null checks on parameters and values: a null one stops the call. */
object oOo000o {
    @JvmStatic
    fun oOOoooOO(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }

    @JvmStatic
    fun oo0oOo(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }
}
