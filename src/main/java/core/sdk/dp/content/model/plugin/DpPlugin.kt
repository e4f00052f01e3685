package core.sdk.dp.content.model.plugin

// A content SDK plugin as the server describes it
class DpPlugin(val id: String = "")
