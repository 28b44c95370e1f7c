package com.open.ad.polyunion;

/** The splash loader's name for AsyncTaskRunner. */
public class MainThreadRunner extends AsyncTaskRunner {
}
