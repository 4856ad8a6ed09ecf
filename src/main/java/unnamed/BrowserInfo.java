package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A browser found for the sign-in page, with the label and icon the package manager gives it.
 */
public class BrowserInfo {
    public final AppSignatureInfo descriptor;
    public final String name;
    public final String packageName;
    @Nullable
    public final Drawable icon;

    public BrowserInfo(AppSignatureInfo descriptor, CharSequence label, @Nullable Drawable icon) {
        this.descriptor = descriptor;
        this.name = String.valueOf(label);
        this.packageName = descriptor.packageName;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return name + " (" + packageName + (descriptor.debugFlag ? ", custom tab)" : ")");
    }
}
