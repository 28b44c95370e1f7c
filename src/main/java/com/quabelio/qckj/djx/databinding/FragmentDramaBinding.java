/*
 * Binds fragment_drama, a LinearLayout root holding a MagicIndicator tab strip, a search TextView,
 * a divider view and a ViewPager. inflate builds the tree and passes it to bind. bind fetches the
 * four children in order and constructs the holder, or throws with the first missing id. The
 * indicator and the pager are exposed side by side; any linking of tabs to pages is left to the
 * code that uses this binding.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quabelio.qckj.djx.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSearch;

  /**
   * Held as a plain View, so any widget under the viewHorizontalLine id satisfies the lookup.
   */
  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDramaBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvSearch,
      @NonNull View viewHorizontalLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvSearch = tvSearch;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if requested, happens once through addView so
    // the root is not added twice.
    View root = inflater.inflate(R.layout.fragment_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaBinding bind(@NonNull View rootView) {
    int id;
    // Order is magicIndicator, tvSearch, viewHorizontalLine, viewPager; a break at any step skips
    // the rest and leaves id on the failing view.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx ViewPager; a ViewPager2 under the same id would not match this type.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentDramaBinding((LinearLayout) rootView, magicIndicator, tvSearch,
          viewHorizontalLine, viewPager);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
