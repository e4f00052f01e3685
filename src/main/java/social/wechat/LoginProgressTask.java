/*
 * Shows a modal progress dialog, using the context held by ContextHolder, and stores it in the
 * shared wait holder so other code can reach it.
 */
package social.wechat;

import android.app.ProgressDialog;

import app.sdk.common.context.holder.ContextHolder;

public class LoginProgressTask
implements Runnable {

    public final SocialAgent.LoginWaitHolder holder;

    public LoginProgressTask(SocialAgent.LoginWaitHolder holder, SocialAgent agent) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // ProgressDialog.show needs a thread with a Looper, normally the UI thread, so this task
        // is meant to be posted there.
        this.holder.dialog = ProgressDialog.show(ContextHolder.getInstance().getContext(), "\u63d0\u793a", "\u6b63\u5728\u66f4\u65b0\u5fae\u4fe1\u767b\u5f55\u4fe1\u606f...");
    }
}
