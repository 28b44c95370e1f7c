/*
 * touch does nothing and never throws, so no file is ever limited.
 */
package com.quabelio.qckj.gm.player.videocache.file;

import java.io.File;
import java.io.IOException;

public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) throws IOException {

    }
}
