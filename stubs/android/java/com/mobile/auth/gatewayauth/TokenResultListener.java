// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth), which no registry here
// serves: only the members UserInfoViewModel calls.
package com.mobile.auth.gatewayauth;

/**
 * Receives every result of {@link PhoneNumberAuthHelper} as a JSON string of a
 * {@link com.mobile.auth.gatewayauth.model.TokenRet}.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
