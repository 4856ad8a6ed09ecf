/*
 * ProxySelector that returns a direct connection for URIs whose host and port equal the configured
 * ones. Every other URI, and every connection failure, goes to the wrapped selector.
 * setDefaultProxy installs one as the JVM-wide default, wrapping the selector that was the default
 * before.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class ProxyBypassSelector extends ProxySelector {

    public final ProxySelector delegate;
    public final String proxyHost;
    public final int proxyPort;

    public final static List<Proxy> bypassProxies = Arrays.asList(new Proxy[]{Proxy.NO_PROXY});

    public ProxyBypassSelector(ProxySelector delegate, String proxyHost, int proxyPort) {
        this.delegate = ArgumentChecks.requireNonNull(delegate);
        this.proxyHost = ArgumentChecks.requireNonNull(proxyHost);
        this.proxyPort = proxyPort;
    }

    @Override
    public List<Proxy> select(URI uri) {
        // The host comparison is case-sensitive and the port must match exactly. A URI with no
        // explicit port reports -1, so it matches only when proxyPort is -1.
        return proxyHost.equals(uri.getHost()) && proxyPort == uri.getPort() ?
                bypassProxies : delegate.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        delegate.connectFailed(uri, sa, ioe);
    }

    public static void setDefaultProxy(String proxyHost, int proxyPort) {
        ProxySelector originalSelector = ProxySelector.getDefault();
        ProxySelector selector = new ProxyBypassSelector(originalSelector, proxyHost, proxyPort);
        ProxySelector.setDefault(selector);
    }
}
