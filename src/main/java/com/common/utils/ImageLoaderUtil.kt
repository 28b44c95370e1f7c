package com.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.R

/** Image loading through Glide: resources, urls and avatars (an avatar falls back to the logo). */
class ImageLoaderUtil {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun loadImage(resId: Int, iv: ImageView, skipMemoryCache: Boolean = false) {
            Glide.with(iv).load(resId).skipMemoryCache(skipMemoryCache).into(iv)
        }

        @JvmStatic
        fun loadImage(url: String?, iv: ImageView) {
            Glide.with(iv).load(url).into(iv)
        }

        @JvmStatic
        fun loadImage(iv: ImageView, url: String?) = loadImage(url, iv)

        @JvmStatic
        fun loadAvatar(iv: ImageView, url: String?) = loadAvatar2(iv, url, true)

        /** [circle] crops the avatar to a circle, else its corners are rounded. */
        @JvmStatic
        fun loadAvatar2(iv: ImageView, url: String?, circle: Boolean) {
            val request = Glide.with(iv).load(url).placeholder(R.mipmap.logo).error(R.mipmap.logo)
            if (circle) request.circleCrop().into(iv) else request.transform(RoundedCorners(12)).into(iv)
        }
    }
}
