// Stand-in for XXPermissions' permission names (com.hjq.permissions, JitPack only): the groups the app asks for.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    private Permission() {}

    public static final class Group {
        private Group() {}

        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
