package com.socdm.d.adgeneration;

/**
 * Stand-in for the Ad Generation constants: the error codes a listener is given.
 */
public class ADGConsts {

    public enum ADGErrorCode {
        UNKNOWN, COMMUNICATION_ERROR, RECEIVED_FILLER, NO_AD, NEED_CONNECTION, EXCEED_LIMIT
    }
}
