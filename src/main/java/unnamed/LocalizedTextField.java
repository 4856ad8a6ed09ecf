/*
 * Chronology text field that converts between int values and locale-specific text. Each method
 * looks up the LocaleTextProvider for the given locale on every call and delegates parsing, short
 * and full formatting, and maximum text lengths to it.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedTextField extends ChronologyField {

    public LocalizedTextField(Chronology chronology) {
        super(chronology, 2);
    }

    @Override
    public int parse(String text, Locale locale) {
        return LocaleTextProvider.forLocale(locale).textToValue(text);
    }

    @Override
    public String getAsShortText(int value, Locale locale) {
        return LocaleTextProvider.forLocale(locale).valueToShortText(value);
    }

    @Override
    public String getAsText(int value, Locale locale) {
        return LocaleTextProvider.forLocale(locale).valueToText(value);
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        return LocaleTextProvider.forLocale(locale).getMaxShortTextLength();
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return LocaleTextProvider.forLocale(locale).getMaxTextLength();
    }

}
