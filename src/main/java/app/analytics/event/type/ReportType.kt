package app.analytics.event.type

/** Kind of report sent with an event. */
enum class ReportType {
    EVENT,
}
