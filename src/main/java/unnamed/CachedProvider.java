/*
 * Wraps an async source and reuses its pending result until that result expires, then asks the
 * source again. The current entry sits in an atomic reference. get reads it, and when it is null
 * or expired, builds a new entry from a fresh source call, the cache duration and the time source,
 * and stores it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedProvider implements AsyncSource
{
    public final AsyncSource source;
    public final long cacheDurationMillis;
    public final AtomicReference cached;
    public final TimeSource timeSource;
    
    public CachedProvider(final AsyncSource source, final long cacheDurationMillis, final TimeSource timeSource) {
        this.cached = new AtomicReference();
        this.timeSource = timeSource;
        this.source = source;
        this.cacheDurationMillis = cacheDurationMillis;
    }
    
    @Override
    public final int getFlags() {
        return 16;
    }
    
    @Override
    public final PendingResult get() {
        CachedResult cachedResult = (CachedResult)this.cached.get();
        // Expiry is decided by CachedResult from the duration and time source given when the entry
        // was made.
        if (cachedResult == null || cachedResult.isExpired()) {
            cachedResult = new CachedResult(this.source.get(), this.cacheDurationMillis, this.timeSource);
            this.cached.set(cachedResult);
        }
        return cachedResult.result;
    }
}
