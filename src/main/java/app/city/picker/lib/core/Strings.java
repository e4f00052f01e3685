package app.city.picker.lib.core;

/** The city picker's R.string (the app's ids). */
public class Strings extends com.wcpandroidvce.pkctsapple.R.string {
}
