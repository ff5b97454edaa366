package com.bellatra.mypm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
