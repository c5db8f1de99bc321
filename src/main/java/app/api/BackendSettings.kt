package app.api

/**
 * The one setting for the backends' base URLs: the system property `poetry.backend`, when set,
 * points Supabase, PoetryApi and JsonPostCall at that one host (the start and the tests set it to
 * the local stand-in); unset, each keeps the host its code names. `poetry.supabase.key` is the
 * Supabase anon key.
 */
object BackendSettings {
    /**
     * Trailing slashes are dropped only from the property. given is returned as written.
     */
    fun host(given: String): String = System.getProperty("poetry.backend")?.trimEnd('/') ?: given

    val supabaseUrl: String get() = host("https://www.poem-host.example")

    /**
     * Read on every access, so a property set after startup still takes effect.
     */
    val supabaseKey: String get() = System.getProperty("poetry.supabase.key") ?: "anon"
}
