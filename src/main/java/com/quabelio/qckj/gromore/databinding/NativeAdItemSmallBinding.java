/*
 * Binds the child views of the small native ad item layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree from the layout and passes
 * its root to bind. bind looks up each required child by id in turn. The first one that is missing
 * stops it with an exception that names that id. The fields are final and set only in the private
 * constructor, so an instance can only come from bind, and the root must be a FrameLayout because
 * bind casts it.
 */
package com.quabelio.qckj.gromore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.gromore.R;

public final class NativeAdItemSmallBinding implements ViewBinding{
    /**
     * Kept private and exposed only through getRoot, which satisfies ViewBinding with the narrower
     * FrameLayout type.
     */
    private final FrameLayout rootView;
    public final RelativeLayout adInfoContainer;
    public final ImageView imgLogo;
    public final ImageView imgPoster;
    public final ImageView ivDislike;
    public final LinearLayout layoutClick;
    public final FrameLayout layoutImg;
    public final FrameLayout mediaVideoLayout;
    public final TextView textDesc;
    public final TextView textTitle;

    private NativeAdItemSmallBinding(FrameLayout rootView, RelativeLayout adInfoContainer,
                                     ImageView imgLogo, ImageView imgPoster, ImageView ivDislike,
                                     LinearLayout layoutClick, FrameLayout layoutImg,
                                     FrameLayout mediaVideoLayout, TextView textDesc, TextView textTitle) {
        this.rootView = rootView;
        this.adInfoContainer = adInfoContainer;
        this.imgLogo = imgLogo;
        this.imgPoster = imgPoster;
        this.ivDislike = ivDislike;
        this.layoutClick = layoutClick;
        this.layoutImg = layoutImg;
        this.mediaVideoLayout = mediaVideoLayout;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    public static NativeAdItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards, so a given
        // parent still supplies layout params. attachToParent true needs a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.native_ad_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdItemSmallBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break the error message can
        // name the exact view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw below.
        missingId:
        {
            id = R.ViewIds.ad_info_container;
            RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (adInfoContainer == null) {
                break missingId;
            }

            id = R.ViewIds.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.ViewIds.img_poster;
            ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.ViewIds.iv_dislike;
            ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
            if (ivDislike == null) {
                break missingId;
            }

            id = R.ViewIds.layoutClick;
            LinearLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
            if (layoutClick == null) {
                break missingId;
            }

            id = R.ViewIds.layout_img;
            FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutImg == null) {
                break missingId;
            }

            id = R.ViewIds.media_video_layout;
            FrameLayout mediaVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaVideoLayout == null) {
                break missingId;
            }

            id = R.ViewIds.text_desc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.ViewIds.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new NativeAdItemSmallBinding((FrameLayout) rootView, adInfoContainer, imgLogo,
                    imgPoster, ivDislike, layoutClick, layoutImg, mediaVideoLayout, textDesc,
                    textTitle);
        }
        // Turns the numeric id left in id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
