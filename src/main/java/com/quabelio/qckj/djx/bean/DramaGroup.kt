package com.quabelio.qckj.djx.bean

import com.bytedance.sdk.djx.model.DJXDrama

/** One row of the drama list: the dramas of one grid. */
class DramaGroup(@JvmField val list: List<DJXDrama>)
