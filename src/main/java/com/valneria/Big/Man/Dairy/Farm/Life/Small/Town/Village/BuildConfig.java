package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
