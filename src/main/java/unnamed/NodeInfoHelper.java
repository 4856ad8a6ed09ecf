/*
 * Static wrapper returning an accessibility node's minimum interval between content changes as a
 * java.time.Duration.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeInfoHelper {
    public static Duration getMinContentChangeDuration(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getMinDurationBetweenContentChanges();
    }
}
