package app.network.probe

object CommandRunner {

    class CommandResult(val stdout: String)

    /** 执行一条命令，返回其标准输出；命令无法启动时输出为空 */
    fun exec2(command: String): CommandResult {
        return try {
            val process = ProcessBuilder(command.trim().split(Regex("\\s+")))
                .redirectErrorStream(true)
                .start()
            val stdout = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            CommandResult(stdout)
        } catch (e: Exception) {
            Logger.logError("exec2", e.toString())
            CommandResult("")
        }
    }
}
