package social.wechat;

import app.social.result.BaseResult;

/** The result of a WeChat share. */
public class ShareResult extends BaseResult {
}
