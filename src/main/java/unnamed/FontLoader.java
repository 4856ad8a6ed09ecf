/*
 * Loads typefaces from app assets at fonts/<name>.ttf and caches them. getTypeface first checks a
 * cache keyed by name and style. On a miss, loadTypeface reads the plain typeface through a
 * per-name cache, and applyStyle derives the bold or italic variant, which is stored under the
 * combined key. Assets come from the callback's context only when the callback is a View.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {
    public String fontExtension;
    public final AssetManager assets;
    public final l12<String> fontKey = new l12<>();
    public final Map<l12<String>, Typeface> typefaceByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();

    public FontLoader(Drawable.Callback callback, @Nullable FontStyleOptions options) {
        if (callback instanceof View) {
            assets = ((View) callback).getContext().getAssets();
        } else {
            assets = null;
        }
        this.fontExtension = ".ttf";
    }

    public Typeface getTypeface(String fontName, String fontStyle) {
        // The shared fontKey is refilled with name and style before each lookup.
        fontKey.b(fontName, fontStyle);
        Typeface typeface = typefaceByKey.get(fontKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface newTypeface = loadTypeface(fontName);
        newTypeface = applyStyle(newTypeface, fontStyle);
        typefaceByKey.put(fontKey, newTypeface);
        return newTypeface;
    }

    /**
     * "Roboto" maps to fonts/Roboto.ttf. A missing asset throws from createFromAsset, and nothing
     * is cached.
     */
    public final Typeface loadTypeface(String fontName) {
        Typeface typeface = typefaceByName.get(fontName);
        if (typeface != null) {
            return typeface;
        }
        String name = "fonts/" + fontName + fontExtension;
        typeface = Typeface.createFromAsset(assets, name);
        typefaceByName.put(fontName, typeface);
        return typeface;
    }

    public final Typeface applyStyle(Typeface typeface, String fontStyle) {
        // Matching is a case-sensitive substring test, so "Bold Italic" gives BOLD_ITALIC,
        // "SemiBold" gives BOLD and "bold" gives NORMAL.
        boolean isItalic = fontStyle.contains("Italic");
        boolean isBold = fontStyle.contains("Bold");
        int newStyle;
        if (isItalic && isBold) {
            newStyle = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            newStyle = Typeface.ITALIC;
        } else if (isBold) {
            newStyle = Typeface.BOLD;
        } else {
            newStyle = Typeface.NORMAL;
        }
        // Returns the same instance when the style already matches, so no derived copy is created.
        if (typeface.getStyle() == newStyle) {
            return typeface;
        }

        return Typeface.create(typeface, newStyle);
    }


    public void applyOptions(@Nullable FontStyleOptions options) {
    }
}
