/*
 * Binds layout_gb_main_home_answer_group, whose root view is itself a PlayMusicView, so getRoot
 * and answerViewGroup return the same object. inflate always goes through bind, which does no
 * child lookup and only casts the root.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.R;
import com.quabelio.qckj.guessmusic.widget.PlayMusicView;

@SuppressWarnings("unused")
public final class LayoutGbMainHomeAnswerGroupBinding implements ViewBinding {
  @NonNull
  private final PlayMusicView rootView;

  @NonNull
  public final PlayMusicView answerViewGroup;

  private LayoutGbMainHomeAnswerGroupBinding(@NonNull PlayMusicView rootView,
      @NonNull PlayMusicView answerViewGroup) {
    this.rootView = rootView;
    this.answerViewGroup = answerViewGroup;
  }

  @Override
  @NonNull
  public PlayMusicView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGbMainHomeAnswerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGbMainHomeAnswerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_gb_main_home_answer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGbMainHomeAnswerGroupBinding bind(@NonNull View rootView) {
    // Checks the annotation at runtime, so a null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a PlayMusicView.
    PlayMusicView answerViewGroup = (PlayMusicView) rootView;

    return new LayoutGbMainHomeAnswerGroupBinding((PlayMusicView) rootView, answerViewGroup);
  }
}
