/*
 * Receives WeChat SDK responses and turns them into results for the app. Type 1 responses are
 * treated as login: an AuthResult is filled from the SendAuth response and either reported to the
 * agent's login callback or handed to the agent's LoginTask. Type 2 responses are treated as
 * shares: the error code is mapped to a ShareResult and passed to the listener behind the stored
 * share callback. Result codes follow one scheme: 1 for success, 2 for cancel, 0 for failure.
 * Requests from WeChat are ignored.
 */
package social.wechat;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vimedia.social.wechat.WeChatSocialAgent;

import app.social.result.BaseResult;

public class WeChatEventHandler
implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        Log.d("WeChatEventHandler", baseResp.errCode + ":" + baseResp.errStr);
        if (type == 1) {
            SocialAgent agent = SocialAgent.getInstance();
            // Without a registered login callback the login response is dropped with no result.
            if (agent.loginCallback != null) {
                AuthResult result = new AuthResult();
                AuthToken token = result.token;
                // A type 1 response of any other class is reported as failure (code 0), and the
                // login state is cleared.
                if (!(baseResp instanceof SendAuth.Resp)) {
                    token.errCode = 0;
                    result.code = 0;
                    result.message = "\u6388\u6743\u767b\u5f55\u53d1\u751f\u9519\u8bef";
                    agent.loginCallback.onLoginResult(result);
                    agent.setLoginState(false);
                    return;
                }
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // An empty code is not copied, so token.code keeps whatever AuthResult gave it.
                if (!TextUtils.isEmpty(resp.code)) {
                    Log.d("WeChatApi", "resp token received");
                    token.code = resp.code;
                }
                token.state = resp.state;
                token.url = resp.url;
                token.lang = resp.lang;
                token.country = resp.country;
                Log.d("WeChatApi", "resp.errCode:" + baseResp.errCode);
                // errCode -2 is a cancel: it reports code 2 but leaves the login state as it is.
                // errCode 0 reports nothing here and passes the result on.
                switch (baseResp.errCode) {
                    case -2: {
                        token.errCode = 2;
                        result.code = 2;
                        result.message = "\u6388\u6743\u767b\u5f55\u53d6\u6d88";
                        agent.loginCallback.onLoginResult(result);
                        return;
                    }
                    case 0: {
                        token.errCode = 1;
                        result.code = 1;
                        result.message = "\u6388\u6743\u767b\u5f55\u6210\u529f\uff0c\u52a0\u8f7d\u5fae\u4fe1\u7528\u6237\u53c2\u6570";
                        // On success the result goes to the agent's inner LoginTask on the shared
                        // thread pool, so the callback is not called from this handler.
                        agent.new LoginTask(result).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        return;
                    }
                }
                // Any other errCode, for example -4, ends here: it is reported as failure and the
                // login state is cleared.
                token.errCode = 0;
                token.errCode = 0;
                result.message = "\u6388\u6743\u767b\u5f55\u5931\u8d25";
                agent.loginCallback.onLoginResult(result);
                agent.setLoginState(false);
                return;
            }
            return;
        } else {
            if (type == 2) {
                SocialAgent agent = SocialAgent.getInstance();
                // Maps the share errCode: 0 gives 1, -2 gives 2, and -4 or any other value gives
                // 0, each with its own message.
                BaseResult result = new ShareResult();
                result.code = 0;
                switch (baseResp.errCode) {
                    case -4: {
                        result.code = 0;
                        result.message = "\u5206\u4eab\u88ab\u62d2\u7edd";
                        break;
                    }
                    case -2: {
                        result.code = 2;
                        result.message = "\u5206\u4eab\u53d6\u6d88";
                        break;
                    }
                    case 0: {
                        result.code = 1;
                        result.message = "\u5206\u4eab\u6210\u529f";
                        break;
                    }
                    default: {
                        result.code = 0;
                        result.message = "\u5206\u4eab\u5931\u8d25";
                        break;
                    }
                }
                // This is the callback stored by ShareDelayTask before sending; if none was
                // stored, the result is dropped.
                SocialAgent.ShareCallback callback = agent.shareCallback;
                // The cast requires the stored callback to be a
                // WeChatSocialAgent.ShareCallbackImpl; any other implementation would throw
                // ClassCastException.
                if (callback != null) {
                    // The share callback is the agent's adapter; pass the result on to its listener
                    ((WeChatSocialAgent.ShareCallbackImpl) callback).listener.onShareResult(result);
                }
            }
        }
    }
}
