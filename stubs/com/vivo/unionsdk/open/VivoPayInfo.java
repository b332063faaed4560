package com.vivo.unionsdk.open;

/**
 * Stand-in for the channel SDK's payment order: empty, nothing is paid here.
 */
public class VivoPayInfo {
}
