package app.cache.pages

import java.io.Serializable

/** One tab of the news feed, as the feed's tab list gives it: its title, its channel id and its content type. */
class ApiResult(val name: String, val id: String, val type: String) : Serializable
