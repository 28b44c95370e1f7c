/*
 * A FileProvider subclass with no added behaviour. setAuthority keeps the authority string in a
 * static field for other code to read.
 */
package com.open.ad.polyunion;

import android.content.Context;

import androidx.core.content.FileProvider;

/** The FileProvider that hands downloaded APKs to the installer; declared as <package>.c_fileprovider. */
public class AdFileProvider extends FileProvider {
    static String authority;

    public static void setAuthority(Context context, String a) { authority = a; }
}
