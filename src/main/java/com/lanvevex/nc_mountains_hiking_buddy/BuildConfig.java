package com.lanvevex.nc_mountains_hiking_buddy;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
