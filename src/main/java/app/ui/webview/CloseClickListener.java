/*
 * Click handler that finishes the hosting NewsWebActivity, which closes the web page screen.
 */
package app.ui.webview;

import android.view.View;

import app.newsweb.NewsWebActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final NewsWebActivity host;

    public CloseClickListener(NewsWebActivity ex) {
        host = ex;
    }

    @Override
    public final void onClick(View view) {
        host.finish();
    }
}
