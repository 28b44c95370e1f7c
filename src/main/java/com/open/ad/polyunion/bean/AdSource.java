/*
 * Each constant pairs a short report name with an explicit code from 1 to 11, independent of
 * declaration order. AdView.RewardRelay reports CLOOOUD's code as the network firm id.
 */
package com.open.ad.polyunion.bean;

/** The ad networks that the mediation loads, with the name and code used in reports. */
public enum AdSource {
    CLOOOUD("cloooud", 1), GDT("gdt", 2), TOUTIAO("csj", 3), KUAISHOU("ks", 4), BAIDU("baidu", 5), IFLY("ifly", 6),
    TANX("tanx", 7), JD("jd", 8), MX("mx", 9), QM("qm", 10), BBS("bbs", 11);

    private final String name;
    private final int code;

    AdSource(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() { return name; }
    public int getCode() { return code; }
}
