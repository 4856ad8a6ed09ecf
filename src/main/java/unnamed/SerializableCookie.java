/*
 * Makes an OkHttp Cookie serializable by writing its fields by hand, since both Cookie fields are
 * transient. writeObject writes out the cookie given at construction. readObject builds a new
 * Cookie into clientCookies, and getCookies prefers that rebuilt cookie when it is present.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableCookie implements Serializable {
    private final transient Cookie cookies;

    public SerializableCookie(Cookie cookie) {
        this.cookies = cookie;
    }

    private transient Cookie clientCookies;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // Reads must follow writeObject's order exactly: name, value, expiry, domain and path,
        // then the secure, httpOnly and hostOnly flags.
        long expireAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expireAt);
        // hostOnlyDomain makes the rebuilt cookie match only that exact host, while domain also
        // lets it match subdomains.
        builder = (hostOnly) ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder.path(path);
        builder = (secure) ? builder.secure() : builder;
        builder = (httpOnly) ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookies.name());
        out.writeObject(this.cookies.value());
        out.writeLong(this.cookies.expiresAt());
        out.writeObject(this.cookies.domain());
        out.writeObject(this.cookies.path());
        out.writeBoolean(this.cookies.secure());
        out.writeBoolean(this.cookies.httpOnly());
        out.writeBoolean(this.cookies.hostOnly());
        out.writeBoolean(this.cookies.persistent());
    }

    public Cookie getCookies() {
        // After deserialization, cookies is null because transient fields are not restored, so the
        // rebuilt clientCookies is returned instead.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }
}
