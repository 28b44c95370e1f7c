/*
 * Keeps one process-wide AgentWeb reference and forwards JavaScript calls to it through its JS
 * access entry. init must be called first; until then both callJs overloads do nothing.
 */
package com.common.utils;

import com.just.agentweb.AgentWeb;

public class AdManager {


    public static AdManager getInstance() {
        return AdManager.SingletonHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class SingletonHolder {
        public static AdManager instance = new AdManager();
    }

    public AgentWeb agentWeb;

    public void init(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void callJs(String method) {
        //jsbridge without params
        if (null != agentWeb) {
            agentWeb.getJsAccessEntrace().quickCallJs(method);
        }
    }

    public void callJs(String method, Object params) {
        //jsbridge with params
        if (null != agentWeb) {
            agentWeb.getJsAccessEntrace().quickCallJs(method, String.valueOf(params));
        }
    }
}
