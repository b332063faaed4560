/*
 * Has no fields, so an instance holds no payment data.
 */
package com.valtevio.rhsdk;

public class YDPayParams {
}
