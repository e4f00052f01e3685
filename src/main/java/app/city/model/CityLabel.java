/*
 * Holds one piece of text, which is set when it is constructed.
 */
package app.city.model;

public class CityLabel {

    public String text;

    public CityLabel(String text) {
        this.text = text;
    }
}
