/*
 * Gives typed access to the dialog_ban_number layout, whose LinearLayout root holds two images, a
 * text view and a FrameLayout. The inflate overloads build the tree and call bind. bind finds four
 * children by id, reuses the root as layoutRoot, and passes all of them to the private
 * constructor; a missing child makes bind throw rather than return a partial binding.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogBanNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banInviteFriendIv;

  @NonNull
  public final TextView banUserName;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * The root view itself, identical to getRoot(); it is never looked up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private DialogBanNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView banInviteFriendIv, @NonNull TextView banUserName,
      @NonNull ImageView btnCancel, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.banInviteFriendIv = banInviteFriendIv;
    this.banUserName = banUserName;
    this.btnCancel = btnCancel;
    this.layoutAd = layoutAd;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ban_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and set id first, so a break reports the earliest missing view;
    // with ban_user_name absent, btnCancel and layoutAd are never searched.
    missingId: {
      id = R.id.ban_invite_friend_iv;
      ImageView banInviteFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (banInviteFriendIv == null) {
        break missingId;
      }

      id = R.id.ban_user_name;
      TextView banUserName = ViewBindings.findChildViewById(rootView, id);
      if (banUserName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so it cannot trigger the missing-view path and
      // leaves id unchanged.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogBanNumberBinding((LinearLayout) rootView, banInviteFriendIv, banUserName,
          btnCancel, layoutAd, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
