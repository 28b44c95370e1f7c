/*
 * Gives typed access to the views of the activity_short_detail layout, whose FrameLayout root
 * holds text views, images, a TabLayout, a ViewPager and a RecyclerView. The inflate overloads
 * build the tree and pass its root to bind. bind looks up nine children by id, adds the root
 * itself as rootLayout, and calls the private constructor. Any missing child makes bind throw, so
 * a returned binding has no null fields.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quabelio.qckj.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShortDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detailDescTv;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final TextView detailJiTv;

  @NonNull
  public final TextView detailTopicTv;

  @NonNull
  public final TextView detailWanJieTv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView and getRoot(), not a child; bind fills it from the root
   * itself rather than by id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TabLayout shortTab;

  @NonNull
  public final ViewPager shortVp;

  @NonNull
  public final RecyclerView textRlv;

  private ActivityShortDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView detailDescTv, @NonNull ImageView detailImg, @NonNull TextView detailJiTv,
      @NonNull TextView detailTopicTv, @NonNull TextView detailWanJieTv, @NonNull ImageView ivBack,
      @NonNull FrameLayout rootLayout, @NonNull TabLayout shortTab, @NonNull ViewPager shortVp,
      @NonNull RecyclerView textRlv) {
    this.rootView = rootView;
    this.detailDescTv = detailDescTv;
    this.detailImg = detailImg;
    this.detailJiTv = detailJiTv;
    this.detailTopicTv = detailTopicTv;
    this.detailWanJieTv = detailWanJieTv;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.shortTab = shortTab;
    this.shortVp = shortVp;
    this.textRlv = textRlv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root and can be cast in
    // bind; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_short_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the view that
    // was not found; lookups run in field order, so the first absent one is reported.
    missingId: {
      id = R.id.detail_desc_tv;
      TextView detailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (detailDescTv == null) {
        break missingId;
      }

      id = R.id.detail_img;
      ImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      id = R.id.detail_ji_tv;
      TextView detailJiTv = ViewBindings.findChildViewById(rootView, id);
      if (detailJiTv == null) {
        break missingId;
      }

      id = R.id.detail_topic_tv;
      TextView detailTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTopicTv == null) {
        break missingId;
      }

      id = R.id.detail_wan_jie_tv;
      TextView detailWanJieTv = ViewBindings.findChildViewById(rootView, id);
      if (detailWanJieTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is its own rootLayout, so this step can only fail
      // by ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.short_tab;
      TabLayout shortTab = ViewBindings.findChildViewById(rootView, id);
      if (shortTab == null) {
        break missingId;
      }

      id = R.id.short_vp;
      ViewPager shortVp = ViewBindings.findChildViewById(rootView, id);
      if (shortVp == null) {
        break missingId;
      }

      id = R.id.text_rlv;
      RecyclerView textRlv = ViewBindings.findChildViewById(rootView, id);
      if (textRlv == null) {
        break missingId;
      }

      return new ActivityShortDetailBinding((FrameLayout) rootView, detailDescTv, detailImg,
          detailJiTv, detailTopicTv, detailWanJieTv, ivBack, rootLayout, shortTab, shortVp,
          textRlv);
    }
    // Only runs after a break; for example, a missing short_vp yields a message ending in
    // id/short_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
