package com.quabelio.qckj.bean

/**
 *  激励广告展示成功
 */
class RewardAdShow {


}
