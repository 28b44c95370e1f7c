/*
 * Holds typed references to the ban dialog layout: a LinearLayout root, an invite image, a
 * user-name text, a cancel image and an ad FrameLayout. inflate builds the layout and passes it to
 * bind. bind looks up the four children by id and throws NullPointerException naming the first one
 * that is missing.
 */
package com.quabelio.qckj.djx.databinding;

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

import com.quabelio.qckj.djx.R;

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
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot() return
   * the same object.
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
    // Inflated unattached; if attachToParent is true, parent must be non-null for the addView
    // below.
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
    // id is updated before each lookup, so after a break it names the view that was not found.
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

      // Taken from the root rather than looked up, so it cannot be missing. This cast and the next
      // throw ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogBanNumberBinding((LinearLayout) rootView, banInviteFriendIv, banUserName,
          btnCancel, layoutAd, layoutRoot);
    }
    // Reached only through a break; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
