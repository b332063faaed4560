/*
 * The msg argument carries a readable success or failure text alongside the result.
 */
package com.valtevio.oaid;

/**
 * Receives the one result of an OAID fetch; the OAID is empty when none was had.
 */
public interface IOAIDCallback {
    void onOaidResult(OaidParam oaidParam, String msg);
}
