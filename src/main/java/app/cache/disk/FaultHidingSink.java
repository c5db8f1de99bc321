package app.cache.disk;

import app.nav.EventHandler;
import streams.Buffer;
import streams.ForwardingSink;
import streams.Sink;

import java.io.IOException;

/**
 * Sink which swallows {@link IOException}s and reports them. Once the first one is
 * thrown, writes are skipped instead of being sent to the delegate.
 */
public final class FaultHidingSink extends ForwardingSink {
    public final EventHandler onException;
    /**
     * Whether any errors have occurred.
     */
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, EventHandler onException) {
        super(delegate);
        this.onException = onException;
    }

    /**
     * Close errors are reported and flagged, not thrown.
     */
    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    /**
     * Flush errors are reported and flagged in the same way as close and write errors.
     */
    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void write(long bytesRead, Buffer source) {
        // After the first error the bytes are still consumed from the source, so callers see the
        // write as complete.
        if (this.hasErrors) {
            source.skip(bytesRead);
        } else {
            try {
                super.write(bytesRead, source);
            } catch (IOException e) {
                this.hasErrors = true;
                this.onException.invoke(e);
            }
        }
    }
}
