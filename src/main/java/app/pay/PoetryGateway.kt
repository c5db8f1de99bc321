package app.pay

/** The gateway under the name that the repositories use. */
typealias PoetryGateway = com.lannelio.poetry.data.remote.SupabaseGateway
