package app.city.util;

public class ResIds {

    public static int drawableId = 0;

    public static int colorId = 0;

}
