/*
 * Turns a layout resource id and its inflated root into the matching binding object, and turns a
 * root tag back into a layout id. getDataBinder first maps the resource id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root's tag names the same layout
 * before building the Impl class. InnerLayoutIdLookup answers the reverse question for
 * getLayoutId, and InnerBrLookup names binding variable ids. Both layout tables must list the same
 * seven layouts, each under its "layout/<name>_0" tag.
 */
package com.quabelio.qckj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.databinding.ActivityCommonWebBindingImpl;
import com.quabelio.qckj.databinding.ActivityMainBindingImpl;
import com.quabelio.qckj.databinding.FragmentRedEnvelopeBindingImpl;
import com.quabelio.qckj.databinding.FragmentRedEnvelopeNewBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper, in the form of djx/DataBinderMapperImpl: it turns a data-binding
 * layout (a root view tagged "layout/<name>_0") into its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 means a
   * layout this mapper doesn't own.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYCOMMONWEB = 2;
  private static final int LAYOUT_FRAGMENTREDENVELOPE = 3;
  private static final int LAYOUT_FRAGMENTREDENVELOPENEW = 4;
  private static final int LAYOUT_ITEMREDENVELOPEAD = 5;
  private static final int LAYOUT_ITEMREDENVELOPECHAT = 6;
  private static final int LAYOUT_ITEMREDENVELOPERED = 7;

  /**
   * Maps R.layout ids to the local numbers above and is sized for the seven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelope, LAYOUT_FRAGMENTREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_envelope_new, LAYOUT_FRAGMENTREDENVELOPENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_ad, LAYOUT_ITEMREDENVELOPEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_chat, LAYOUT_ITEMREDENVELOPECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_red, LAYOUT_ITEMREDENVELOPERED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_red_envelope gives 3, which leads to
    // FragmentRedEnvelopeBindingImpl once the tag matches; an unknown id gives 0 and falls through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the root can't be checked, so the call fails instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag; a root tagged for another layout, or with a
      // suffix other than _0, throws IllegalArgumentException naming the tag it received.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCOMMONWEB:
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTREDENVELOPE:
          if ("layout/fragment_red_envelope_0".equals(tag)) {
            return new FragmentRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelope is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTREDENVELOPENEW:
          if ("layout/fragment_red_envelope_new_0".equals(tag)) {
            return new FragmentRedEnvelopeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelope_new is invalid. Received: " + tag);
        case LAYOUT_ITEMREDENVELOPEAD:
          if ("layout/item_red_envelope_ad_0".equals(tag)) {
            return new ItemRedEnvelopeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_ad is invalid. Received: " + tag);
        case LAYOUT_ITEMREDENVELOPECHAT:
          if ("layout/item_red_envelope_chat_0".equals(tag)) {
            return new ItemRedEnvelopeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_chat is invalid. Received: " + tag);
        case LAYOUT_ITEMREDENVELOPERED:
          if ("layout/item_red_envelope_red_0".equals(tag)) {
            return new ItemRedEnvelopeRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_red is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view is used; a null or empty array gives null instead of throwing.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_red_envelope_chat_0" gives R.layout.item_red_envelope_chat; the
    // map answers null for any other key, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for every id except 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list, so no further mappers are chained behind this one.
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    /**
     * Built on first use of its holder class; the only entry is id 0, as in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag, and also built on first use of its
     * holder class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/fragment_red_envelope_0", R.layout.fragment_red_envelope);
      sKeys.put("layout/fragment_red_envelope_new_0", R.layout.fragment_red_envelope_new);
      sKeys.put("layout/item_red_envelope_ad_0", R.layout.item_red_envelope_ad);
      sKeys.put("layout/item_red_envelope_chat_0", R.layout.item_red_envelope_chat);
      sKeys.put("layout/item_red_envelope_red_0", R.layout.item_red_envelope_red);
    }
  }
}
