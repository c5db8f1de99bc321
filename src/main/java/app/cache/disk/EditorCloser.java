package app.cache.disk;

import java.io.Closeable;

/**
 * Closeable that closes the wrapped {@link CacheEditor}.
 */
public final class EditorCloser implements Closeable {
    public final CacheEditor editor;

    public EditorCloser(CacheEditor editor) {
        this.editor = editor;
    }

    /**
     * Closing more than once is harmless, since the editor ignores repeated closes.
     */
    @Override
    public final void close() {
        this.editor.close();
    }
}
