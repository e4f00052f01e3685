package app.auth

/** The answer to the active report ([ConfigApi.reportActive]); callers read nothing from it. */
class ReportEvent
