package app.poetry.ui3

import app.pay.PoetryGateway
import com.lannelio.poetry.data.model.CreatedApiKey
import com.lannelio.poetry.data.remote.SupabaseGateway

/** Asks the backend for a new API key named [name] with [scopes]; the answer holds the raw key once. */
suspend fun requestApiKey(gateway: PoetryGateway, name: String, scopes: List<String>): CreatedApiKey =
    (gateway as SupabaseGateway).requestApiKey(name, scopes)
