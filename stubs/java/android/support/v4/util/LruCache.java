// Stand-in for the Android support library's android.support.v4.util.LruCache, because the pre-AndroidX
// support library is not served by Maven Central and the real android-priority-jobqueue 2.0.1 (its
// SQLite job queue) is built against it. The support class is a copy of the framework's LruCache, so this
// one is the framework class under the support name.
package android.support.v4.util;

/**
 * The support library's class is a standalone copy, whereas this one is a subclass of
 * android.util.LruCache and also passes as that type.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
