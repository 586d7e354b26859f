// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth), which no registry here
// serves: only the members UserInfoViewModel calls.
package com.mobile.auth.gatewayauth;

/**
 * Switches the stand-in's logging.
 */
public class PnsReporter {
    boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
