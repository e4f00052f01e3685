package app.network.probe

object HostProbe {

    /** ping 输出的解析结果：end 为最后一次回复的耗时（毫秒），无回复时为 -1 */
    class PingResponse(val domain: String, val end: Int)

    private val timeRegex = Regex("time[=<]([0-9.]+)\\s*ms")

    /** DnsStateCheck's probe: the code names no host for it (no argument, no string), so the check stops here. */
    fun resolvesToSameAddresses(): Boolean = throw UnsupportedOperationException("DnsStateCheck names no host to resolve")

    fun parseResponse(domain: String, stdout: String): PingResponse {
        val last = timeRegex.findAll(stdout).lastOrNull()
        return PingResponse(domain, last?.groupValues?.get(1)?.toDouble()?.toInt() ?: -1)
    }
}
