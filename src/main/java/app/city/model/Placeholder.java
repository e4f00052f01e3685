/*
 * Empty type with no fields and no behavior beyond its constructor.
 */
package app.city.model;

public class Placeholder {
    public Placeholder() {
    }
}
