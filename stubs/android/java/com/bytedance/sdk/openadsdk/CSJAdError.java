// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

/**
 * Why a splash load failed.
 */
public class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
