package app.proxy.core.console.state.model

class ConsoleInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val extraValue: String? = null,
    val name: String? = null,
    val nameId: Int = 0,
    val nameMax: Int = 0,
    val nameActions: List<Action>? = null,
    val statusId: Int = 0,
    val statusCode: Int = 0,
    val statusText: String? = null,
    val statusActions: List<Action>? = null,
    val itemMax: Int = 0,
    val itemActions: List<Action>? = null,
    val detailName: String? = null,
    val detailMax: Int = 0,
    val detailActions: List<Action>? = null,
    val summaryId: Int = 0,
    val summaryActions: List<Action>? = null,
    val bracedId: Int = 0,
    val bracedActions: List<Action>? = null,
    val firstDelay: Long = -1,
    val secondDelay: Long = -1,
    val thirdDelay: Long = -1,
    val fourthDelay: Long = -1,
    val fifthDelay: Long = -1,
    val sixthDelay: Long = -1,
) {
    class Action(val name: String)
}
