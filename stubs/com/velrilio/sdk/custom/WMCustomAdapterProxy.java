// Stand-in for the ToBid (WindMill) mediation SDK: base of a custom network's start class. The host starts
// each network once, before its first ad, and waits for callInitSuccess or callInitFail.
package com.velrilio.sdk.custom;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WMCustomAdapterProxy {
    static final int IDLE = 0, STARTING = 1, STARTED = 2, FAILED = 3;
    int state = IDLE;
    String failMessage;
    private final List<Runnable> pending = new ArrayList<>();

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract void notifyPrivacyStatusChange();

    public void callInitSuccess() { finish(STARTED, null); }

    public void callInitFail(int code, String msg) { finish(FAILED, code + " " + msg); }

    /** Runs whenStarted once the network has started or failed; a failed network is started again. */
    void start(Context context, Map<String, Object> serverExtra, Runnable whenStarted) {
        if (state == STARTED) { whenStarted.run(); return; }
        pending.add(whenStarted);
        if (state == STARTING) return;
        state = STARTING;
        initializeADN(context, serverExtra);
    }

    private void finish(int result, String message) {
        state = result;
        failMessage = message;
        List<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : waiting) r.run();
    }
}
