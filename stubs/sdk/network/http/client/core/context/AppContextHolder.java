// Stand-in for the bundled dpsdk HTTP client's application context holder.
package sdk.network.http.client.core.context;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
