package app.city.picker.lib.core;

/** The city picker's R.id (the app's ids). */
public class Ids extends com.wcpandroidvce.pkctsapple.R.id {
}
