package social.wechat;

import app.social.result.BaseResult;

/** The result of a WeChat sign-in, with the token of its response. */
public class AuthResult extends BaseResult {
    public final AuthToken token = new AuthToken();
}
