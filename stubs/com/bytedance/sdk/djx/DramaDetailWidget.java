/* Stand-in for the DJX short-drama SDK (com.bytedance.sdk.djx): called members only, not the real SDK. */
package com.bytedance.sdk.djx;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import java.util.HashMap;
import java.util.Map;

/**
 * The drama player: a placeholder view that names the drama, the episode and the position. A tap plays the
 * next episode. Episodes 1..freeSet are free; a later one starts the unlock flow (unlockFlowStart, then for an
 * ad unlock showCustomAd, then unlockFlowEnd), and a verified reward unlocks lockSet episodes.
 */
final class DramaDetailWidget implements IDJXWidget {
    private final DJXDramaDetailConfig config;
    private final DJXDrama drama;
    private final PlayerFragment fragment = new PlayerFragment();
    private int current;
    private int unlockedTo;
    private long position;
    private boolean unlocking;

    DramaDetailWidget(DJXWidgetDramaDetailParams params) {
        config = params.config;
        DJXDrama d = DJXService.drama(params.id);
        drama = d != null ? d : new DJXDrama();
        unlockedTo = config.freeSet;
        current = Math.max(1, params.index);
        position = params.currentDuration;
        fragment.widget = this;
    }

    public static class PlayerFragment extends Fragment {
        DramaDetailWidget widget;
        TextView screen;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            screen = new TextView(inflater.getContext());
            screen.setGravity(Gravity.CENTER);
            screen.setBackgroundColor(Color.DKGRAY);
            screen.setTextColor(Color.WHITE);
            screen.setOnClickListener(v -> widget.setCurrentDramaIndex(widget.current + 1));
            widget.play(widget.current);
            return screen;
        }
    }


    private void play(int index) {
        current = index;
        drama.index = index;
        if (fragment.screen != null) {
            fragment.screen.setText(drama.title + "\n第" + index + "/" + drama.total + "集\n"
                    + position / 60000 + ":" + String.format("%02d", position / 1000 % 60));
        }
        if (config.listener != null) config.listener.onDJXVideoPlay(info());
    }

    private Map<String, Object> info() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("index", current);
        return map;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (index < 1 || index > drama.total || unlocking) return;
        position = 0;
        if (index <= unlockedTo) {
            play(index);
            return;
        }
        unlocking = true;
        IDJXDramaUnlockListener l = config.unlockListener;
        l.unlockFlowStart(drama, unlockInfo -> confirm(index, unlockInfo), info());
    }

    private void confirm(int index, DJXDramaUnlockInfo unlockInfo) {
        IDJXDramaUnlockListener l = config.unlockListener;
        if (!unlocking) return;
        if (unlockInfo.cancel) {
            end(UnlockErrorStatus.USER_CANCEL);
            return;
        }
        l.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                if (!unlocking) return;
                if (!result.isVerify) {
                    end(UnlockErrorStatus.REWARD_NOT_VERIFIED);
                    return;
                }
                unlockedTo = Math.max(unlockedTo, index + Math.max(1, unlockInfo.lockSet) - 1);
                end(null);
                play(index);
            }
        });
    }

    private void end(UnlockErrorStatus status) {
        unlocking = false;
        config.unlockListener.unlockFlowEnd(drama, status, info());
    }

    @Override
    public void seekTo(long ms) {
        position = ms;
        play(current);
    }

    @Override
    public void openDramaGallery() {
        if (fragment.getContext() == null) return;
        String[] items = new String[drama.total];
        for (int i = 0; i < items.length; i++) items[i] = "第" + (i + 1) + "集" + (i + 1 > unlockedTo ? " (未解锁)" : "");
        new AlertDialog.Builder(fragment.getContext()).setItems(items, (d, which) -> setCurrentDramaIndex(which + 1)).show();
    }

    @Override
    public void destroy() {
        unlocking = false;
    }
}
