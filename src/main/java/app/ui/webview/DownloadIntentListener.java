/*
 * Handles WebView download requests by passing the URL to another activity through an intent
 * instead of downloading it inside the WebView. One shared instance is exposed for reuse.
 */
package app.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.storage2.AppContextHolder;
import app.codec.text.TextDecoder;

public final class DownloadIntentListener implements DownloadListener {

    public static final DownloadIntentListener instance = new DownloadIntentListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        int e = WebViewModel.DEFAULT_VALUE;
        try {
            // The intent action and category both come from TextDecoder, and the download URL
            // becomes the intent's data.
            final Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 91), Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(TextDecoder.decode(new byte[]{}, 60));
            Context context = AppContextHolder.INSTANCE.getContext();
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
