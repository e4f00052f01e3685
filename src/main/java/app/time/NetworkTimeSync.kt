package app.time

/** Time for the online-time checks; the device clock stands for it while no server time is synced. */
class NetworkTimeSync private constructor() {
    fun getNetworkTime(): Long = System.currentTimeMillis()

    companion object {
        val instance = NetworkTimeSync()
    }
}
