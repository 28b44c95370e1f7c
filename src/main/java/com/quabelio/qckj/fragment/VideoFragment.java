/*
 * Switches the container between two child fragments: a DramaFragment for rl1 and a scene fragment
 * from KsVideoContentSDK for rl2. Each switch hides the other fragment, flips the tab text and
 * image visibility, and calls switchShortBall with "0" or "1" on a MainActivity host. onCreateView
 * looks up the views and shows the drama tab by default, then onActivityCreated wires the click
 * listeners. Both child fragments are created lazily and reused across switches. The three icons
 * forward fixed action names through AdManager.callJs.
 */
package com.quabelio.qckj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.utils.AdManager;
import com.quabelio.qckj.MainActivity;
import com.quabelio.qckj.R;
import com.quabelio.qckj.ad.short_video.KsVideoContentSDK;
import com.quabelio.qckj.djx.DramaFragment;

public class VideoFragment extends Fragment {
    public TextView tv1;
    public TextView tv2;
    public ImageView iv1;
    public ImageView iv2;
    public RelativeLayout rl1;
    public RelativeLayout rl2;
    public ImageView videoInvite;
    public ImageView videoCustom;
    public ImageView videoStudy;
    public FrameLayout fl_container;

    /**
     * Created on first need and kept, so later switches show the same instance instead of adding
     * another.
     */
    private DramaFragment dramaFragment;
    /**
     * Stays null until rl2 is tapped and the SDK returns a fragment. Every transaction therefore
     * hides it only when it is non-null.
     */
    private Fragment ksSceneFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_video, container, false);
        tv1 = v.findViewById(R.id.tv1);
        tv2 = v.findViewById(R.id.tv2);
        iv1 = v.findViewById(R.id.iv1);
        iv2 = v.findViewById(R.id.iv2);
        rl1 = v.findViewById(R.id.rl1);
        rl2 = v.findViewById(R.id.rl2);
        videoInvite = v.findViewById(R.id.video_invite);
        videoCustom = v.findViewById(R.id.video_custom);
        videoStudy = v.findViewById(R.id.video_study);
        fl_container = v.findViewById(R.id.container);

        // Runs after every findViewById above, because it toggles tv1, tv2, iv1 and iv2.
        initDefaultFragment();

        return v;
    }

    /**
     * Performs the same steps as the rl1 click handler; a change to one needs the same change in
     * the other.
     */
    private void initDefaultFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchShortBall("0");
        }
        // First tab selected: tv1 hidden, tv2 shown, iv1 shown, iv2 hidden. The rl2 handler
        // applies the exact inverse.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.VISIBLE);
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.GONE);

        if (dramaFragment == null) {
            dramaFragment = new DramaFragment();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Adding an already-added fragment throws, so it is added only once. Later switches just
        // hide and show it.
        if (!dramaFragment.isAdded()) {
            transaction.add(R.id.container, dramaFragment);
            // The back-stack entry is recorded only when the fragment is added, so switching tabs
            // afterwards adds no entries.
            transaction.addToBackStack(null);
        }
        if (ksSceneFragment != null) {
            transaction.hide(ksSceneFragment);
        }
        transaction.show(dramaFragment);
        // Allows the commit after state is saved; the switch may be lost if state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wired here rather than in onCreateView; it relies on the view fields already being set.
        initData();
    }

    private void initData() {
        videoInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each icon passes a fixed action name and an empty argument to callJs. The
                // fragment does nothing else on the tap.
                AdManager.getInstance().callJs("openyaoqing", "");
            }
        });
        videoCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().callJs("openCustomerService", "");
            }
        });
        videoStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().callJs("openClassroom", "");
            }
        });

        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchShortBall("0");
                }
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);

                if (dramaFragment == null) {
                    dramaFragment = new DramaFragment();
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (!dramaFragment.isAdded()) {
                    transaction.add(R.id.container, dramaFragment);
                    transaction.addToBackStack(null);
                }
                if (ksSceneFragment != null) {
                    transaction.hide(ksSceneFragment);
                }
                transaction.show(dramaFragment);
                transaction.commitAllowingStateLoss();
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "1" here, where the first tab and the default path pass "0".
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchShortBall("1");
                }
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);

                // Created at most once. If the SDK returns null, the field stays null and the next
                // tap tries again.
                if (ksSceneFragment == null) {
                    String ksPageId = "90000001"; // the content scene's position id: a number, as KsScene takes it
                    ksSceneFragment = KsVideoContentSDK.INSTANCE.createKSSceneFragment(ksPageId);
                }
                // No scene fragment comes before the Kuaishou SDK has started.
                if (ksSceneFragment == null) {
                    // The tab visuals and switchShortBall have already changed by this point, so
                    // returning leaves the container showing whatever it showed before.
                    return;
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Same single-add and back-stack rule as the drama fragment.
                if (!ksSceneFragment.isAdded()) {
                    transaction.add(R.id.container, ksSceneFragment);
                    transaction.addToBackStack(null);
                }
                if (dramaFragment != null) {
                    transaction.hide(dramaFragment);
                }
                transaction.show(ksSceneFragment);
                transaction.commitAllowingStateLoss();
            }
        });
    }
}
