/*
 * Float callback that posts each value it receives to the owner's valueHolder.
 */
package app.award.player

class ValueUpdater(private val owner: AwardController) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        owner.valueHolder.postValue(p1)
    }
}
