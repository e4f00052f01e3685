/*
 * Carries one webpage share request from a background thread to the UI thread. The task keeps the
 * share parameters, sleeps 100 ms when run, then posts a UI-thread step. That step first stores
 * the callback on the agent, then calls SocialAgent.shareWebpage with a webpage object built from
 * the URL.
 */
package social.wechat;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.sdk.common.thread.handler.UiThreadHelper;

public class ShareDelayTask
implements Runnable {

    public final SocialAgent agent;
    public final SocialAgent.ShareCallback callback;
    public final String url;
    public final String title;
    public final String description;
    public final int scene;
    public final Bitmap thumbnail;

    public ShareDelayTask(SocialAgent agent, SocialAgent.ShareCallback callback,
        String url, String title, String description, int scene, Bitmap thumbnail) {
        this.agent = agent;
        this.callback = callback;
        this.url = url;
        this.title = title;
        this.description = description;
        this.scene = scene;
        this.thumbnail = thumbnail;
    }

    @Override
    public void run() {
        try {
            // Wait briefly, then send the share request on the UI thread
            Thread.sleep(100);
            UiThreadHelper.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // This is set before the share is sent so that the later share response, read
                    // from agent.shareCallback, reaches this caller; it replaces any earlier
                    // callback.
                    agent.shareCallback = callback;
                    WXWebpageObject object = new WXWebpageObject(url);
                    SocialAgent.shareWebpage(agent, title, description, scene, thumbnail, object);
                }
            });
        } catch (InterruptedException e) {
            // If interrupted, the share is never sent and the callback is never set, so the caller
            // gets no result.
            e.printStackTrace();
        }
    }
}
