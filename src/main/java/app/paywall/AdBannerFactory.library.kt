package app.paywall

// Kind 1 of AdBannerFactory (AdBannerFactory.kt), moved here verbatim: a byte-sink writer of library
// code (ByteSink, RawWebSocketCommonKt) merged with the banner factory by kind. This file stays out
// of the build.

import bi.ByteSink
import io.ktor.websocket.RawWebSocketCommonKt

    /**
     * Kind 1 is fixed here, and the sink is kept as the third value.
     */
    constructor(sink: ByteSink, widthDp: Int) : this(1, widthDp, sink) {    }
        else -> run { val context = arg as ByteArray
                // The local named context is the ByteArray argument, while this.context is the
                // sink.
                RawWebSocketCommonKt.a(widthDp, this.context as ByteSink, context) }
