/*
 * Zero-argument supplier: tag 0 yields a new random UUID string, any other tag yields null.
 */
package app.ui.shared

import java.util.UUID

class UuidSupplier(
    val tag: Int,
) : () -> Any? {

	override fun invoke(): Any? =
		when (tag) {
			0 -> UUID.randomUUID().toString()
			else -> null // 1, 2
		}

	companion object {
		val randomId = UuidSupplier(0)
		val nullValue = UuidSupplier(1)
		val noHost = UuidSupplier(2)
	}
}
