package app.auth.bean

/** The message section of the app config. */
class MsgConfig
