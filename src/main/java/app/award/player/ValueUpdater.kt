package app.award.player

class ValueUpdater(private val owner: AwardController) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        owner.valueHolder.oo0o0ooO(p1)
    }
}
