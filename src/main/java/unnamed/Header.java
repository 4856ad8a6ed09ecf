/*
 * Immutable name/value pair with value equality on both fields and a readable toString.
 */
package unnamed;

import android.text.TextUtils;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the Header class, so a subclass instance is never equal;
        // TextUtils.equals counts two nulls as equal.
        if (obj != null && Header.class == obj.getClass()) {
            Header other = (Header) obj;
            return TextUtils.equals(name, other.name)
                && TextUtils.equals(value, other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(name) + hash(value); both fields are dereferenced here, so a null
        // name or value throws NullPointerException.
        int hash = name.hashCode();
        hash = hash * 31 + value.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }

}
