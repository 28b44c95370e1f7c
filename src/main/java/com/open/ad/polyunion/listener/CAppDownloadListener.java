/*
 * One callback per download state, with progress given as an int percentage.
 */
package com.open.ad.polyunion.listener;

/** The download state of an app ad. */
public interface CAppDownloadListener {
    void onIdle();

    void onProgressUpdate(int percent);

    void onDownloadPaused();

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
