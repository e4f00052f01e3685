package app.nav

fun interface Task {
    fun run2()
}
