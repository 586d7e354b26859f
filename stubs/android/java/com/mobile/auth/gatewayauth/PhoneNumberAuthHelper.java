// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth), which no registry here
// serves: only the members UserInfoViewModel calls. It has no carrier to ask: the environment
// check passes once an SDK key is set, and a login hands back a fresh token at once (no auth
// page), which the user stand-in server takes as the device's own number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One-click login: {@link #checkEnvAvailable} then {@link #getLoginToken}; every result goes to
 * the {@link TokenResultListener}, called on the caller's thread.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    /**
     * One helper per process; each call replaces its listener.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context,
            TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        if (hasSdkInfo()) {
            answer(true, ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端环境检查成功", null);
        } else {
            answer(false, ResultCode.CODE_ERROR_ENV_CHECK_FAIL, "未设置SDK秘钥", null);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (hasSdkInfo()) {
            answer(true, ResultCode.CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString());
        } else {
            answer(false, ResultCode.CODE_ERROR_ENV_CHECK_FAIL, "未设置SDK秘钥", null);
        }
    }

    private boolean hasSdkInfo() {
        return sdkInfo != null && !sdkInfo.isEmpty();
    }

    private void answer(boolean success, String code, String msg, String token) {
        if (reporter.loggerEnable) {
            Log.d("PhoneNumberAuthHelper", code + " " + msg);
        }
        if (listener == null) {
            return;
        }
        String ret;
        try {
            JSONObject json = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
            ret = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (success) {
            listener.onTokenSuccess(ret);
        } else {
            listener.onTokenFailed(ret);
        }
    }
}
