/*
 * Implementers must supply start; run2 and stop default to no-ops.
 */
package app.nav

interface Task {
    fun run2() {}
    fun start()
    fun stop() {}
}
