package app.city.picker.lib.core;

/** The city picker's R.layout (the app's ids). */
public class Layouts extends com.wcpandroidvce.pkctsapple.R.layout {
}
