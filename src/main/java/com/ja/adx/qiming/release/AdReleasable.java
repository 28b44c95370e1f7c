package com.ja.adx.qiming.release;

import com.ja.adx.qiming.ad.base.IBaseRelease;

/**
 * 广告组件释放能力标识。
 */
public interface AdReleasable extends IBaseRelease {
}
