/*
 * Holds the suspended locals of AdsProvider.load; invokeSuspend stores the resumed value, sets the
 * top bit of signBits while keeping the other bits, and re-enters load with itself.
 */
package ads.config.remote

/**
 * Continuation state of [AdsProvider.load]; [signBits] carries the resume flag.
 */
class LoadContinuation(
    private val owner: AdsProvider
) {
    var result: Any? = null
    var savedState: Any? = null
    var signBits: Int = 0
    var savedFlow: Any? = null
    var savedScope: Any? = null
    var savedParam: Any? = null

    fun invokeSuspend(value: Any?): Any? {
        result = value
        signBits = signBits or Int.MIN_VALUE
        return owner.load(this)
    }
}
