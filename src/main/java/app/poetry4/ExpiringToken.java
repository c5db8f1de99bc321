/*
 * Contract for an item that has an id, an expiry time and an expired check.
 */
package app.poetry4;

import java.time.LocalDateTime;

public interface ExpiringToken {
    LocalDateTime getExpiresAt();

    String getId();

    boolean isExpired();
}
