package com.vivo.unionsdk.open;

/**
 * Stand-in for the channel account SDK's constants.
 */
public class VivoConstants {
    public enum JumpType {
        FORUM
    }
}
