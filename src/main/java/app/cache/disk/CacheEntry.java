package app.cache.disk;

import com.google.android.gms.internal.ads.m8_2;

import streams.FilePath;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds the files of one cache key and a reference to the editor that currently edits it.
 */
public final class CacheEntry {
    /** Lengths of this entry's files. */
    public final long[] lengths;
    /** The owning cache. */
    public final DiskCache cache;
    /** The key. */
    public final String key;
    /** This entry's clean files. */
    public final ArrayList cleanFiles = new ArrayList<>(2);
    /** If the entry is readable */
    public boolean readable;
    public m8_2 currentEditor;
    /** Whether this entry is removed once no {@link CacheEditor} reads it any more. */
    public boolean zombie;
    /** This entry's temporary (".tmp") files. */
    public final ArrayList dirtyFiles = new ArrayList<>(2);
    /** Number of open {@link CacheEditor}s reading this entry. */
    public int openCount;

    /**
     * Builds two clean and two dirty file paths from the key. For key "abc" they are "abc.0",
     * "abc.0.tmp", "abc.1" and "abc.1.tmp".
     */
    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        // Everything after this length is the per-file suffix, so resetting to it reuses the
        // "key." prefix.
        int truncateTo = builder.length();

        for (int i = 0; i < 2; ++i) {
            builder.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(builder.toString()));
            // Trims back to "key." so the next index doesn't stack onto the previous suffix.
            builder.setLength(truncateTo);
        }
    }

    // Returns null if the entry can't be read; removes the entry if one of its clean files is missing.
    public final CacheEditor newEditor() {
        int i = 0;
        // An entry that is unreadable, being edited or marked for removal gets no editor.
        if (!this.readable
                || this.currentEditor != null
                || this.zombie) {
            return null;
        } else {
            ArrayList files = this.cleanFiles;
            int size = files.size();
            DiskCache owner;

            while (true) {
                owner = this.cache;
                if (i >= size) {
                    // The open count is raised only after every clean file has been found; a
                    // missing file returns early without counting.
                    ++this.openCount;
                    break;
                }

                Object element = files.get(i);
                FilePath file = (FilePath) element;
                if (!owner.fileSystem.exists(file)) {
                    try {
                        // A missing clean file makes the whole entry unusable, so it is dropped
                        // from the cache before returning null.
                        owner.removeEntry(this);
                    } catch (IOException e) {
                        // The entry is unusable either way.
                    }

                    return null;
                }

                ++i;
            }

            return new CacheEditor((owner), this);
        }
    }
}
