package app.ad.dialog

/** Runs when the award dialog's reward ad closes: the dialog closes with the ad's result (-1), as the red-packet dialog does. */
class RewardLostRunnable(val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        owner.resultCode = -1
        owner.dismissAllowingStateLoss()
    }
}
