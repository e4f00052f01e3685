package app.city.picker.lib.core;

/** The city picker's R.dimen (the app's ids). */
public class Dimens extends com.wcpandroidvce.pkctsapple.R.dimen {
}
