/*
 * Binds the dialog_red_envelope layout: a LinearLayout root holding nine required child views,
 * among them image views, text views, a FrameLayout and a ConstraintLayout. The inflate overloads
 * create the view tree, then hand it to bind. bind looks each child up by id in a fixed order and
 * builds the holder only if all are present. Otherwise it throws a NullPointerException naming the
 * first absent id, so no instance ever has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ConstraintLayout openTheRedRl;

  @NonNull
  public final ImageView openView;

  @NonNull
  public final LinearLayout redEnvelopeLl;

  @NonNull
  public final TextView tvDefaultLingquMin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView whoseRedTv;

  /**
   * Private; bind is the only caller, and it passes references already checked for null.
   */
  private DialogRedEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull FrameLayout flAd, @NonNull ImageView headImg,
      @NonNull ConstraintLayout openTheRedRl, @NonNull ImageView openView,
      @NonNull LinearLayout redEnvelopeLl, @NonNull TextView tvDefaultLingquMin,
      @NonNull TextView tvPrice, @NonNull TextView whoseRedTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flAd = flAd;
    this.headImg = headImg;
    this.openTheRedRl = openTheRedRl;
    this.openView = openView;
    this.redEnvelopeLl = redEnvelopeLl;
    this.tvDefaultLingquMin = tvDefaultLingquMin;
    this.tvPrice = tvPrice;
    this.whoseRedTv = whoseRedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the error after the block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, R.id.flAd);
      if (flAd == null) {
        break missingId;
      }

      // Layout ids here use underscores while fields use camel case, so head_img is stored in
      // headImg; renaming an id in the layout means changing the matching lookup.
      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.open_the_red_rl;
      // Each lookup returns null when no descendant of rootView has the id; the break then skips
      // all later lookups.
      ConstraintLayout openTheRedRl = ViewBindings.findChildViewById(rootView, R.id.open_the_red_rl);
      if (openTheRedRl == null) {
        break missingId;
      }

      id = R.id.open_view;
      ImageView openView = ViewBindings.findChildViewById(rootView, R.id.open_view);
      if (openView == null) {
        break missingId;
      }

      id = R.id.red_envelope_ll;
      LinearLayout redEnvelopeLl = ViewBindings.findChildViewById(rootView, R.id.red_envelope_ll);
      if (redEnvelopeLl == null) {
        break missingId;
      }

      id = R.id.tv_default_lingqu_min;
      TextView tvDefaultLingquMin = ViewBindings.findChildViewById(rootView, R.id.tv_default_lingqu_min);
      if (tvDefaultLingquMin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.whose_red_tv;
      TextView whoseRedTv = ViewBindings.findChildViewById(rootView, R.id.whose_red_tv);
      if (whoseRedTv == null) {
        break missingId;
      }

      // Only reached when all nine children exist; casting the root throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new DialogRedEnvelopeBinding((LinearLayout) rootView, btnCancel, flAd, headImg,
          openTheRedRl, openView, redEnvelopeLl, tvDefaultLingquMin, tvPrice, whoseRedTv);
    }
    // Builds the message from the full resource name, for example one ending in id/open_view if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
