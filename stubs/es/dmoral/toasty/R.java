// Stand-in for the Toasty library's R: the ids of its resources that the code reads, from the app's res (values/toasty_ads.xml).
package es.dmoral.toasty;

public final class R {
    public static class drawable extends com.wcpandroidvce.pkctsapple.R.drawable {}
    public static class color extends com.wcpandroidvce.pkctsapple.R.color {}
}
