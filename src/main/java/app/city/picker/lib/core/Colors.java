package app.city.picker.lib.core;

/** The city picker's R.color (the app's ids). */
public class Colors extends com.wcpandroidvce.pkctsapple.R.color {
}
