package com.obmetia.homemaking.utils.base;

import android.content.Context;
import android.widget.Toast;

import com.obmetia.homemaking.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description:微信登录
 * One instance per process, registered with the app id R.string.WX_APPID. The answer to a login
 * request comes back from WeChat to the app's WeChat callback activity, not to this class.
 */
public class WeChatShareUtil {
    public static WeChatShareUtil instance;
    public Context context;
    public IWXAPI wxApi;

    private WeChatShareUtil(Context context) {
        this.context = context.getApplicationContext();
        String appId = this.context.getString(R.string.WX_APPID);
        wxApi = WXAPIFactory.createWXAPI(this.context, appId, true);
        wxApi.registerApp(appId);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /**
     * Asks WeChat for a login code (scope snsapi_userinfo). Without WeChat on the phone a toast
     * says so and nothing is sent.
     */
    public void loginToWeiXin() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "手机中没有安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wxApi.sendReq(req);
    }
}
