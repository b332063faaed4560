/*
 * Marker interface with no methods, handed to YDUserAdapter.customInterface as its callback.
 */
package com.valtevio.rhsdk;

public interface CustomListener {
}
