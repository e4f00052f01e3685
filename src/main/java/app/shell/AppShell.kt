/*
 * Declares AppShell as a subclass of BaseShell, adding no members of its own.
 */
package app.shell

import host.base.shell.BaseShell

class AppShell : BaseShell()
