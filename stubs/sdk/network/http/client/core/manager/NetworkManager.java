// Stand-in for the bundled dpsdk HTTP client's manager: one call factory and the main-thread handler answers go to.
package sdk.network.http.client.core.manager;

import android.os.Handler;
import android.os.Looper;

import sdk.network.http.client.core.transport.AppStartup;

public class NetworkManager {
    private static NetworkManager instance;
    public final AppStartup callFactory = new AppStartup();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized NetworkManager getInstance() {
        if (instance == null) instance = new NetworkManager();
        return instance;
    }
}
