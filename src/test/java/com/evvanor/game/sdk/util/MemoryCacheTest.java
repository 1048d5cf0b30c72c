/*
 * Checks MemoryCache's handling of bitmaps keyed by URL. The first bitmap added under a key is
 * kept, removing a key recycles its bitmap, and a bitmap recycled by its owner is no longer
 * returned.
 */
package com.evvanor.game.sdk.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

    @Test
    public void keepsABitmapUntilRemovedAndRecycled() {
        // The cache is a singleton, so the keys used here are distinct from the picture notice
        // test's image URI.
        MemoryCache cache = MemoryCache.getInstance(RuntimeEnvironment.getApplication());
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A null key gives null rather than throwing.
        assertNull(cache.getBitmapFromCache(null));
        cache.addBitmaoToCache("http://127.0.0.1/a.png", first);
        // A second add under the same key is ignored and the first bitmap stays.
        cache.addBitmaoToCache("http://127.0.0.1/a.png", second);
        assertSame(first, cache.getBitmapFromCache("http://127.0.0.1/a.png"));

        cache.removeBitmapFromCache("http://127.0.0.1/a.png");
        // Removal also recycles the bitmap it held.
        assertTrue(first.isRecycled());
        assertNull(cache.getBitmapFromCache("http://127.0.0.1/a.png"));

        cache.addBitmaoToCache("http://127.0.0.1/b.png", second);
        // The bitmap is recycled while still cached, and the lookup then treats it as missing and
        // returns null.
        second.recycle();
        assertNull(cache.getBitmapFromCache("http://127.0.0.1/b.png"));
    }
}
