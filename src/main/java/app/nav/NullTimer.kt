/*
 * A Settings2 with no body, so every member comes from Settings2 itself.
 */
package app.nav

class NullTimer : Settings2
