// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.common.code;

public enum DMAdBiddingCode {
    LOW_PRICE, TIMEOUT, OTHER
}
