// Stand-in for the Domob ad SDK parts of com.bririvan.sdk that no file of the project holds (an ad SDK, not rebuilt): see standin.AdStandIn.
package com.bririvan.sdk.callback;

import com.bririvan.sdk.common.proto.DMAdsApi;

import java.util.List;

public interface BidCallback {
    void onBidSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> ads, int adType);

    void onFailed(int code, String message);
}
