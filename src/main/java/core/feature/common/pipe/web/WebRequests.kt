package core.feature.common.pipe.web

object WebRequests {
    /** A web page asked for, with the title its toolbar shows. */
    class Request2(val title: String)
}
