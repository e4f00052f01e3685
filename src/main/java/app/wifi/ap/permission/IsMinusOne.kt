package app.wifi.ap.permission

import app.util.functions.ValueMapper

object IsMinusOne : ValueMapper<Int?, Boolean> {
    override fun apply(i: Int?): Boolean {
        return i != null && i == -1
    }
}
