package app.paywall

// Kinds 1 and 2 of ComposeStateLambda (ComposeStateLambda.kt), moved here verbatim: lambdas of
// supabase-kt's BucketApiImpl and Ktor's cookie parsing, merged with the app's by kind. They don't
// compile against the libraries' public API. This file stays out of the build.

import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.BucketBuilder
import io.ktor.http.CookieKt

        /**
         * Kind 1 needs a BucketBuilder and kind 2 a pair of strings; other arguments fail the
         * cast.
         */
        1 -> run { val it = arg as BucketBuilder
                BucketApiImpl.a(enabled, it) }
        2 -> CookieKt.c(enabled, arg as Pair<String, String>)
