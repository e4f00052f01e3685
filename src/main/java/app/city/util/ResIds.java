/*
 * Two static int slots, both zero until some caller assigns them.
 */
package app.city.util;

public class ResIds {

    public static int statusBarHeight = 0;

    public static int screenWidth = 0;

}
