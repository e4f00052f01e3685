package app.console

object TaskData : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
