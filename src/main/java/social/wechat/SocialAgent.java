package social.wechat;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.sdk.common.context.holder.ContextHolder;

/** Sends sign-in and share requests through WeChat's open SDK and keeps the callbacks its responses go to. */
public class SocialAgent {

    private static SocialAgent instance;

    public IWXAPI api;
    public LoginCallback loginCallback;
    public ShareCallback shareCallback;
    public boolean loginState;

    public interface LoginCallback {
        void onLoginResult(AuthResult result);
    }

    public interface ShareCallback {
    }

    public static class LoginWaitHolder {
        public ProgressDialog dialog;
    }

    public static synchronized SocialAgent getInstance() {
        if (instance == null) {
            instance = new SocialAgent();
            instance.api = WXAPIFactory.createWXAPI(ContextHolder.getInstance().getContext(), null);
        }
        return instance;
    }

    /** Asks WeChat to sign in; false when the request could not be handed to WeChat. */
    public boolean login(LoginCallback callback) {
        loginCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        return api.sendReq(req);
    }

    public void setLoginState(boolean state) {
        loginState = state;
    }

    /** Shares the web page at [url] to a WeChat chat. */
    public boolean sendRequest(String url) {
        return shareWebpage(this, null, null, SendMessageToWX.Req.WXSceneSession, null, new WXWebpageObject(url));
    }

    public static boolean shareWebpage(SocialAgent agent, String title, String description, int scene,
        Bitmap thumbnail, WXWebpageObject object) {
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        if (thumbnail != null) {
            message.setThumbImage(thumbnail);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        return agent.api.sendReq(req);
    }

    /** Finishes a granted sign-in off the UI thread, showing a wait dialog meanwhile, then reports it. */
    public class LoginTask extends AsyncTask<Void, Void, AuthResult> {
        private final AuthResult result;
        private final LoginWaitHolder holder = new LoginWaitHolder();

        public LoginTask(AuthResult result) {
            this.result = result;
        }

        @Override
        protected void onPreExecute() {
            new LoginProgressTask(holder, SocialAgent.this).run();
        }

        @Override
        protected AuthResult doInBackground(Void... voids) {
            return result;
        }

        @Override
        protected void onPostExecute(AuthResult authResult) {
            if (holder.dialog != null) {
                holder.dialog.dismiss();
            }
            setLoginState(true);
            if (loginCallback != null) {
                loginCallback.onLoginResult(authResult);
            }
        }
    }
}
