/*
 * Read handle on one cache entry. Closing it decrements the entry's open count while holding the
 * cache's lock. When the last handle on an entry marked zombie closes, the entry is removed from
 * the cache.
 */
package app.cache.disk;

import logging.Logger;

import java.io.Closeable;

/**
 * A snapshot of the values for an entry.
 */
public final class CacheEditor implements Closeable {
    /** True if this snapshot is closed. */
    public boolean closed;
    /** The owning cache. */
    public final DiskCache cache;
    /** Snapshot entry. */
    public final CacheEntry entry;

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls do nothing, so each handle lowers openCount
        // at most once.
        if (!this.closed) {
            this.closed = true;
            DiskCache owner = this.cache;
            synchronized (owner) {
                CacheEntry entry = this.entry;
                int remaining = --entry.openCount;
                if (remaining == 0 && entry.zombie) {
                    Logger log = DiskCache.LOG;
                    try {
                        owner.removeEntry(entry);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        // Checked failures from removeEntry are rethrown unchecked, because close
                        // declares no exceptions.
                        throw new IllegalStateException(e);
                    }
                }

            }
        }
    }
}
