package app.nav

interface EventSink {

    fun report(eventName: String, params: Map<String, String>)

    fun log(message: String)
}
