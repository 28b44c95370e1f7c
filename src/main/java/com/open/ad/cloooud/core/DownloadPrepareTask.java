/*
 * Before a download starts, records its original url in the shared in-progress set and stores a
 * download state for that url.
 */
package com.open.ad.cloooud.core;

import com.open.ad.polyunion.AdConfig;
import com.open.ad.polyunion.DownloadCache;

/** Marks a download as under way (the download task clears the mark when it ends). */
public class DownloadPrepareTask implements Runnable {
    final DownloadTask task;

    public DownloadPrepareTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // downloadingUrls is a CopyOnWriteArraySet, so adding a url that is already there changes
        // nothing.
        AdConfig.downloadingUrls.add(task.oldUrl);
        DownloadCache.setDownloadState(task.context, task.oldUrl, 1);
    }
}
