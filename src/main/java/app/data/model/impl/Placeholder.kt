/*
 * An empty class; it holds no state and defines no methods.
 */
package app.data.model.impl

class Placeholder {
}
