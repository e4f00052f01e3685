package host.base.shell

/** Base of the app's shell (the host the feature modules run in). */
abstract class BaseShell
