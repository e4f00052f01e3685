package app.grant.model

/** The answer to a permission request: granted, or refused for good (the user asked not to be asked again). */
class PermissionResult(val granted: Boolean, val permanentlyDenied: Boolean)
