package social.wechat;

/** What a WeChat sign-in response carries: the auth code and where it came from. */
public class AuthToken {
    public int errCode;
    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;
}
