/*
 * Builds a DiskCache from a maximum size, file system, directory and task runner at construction
 * time, and keeps the file system beside it.
 */
package app.cache.disk;

import streams.FilePath;
import streams.FileSystem;

import scheduling.TaskRunner;

/**
 * Creates a {@link DiskCache} on the given file system.
 */
public final class CacheOpener {
    public final FileSystem fileSystem;
    public final DiskCache cache;

    public CacheOpener(long maxSize, FileSystem fileSystem, FilePath directory, TaskRunner taskRunner) {
        this.fileSystem = fileSystem;
        this.cache = new DiskCache(maxSize, fileSystem, directory, taskRunner);
    }
}
