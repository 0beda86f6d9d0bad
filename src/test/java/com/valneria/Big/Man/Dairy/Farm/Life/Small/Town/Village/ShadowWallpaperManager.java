/*
 * Keeps the bitmap passed to WallpaperManager.setBitmap in a field that tests read through
 * Shadow.extract, and a later call overwrites it.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces Robolectric's own WallpaperManager shadow, which fails to load at SDK 35. It keeps the
 * bitmap set last.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    /**
     * Null until setBitmap runs.
     */
    Bitmap bitmap;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
