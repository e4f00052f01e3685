package app.city.picker.lib.core;

/** The city picker's R.drawable (the app's ids). */
public class Drawables extends com.wcpandroidvce.pkctsapple.R.drawable {
}
