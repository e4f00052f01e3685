/*
 * Click handler that passes the retry action straight to the host's goBackOrFinish.
 */
package app.ui.webview;

import android.view.View;

import app.newsweb.NewsWebActivity;

public final class RetryClickListener implements View.OnClickListener {

    public final NewsWebActivity host;

    public RetryClickListener(NewsWebActivity ex) {
        host = ex;
    }

    @Override
    public final void onClick(View view) {
        host.goBackOrFinish();
    }
}
