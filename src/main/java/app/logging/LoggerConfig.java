/*
 * Mutable level and handler list; volatile makes updates visible across threads.
 */
package app.logging;

import java.util.List;

public final class LoggerConfig {
    public volatile LogLevel level;
    public volatile List handlers;
}
