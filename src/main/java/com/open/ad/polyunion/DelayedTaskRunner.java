package com.open.ad.polyunion;

/** The loaders' name for AsyncTaskRunner. */
public class DelayedTaskRunner extends AsyncTaskRunner {
}
