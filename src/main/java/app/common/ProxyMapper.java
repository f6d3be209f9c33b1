package app.common;

import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.valmenex.termius.libtermius.ProxyOptions;

/** The SSH library's proxy options for a host's proxy (type, address and the proxy identity's credentials). */
public final class ProxyMapper {
    private ProxyMapper() {
    }

    public static ProxyOptions toProxyOptions(Proxy proxy) {
        Identity identity = proxy.getIdentity();
        String type = proxy.getType() == null ? Proxy.Type.http.name() : proxy.getType().name();
        return new ProxyOptions(type, proxy.getHost(), proxy.getPort(),
                identity == null ? null : identity.getUsername(), identity == null ? null : identity.getPassword());
    }
}
