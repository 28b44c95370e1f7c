package com.quabelio.qckj.tobid.bean

import com.velrilio.sdk.models.AdInfo

/**
 * Field names keep their mixed capitalisation as given; only ReqBiddingType is non-nullable.
 */
data class RewardEcpmInfo (
    val SdkName: String?,
    val CustomSdkName: String?,
    val SlotId: String?,
    val Ecpm: String?,
    val ReqBiddingType: Int,
    val ErrorMsg: String?,
    val RequestId: String?,
    val RitType: String?,
    val AbTestId: String?,
    val ScenarioId: String?,
    val SegmentId: String?,
    val Channel: String?,
    val SubChannel: String?,
    val transId: String?,
    val customData: Map<String, String> ?,
) {
    companion object {
        /** What the app reports of a shown or rewarded ad: its network, slot, price and transaction id. */
        fun of(adInfo: AdInfo, transId: String? = "") = RewardEcpmInfo(
            adInfo.networkName, adInfo.networkName, adInfo.networkPlacementId, adInfo.geteCPM(), 0, null, transId,
            null, null, null, null, null, null, transId, null
        )
    }
}
