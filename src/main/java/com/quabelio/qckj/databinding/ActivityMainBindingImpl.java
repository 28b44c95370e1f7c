package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.R;

/**
 * Concrete binding for activity_main; no variables, so binding work only clears the dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views follow in the order of the base class's constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardAdLayout, 1);
        sViewsWithIds.put(R.id.flAd, 2);
        sViewsWithIds.put(R.id.imgAvatar, 3);
        sViewsWithIds.put(R.id.informationAd, 4);
        sViewsWithIds.put(R.id.ivGoldNum2, 5);
        sViewsWithIds.put(R.id.ivGoldNumCash2, 6);
        sViewsWithIds.put(R.id.ivRedEnvelopeFix, 7);
        sViewsWithIds.put(R.id.ivRedEnvelopeRandom, 8);
        sViewsWithIds.put(R.id.ivRewardRedAnimat, 9);
        sViewsWithIds.put(R.id.ivRewardRedAnimat1, 10);
        sViewsWithIds.put(R.id.ivRewardRedAnimat3, 11);
        sViewsWithIds.put(R.id.ivRewardRedFix, 12);
        sViewsWithIds.put(R.id.ivRewardRedRandom, 13);
        sViewsWithIds.put(R.id.ivRewardRedRandom1, 14);
        sViewsWithIds.put(R.id.layoutTop, 15);
        sViewsWithIds.put(R.id.layoutUser, 16);
        sViewsWithIds.put(R.id.rlDj, 17);
        sViewsWithIds.put(R.id.rlEarnMoney, 18);
        sViewsWithIds.put(R.id.rlKsVideo, 19);
        sViewsWithIds.put(R.id.rlMain, 20);
        sViewsWithIds.put(R.id.rlRedEnvelope, 21);
        sViewsWithIds.put(R.id.rlWeb, 22);
        sViewsWithIds.put(R.id.tvCode, 23);
        sViewsWithIds.put(R.id.tvGoldNum, 24);
        sViewsWithIds.put(R.id.tvGoldNum2, 25);
        sViewsWithIds.put(R.id.tvName, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
