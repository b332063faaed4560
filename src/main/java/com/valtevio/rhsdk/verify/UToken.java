/*
 * Has no fields; onAuthResult passes it as the token.
 */
package com.valtevio.rhsdk.verify;

public class UToken {
}
