// Stand-in for SQLBrite's SqlBrite (com.squareup.sqlbrite3, not on the class path): its Logger type, default logger and query transformer.
package oOOoooOO.O0O00.oooo00;

import io.reactivex.ObservableTransformer;

public final class oO0oOoOo {
    public interface O00ooo0O {
        void log(String message);
    }

    public static final O00ooo0O oooo00 = message -> android.util.Log.d("SqlBrite", message);

    public static final ObservableTransformer<Object, Object> oO0oOoOo = upstream -> upstream;
}
