/*
 * Wraps the loaded properties; getBoolean is true only for the text true in any case, so a missing
 * key reads false.
 */
package com.valtevio.rhsdk;

import java.util.Properties;

/**
 * The SDK settings read from the settings file in the assets.
 */
public class SDKParams {
    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(params.getProperty(key));
    }
}
