/*
 * Integer download states from 0 to 5; ACTIVE and DOWNLOADING share 1, so a status of 1 matches
 * both names.
 */
package com.open.ad.polyunion;

/** Download states of an app ad. */
public interface DownloadStatus {
    int IDLE = 0;
    int ACTIVE = 1;
    int DOWNLOADING = 1;
    int PAUSED = 2;
    int FAILED = 3;
    int FINISHED = 4;
    int INSTALLED = 5;
}
