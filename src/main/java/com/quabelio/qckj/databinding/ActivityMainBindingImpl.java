/*
 * Builds the activity_main binding. mapBindings walks the root and fills a 29-entry array, putting
 * the root in slot 0 and each id in sViewsWithIds at its slot. The private constructor then hands
 * the entries to ActivityMainBinding in that class's alphabetical parameter order. A single dirty
 * flag, read and written under the instance lock, drives invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.R;

/**
 * Concrete binding for activity_main. It declares no variables, so binding work only clears the dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids take slots 1 to 28.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cardAdLayout goes to slot 13, and bindings[13] is the first argument
        // below, so that view lands in cardAdLayout.
        sViewsWithIds.put(R.id.rlWeb, 1);
        sViewsWithIds.put(R.id.rlMain, 2);
        sViewsWithIds.put(R.id.ivRewardRedFix, 3);
        sViewsWithIds.put(R.id.ivRewardRedRandom, 4);
        sViewsWithIds.put(R.id.ivRewardRedAnimat3, 5);
        sViewsWithIds.put(R.id.rlRedEnvelope, 6);
        sViewsWithIds.put(R.id.layoutFragmentRedEnvelope, 7);
        sViewsWithIds.put(R.id.ivRedEnvelopeFix, 8);
        sViewsWithIds.put(R.id.ivRedEnvelopeRandom, 9);
        sViewsWithIds.put(R.id.ivRewardRedAnimat1, 10);
        sViewsWithIds.put(R.id.rlDj, 11);
        sViewsWithIds.put(R.id.layoutFragmentDj, 12);
        sViewsWithIds.put(R.id.cardAdLayout, 13);
        sViewsWithIds.put(R.id.ivRewardRedRandom1, 14);
        sViewsWithIds.put(R.id.ivRewardRedAnimat, 15);
        sViewsWithIds.put(R.id.rlKsVideo, 16);
        sViewsWithIds.put(R.id.layoutUser, 17);
        sViewsWithIds.put(R.id.imgAvatar, 18);
        sViewsWithIds.put(R.id.tvName, 19);
        sViewsWithIds.put(R.id.tvCode, 20);
        sViewsWithIds.put(R.id.tvGoldNum, 21);
        sViewsWithIds.put(R.id.ivGoldNum2, 22);
        sViewsWithIds.put(R.id.tvGoldNum2, 23);
        sViewsWithIds.put(R.id.ivGoldNumCash2, 24);
        sViewsWithIds.put(R.id.rlEarnMoney, 25);
        sViewsWithIds.put(R.id.informationAd, 26);
        sViewsWithIds.put(R.id.flAd, 27);
        sViewsWithIds.put(R.id.layoutTop, 28);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot, 28, which bindings[28] below needs; a new id needs
        // a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters, not slot order; a view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the root's layout tag after mapping; setRootTag then ties the root to this
        // binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Starts the first pass by setting the flag and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; before this first set, the field holds all ones, so
                // the binding is dirty from construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, and always reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind on a field change, as no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
