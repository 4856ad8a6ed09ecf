package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a provider's phone field into its numbers. The field may hold several groups separated
 * by ";" or a line break (e.g. sales and service lines), each with numbers separated by "/" or
 * ",". Characters other than digits, "+", "-", spaces and brackets are dropped.
 */
public class PhoneNumberParser {

    public static ParsedPhone parse(String phone) {
        ParsedPhone parsed = new ParsedPhone();
        if (TextUtils.isEmpty(phone)) {
            return parsed;
        }
        for (String groupText : phone.split("[;\\n]")) {
            ParsedPhone.NumberGroup group = new ParsedPhone.NumberGroup();
            for (String number : groupText.split("[/,]")) {
                String cleaned = number.replaceAll("[^0-9+\\-() ]", "").trim();
                if (cleaned.replaceAll("[^0-9]", "").length() > 0) {
                    group.numbers.add(cleaned);
                }
            }
            if (!group.numbers.isEmpty()) {
                parsed.groups.add(group);
            }
        }
        return parsed;
    }

    public static class ParsedPhone {
        public List<NumberGroup> groups = new ArrayList<>();

        public static class NumberGroup {
            public List<String> numbers = new ArrayList<>();
        }
    }
}
