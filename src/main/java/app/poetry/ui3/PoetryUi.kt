package app.poetry.ui3

import com.lannelio.poetry.data.model.ActiveEntitlementDto
import java.time.Instant

object PoetryUi {
    /**
     * An entitlement counts while it has no end or its end is still ahead; an end that can't be
     * read counts as ended.
     */
    fun hasActiveEntitlement(key: String, entitlements: List<ActiveEntitlementDto>): Boolean =
        entitlements.any { entitlement ->
            entitlement.entitlementKey == key &&
                (entitlement.activeUntil == null ||
                    runCatching { Instant.parse(entitlement.activeUntil).isAfter(Instant.now()) }.getOrDefault(false))
        }
}
