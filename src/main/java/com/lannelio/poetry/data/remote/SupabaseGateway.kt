package com.lannelio.poetry.data.remote

import io.github.jan.supabase.SupabaseClient
import kotlinx.serialization.json.Json

/**
 * The app's data in the Supabase project: its tables through the REST data API and its
 * functions through RPC. Every repository reads and writes through here.
 */
class SupabaseGateway(
    val supabase: SupabaseClient,
    val json: Json,
) {
    // ── Home: the daily issue, today's theme, recommendations ─────────────────

    // ── Search and explore ─────────────────────────────────────────────────────
}
