package app.datastore

import android.content.Context

/** Default migrations producer: no migrations for any context. */
class ContextAction : (Context) -> List<Nothing> {
    companion object {
        /**
         * Shared stateless instance; every call returns a fresh empty list, so one object serves
         * all delegates.
         */
        val instance = ContextAction()
    }

    override fun invoke(context: Context): List<Nothing> = emptyList()
}
