/*
 * Package-private helper that reads the value held by the QiMingNativeCommonUtil singleton and
 * hands callers a non-null string; TextUtils.isEmpty treats both null and zero-length values as
 * empty.
 */
package com.ja.adx.qiming.nativeutil;

import android.text.TextUtils;

import com.ja.adx.qiming.biz.utils.QiMingNativeCommonUtil;

class NativeTextHelper {

    /**
     * 返回 QiMingNativeCommonUtil 提供的字符串，为空时返回空字符串。
     *
     * @return 字符串内容，不为 null
     */
    static String getText() {
        String raw = QiMingNativeCommonUtil.getInstance().getValue();
        return TextUtils.isEmpty(raw) ? "" : raw;
    }
}
