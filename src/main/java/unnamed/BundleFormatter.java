/*
 * Formats a Bundle as text: the class name and an opening bracket, then one "'key' => value" line
 * per key, then a closing bracket. ObjectFormatter renders each value, and a null Bundle yields
 * null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

public class BundleFormatter implements ItemNameProvider<Bundle> {
    @Override
    public Class<Bundle> getType() {
        return Bundle.class;
    }

    @Override
    public String format(Bundle item) {
        if (item != null) {
            StringBuilder res = new StringBuilder(
                    item.getClass().getName() + " [" + ItemNameProvider.LINE_SEPARATOR);
            Iterator<String> iterator = item.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each entry line ends with a space and then the separator.
                String keyValue = "'%s' => %s " + ItemNameProvider.LINE_SEPARATOR;
                String valueObj = ObjectFormatter.toDisplayString(item.get(key));
                res.append(String.format(keyValue, key, valueObj));
            }
            return res.append("]").toString();
        }
        return null;
    }
}
