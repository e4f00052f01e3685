/*
 * Singleton no-op Float callback, for calls such as loadValues that require one.
 */
package app.award.player

object FloatIgnorer : (Float) -> Unit {
    override fun invoke(value: Float) { /* 空操作 */ }
}
