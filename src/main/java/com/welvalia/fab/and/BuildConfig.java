package com.welvalia.fab.and;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
