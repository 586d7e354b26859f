// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth), which no registry here
// serves: only the members UserInfoViewModel calls.
package com.mobile.auth.gatewayauth;

/**
 * Result codes this stand-in reports.
 */
public final class ResultCode {
    /** A login token was issued. */
    public static final String CODE_SUCCESS = "600000";
    /** The environment supports one-click login. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** The environment does not support one-click login (here: no SDK key was set). */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600025";

    private ResultCode() {
    }
}
