/*
 * Static helpers with no shared fields, covering resource and dialog lookups by name, parsing
 * server responses into colon-joined ticket strings, input checks by regular expression, a
 * connectivity check, a preference write and the choice of server base URL. Most resource names go
 * through getLsfResourceId, which adds the library prefix, and the dialog helpers end in
 * showMessageDialog or the same DialogUtil call. The XML parsers walk the start tags (event 2) and
 * end tags (event 3) of a namespace-aware pull parser. They catch every exception and return null
 * or what was collected so far.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.Reader;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UssUtils {
    /**
     * A null context gives -1. Every type except "id" gets the fixed library prefix, so ("string",
     * "error_email_format") looks up the prefixed name while ("id", "x") looks up "x" as given.
     * Resources.getIdentifier returns 0 when nothing matches, so callers can see 0 as well as -1.
     */
    public static int getLsfResourceId(Context context, String type, String resourceName) {
        if (context == null) {
            return -1;
        }
        String packageName = context.getPackageName();
        String resPrefix = "com_lenovo_lsf_";
        String finalName = resPrefix + resourceName;
        if ("id".equals(type)) {
            finalName = resourceName;
        }
        return context.getResources().getIdentifier(finalName, type, packageName);
    }

    /**
     * tgt, ttl and uid must all be non-empty. optString turns a missing key into an empty string,
     * so with no userName the result ends in a colon: tgt A, ttl 3600, uid 42 gives A:3600:42:. A
     * body that is not JSON, or any other failure, is logged and yields null.
     */
    public static String parseJsonTicket(HttpResponse response) {
        String ticketData = null;
        try {
            String responseBody = response.getBody();
            JSONObject json = new JSONObject(responseBody);
            String tgt = json.optString("tgt");
            String ttl = json.optString("ttl");
            String userId = json.optString("uid");
            String userName = json.optString("userName");
            if (!TextUtils.isEmpty(tgt) && !TextUtils.isEmpty(ttl) && !TextUtils.isEmpty(userId)) {
                ticketData = tgt + ":" + ttl + ":" + userId + ":" + userName;
            }
        } catch (Exception e) {
            LogUtil.logDebug("HttpParser", e.toString());
        }
        return ticketData;
    }

    /**
     * Scans every start tag, matching names regardless of case. Each Code element replaces the
     * result, and each non-empty url element appends # and its text, so <Code>7</Code><url>u</url>
     * gives 7#u. Any error prints a stack trace and returns null.
     */
    public static String parseCodeFromXml(final Reader xmlReader) {
        String code = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(xmlReader);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    // Event 2 is XmlPullParser.START_TAG. nextText() reads the element's text and
                    // moves the parser to its end tag, so the loop resumes after that element.
                    case 2:
                        if (parser.getName().equalsIgnoreCase("Code")) {
                            code = parser.nextText();
                        } else if (parser.getName().equalsIgnoreCase("url")) {
                            String url = parser.nextText();
                            if (url != null && !"".equalsIgnoreCase(url)) {
                                code = code + "#" + url;
                            }
                        }
                        break;
                }
            }
            return code;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static void showEmailFormatError(Context context) {
        showMessageDialog(context, getLsfResourceId(context, "string", "error_email_format"));
    }

    /**
     * The variable named cancelable holds the resource id of the OK button label, and the other
     * DialogUtil arguments are fixed values. showEmailFormatError, showInfoDialog,
     * showNetworkFailureDialog and showPhoneDetailError all end here.
     */
    public static void showMessageDialog(Context context, int messageId) {
        int cancelable = getLsfResourceId(context, "string", "lenovouser_btn_ok");
        DialogUtil.showDialog(context, null, messageId, null, -1, cancelable, true, null, false);
    }

    /**
     * stringName is given without the library prefix, which getLsfResourceId adds before the
     * lookup.
     */
    public static void showToast(Context context, String stringName) {
        int resourceId = getLsfResourceId(context, "string", stringName);
        Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show();
    }

    /**
     * The whole string must match a local part of letters, digits, _, - and ., then @. After that
     * comes either a bracketed three-octet address start or one or more labels each ending in a
     * dot. It ends with 2–4 letters or 1–3 digits and an optional ]. A domain with no dot is
     * rejected.
     */
    public static boolean isValidEmail(String phone) {
        String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(phone);
        return matcher.matches();
    }

    /**
     * Compiles the pattern on every call and requires the whole input to match, not just a
     * substring of it.
     */
    public static boolean matchesRegex(String input, String regex) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * Unlike getLsfResourceId, uses the name exactly as given and also returns -1 for a null
     * resource type.
     */
    public static int getResourceId(Context context, String resourceType, String resourceName) {
        if (context != null && resourceType != null) {
            String packageName = context.getPackageName();
            int resourceId = context.getResources().getIdentifier(resourceName, resourceType, packageName);
            return resourceId;
        } else {
            return -1;
        }
    }

    /**
     * Wraps the response body in a StringReader for parseCodeFromXml; a failure while reading the
     * body prints a stack trace and yields null.
     */
    public static String parseCodeFromResponse(HttpResponse response) {
        Reader xmlReader;
        String responseBody;
        try {
            responseBody = response.getBody();
            xmlReader = new StringReader(responseBody);
            String code = parseCodeFromXml(xmlReader);
            return code;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Collects Name, Value and TTL inside each TicketInfo element and, at its end tag, files
     * value:ttl under the matching name. lpsst (any case) or lpsust (exact) set the main part, and
     * lpstgt sets the session part. The result is main:session, so lpsst V1/T1 with lpstgt V2/T2
     * gives V1:T1:V2:T2. Without lpstgt the session part is the text null. Without lpsst or lpsust
     * it returns the fixed code USS-C0200.
     */
    public static String parseLpsTicketInfo(Reader xmlReader) {
        String errorCode = null;
        String ticketInfoName = null;
        String ticketInfoValue = null;
        String ticketInfoTtl = null;
        String lpssess = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(xmlReader);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    case 2:
                        if (parser.getName().equalsIgnoreCase("TicketInfo")) {
                            // Loops until the closing TicketInfo tag (event 3), reading child
                            // elements by name. nextText consumes each child's end tag, and other
                            // end tags are passed over.
                            while (true) {
                                int event = parser.next();
                                if (event == 2) {
                                    if (parser.getName().equalsIgnoreCase("Name")) {
                                        ticketInfoName = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("Value")) {
                                        ticketInfoValue = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("TTL")) {
                                        ticketInfoTtl = parser.nextText();
                                    }
                                } else if (event == 3) {
                                    if (parser.getName().equalsIgnoreCase("TicketInfo")) {
                                        if (ticketInfoName != null && ticketInfoValue != null && ticketInfoTtl != null) {
                                            if (ticketInfoName.equalsIgnoreCase("lpsst")) {
                                                errorCode = ticketInfoValue + ":" + ticketInfoTtl;
                                            } else if (ticketInfoName.equals("lpsust")) {
                                                errorCode = ticketInfoValue + ":" + ticketInfoTtl;
                                            } else if (ticketInfoName.equals("lpstgt")) {
                                                lpssess = ticketInfoValue + ":" + ticketInfoTtl;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Also reached after an exception, so values gathered before a parse error still count.
        if (errorCode == null) {
            return "USS-C0200";
        }
        return errorCode + ":" + lpssess;
    }

    /**
     * Stored in the private "keydata" preferences. apply() writes
     * asynchronously, so a read right away sees the in-memory value.
     */
    public static void saveEncryptType(Context context, int encryptType) {
        // Any failure, such as a null context, is printed and the value is not saved.
        try {
            SharedPreferences sp = context.getSharedPreferences("keydata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("encrypt_type", encryptType);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same dialog as showMessageDialog, with the message looked up from the prefixed
     * resource name titleName.
     */
    public static void showErrorDialog(Context context, String titleName) {
        int title = getLsfResourceId(context, "string", titleName);
        int positiveButtonText = getLsfResourceId(context, "string", "lenovouser_btn_ok");
        DialogUtil.showDialog(context, null, title, null, -1, positiveButtonText, true, null, false);
    }

    /**
     * matches() covers the whole string, so the uid must be 5 to 20 digits with no leading zero:
     * 10000 passes, while 01234 and 1234 fail.
     */
    public static boolean isValidUid(String uid) {
        String check = "[1-9]\\d{4,19}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(uid);
        return matcher.matches();
    }

    /**
     * Returns at the end of the first TicketInfo element as value:ttl:userid:name. The name is
     * Username if present, otherwise PrimaryName, and the text null if neither. If Value, TTL or
     * Userid is missing there, it returns null without looking at later blocks. No TicketInfo or a
     * parse error also gives null. Example: Value V, TTL 60, Userid 7 and PrimaryName P give
     * V:60:7:P.
     */
    public static String parseTicketString(HttpResponse response) {
        String responseBody;
        XmlPullParserFactory factory;
        XmlPullParser parser;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            responseBody = response.getBody();
            StringReader xmlReader = new StringReader(responseBody);
            parser.setInput(xmlReader);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    case 2:
                        if (parser.getName().equalsIgnoreCase("TicketInfo")) {
                            String ticketInfoValue = null;
                            String ticketInfoTtl = null;
                            String userId = null;
                            String userName = null;
                            String primaryName = null;
                            while (true) {
                                int event = parser.next();
                                if (event == 2) {
                                    if (parser.getName().equalsIgnoreCase("Value")) {
                                        ticketInfoValue = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("TTL")) {
                                        ticketInfoTtl = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("Userid")) {
                                        userId = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("Username")) {
                                        userName = parser.nextText();
                                    } else if (parser.getName().equalsIgnoreCase("PrimaryName")) {
                                        primaryName = parser.nextText();
                                    }
                                } else if (event == 3) {
                                    if (parser.getName().equalsIgnoreCase("TicketInfo")) {
                                        if (ticketInfoValue != null && ticketInfoTtl != null && userId != null) {
                                            if (userName == null) {
                                                return ticketInfoValue + ":" + ticketInfoTtl + ":" + userId + ":" + primaryName;
                                            } else {
                                                return ticketInfoValue + ":" + ticketInfoTtl + ":" + userId + ":" + userName;
                                            }
                                        } else {
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static void showInfoDialog(Context context, String titleName) {
        showMessageDialog(context, getLsfResourceId(context, "string", titleName));
    }

    /**
     * True only when an active network exists and reports itself available; no active network
     * returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Whole-string match of 4 to 20 characters drawn from word characters, any Unicode letter and
     * hyphen: ab-c passes, abc is too short, and a space anywhere fails.
     */
    public static boolean isValidUsername(String username) {
        String check = "^[\\w\\p{L}-]{4,20}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(username);
        return matcher.matches();
    }

    public static void showNetworkFailureDialog(Context context) {
        int messageId = getLsfResourceId(context, "string", "lenovouser_login_networkfailure");
        showMessageDialog(context, messageId);
    }

    public static void showPhoneDetailError(Context context) {
        int messageId = getLsfResourceId(context, "string", "error_phone_detail");
        showMessageDialog(context, messageId);
    }

    /**
     * LoginModeUtil.isOverseas picks between two base URLs, both ending in a slash so callers can
     * append a path.
     */
    public static String getUssServerUrl(Context context) {
        boolean overseas = LoginModeUtil.isOverseas(context);
        if (overseas) {
            return "https://uss-us.account-service.example/";
        }
        return "https://uss.account-service.example/";
    }
}
