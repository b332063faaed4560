package com.valtevio.cnoaid;

/**
 * Stand-in for the phone makers' id services: the OAID callback.
 */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
