/*
 * Wraps the episode_layout layout, whose ConstraintLayout root contains a TextView and an
 * ImageView. The inflate overloads build the views and pass them to bind. bind looks up both
 * children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class EpisodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ImageView lockIv;

  private EpisodeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView episodeText,
      @NonNull ImageView lockIv) {
    this.rootView = rootView;
    this.episodeText = episodeText;
    this.lockIv = lockIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done with addView below, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.episode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.episodeText;
      TextView episodeText = ViewBindings.findChildViewById(rootView, R.id.episodeText);
      if (episodeText == null) {
        break missingId;
      }

      // The layout id lock_iv maps to the camel-case field lockIv; this lookup runs only if
      // episodeText was found.
      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, R.id.lock_iv);
      if (lockIv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new EpisodeLayoutBinding((ConstraintLayout) rootView, episodeText, lockIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
