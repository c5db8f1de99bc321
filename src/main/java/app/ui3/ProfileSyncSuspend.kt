/*
 * Wraps EntitlementRepository.refresh as a suspend function taking a CoroutineScope; the scope and
 * completion are never read.
 */
package app.ui3

import app.poetry4.EntitlementRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The entitlement sync that EntitlementRepository launches at construction.
 */
class ProfileSyncSuspend(
    private val repository: EntitlementRepository,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refresh()
    }
}
