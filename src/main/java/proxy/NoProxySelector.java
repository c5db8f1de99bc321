package proxy;

import app.poetry.ui3.ListUtilsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A ProxySelector that always connects directly. For any non-null URI, select returns a list
 * holding only Proxy.NO_PROXY, and connectFailed ignores failures. INSTANCE is the one shared
 * instance.
 */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return ListUtilsKt.listOf(Proxy.NO_PROXY);
        }
        // A null URI is rejected with IllegalArgumentException, matching the ProxySelector
        // contract.
        throw new IllegalArgumentException("uri must not be null");
    }
}
