/*
 * Walks a compiled XML resource event by event and turns each item start tag into an Item holding
 * its packageName and action attributes. Every Item is added straight to the root, so parser
 * output is flat and a recursive lookup finds nothing more. Node keeps children in insertion order
 * and returns those of one class as a typed array.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an XML resource of the form &lt;root&gt;&lt;item packageName=".." action=".."/&gt;...&lt;/root&gt;
 * into a RootData holding its items.
 */
public class XMLResParser {
    private final Context mContext;

    public XMLResParser(Context context) {
        mContext = context;
    }

    public RootData parser(int xmlResId) {
        RootData root = new RootData();
        // getXml sits outside the try, so a bad resource id throws to the caller instead of
        // returning an empty root.
        XmlResourceParser parser = mContext.getResources().getXml(xmlResId);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // The tag name must match exactly and is case-sensitive; the root and any other
                // tag are skipped at any depth.
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    Item item = new Item();
                    // A missing attribute comes back as null and stays null in the Item.
                    item.appPackageName = parser.getAttributeValue(null, "packageName");
                    item.appAction = parser.getAttributeValue(null, "action");
                    root.children.add(item);
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Logger.w("XMLResParser", "parser: " + e.getMessage());
        } finally {
            // Closing in finally releases the parser on both the normal and the error path.
            parser.close();
        }
        return root;
    }

    public static class Node {
        protected final List<Node> children = new ArrayList<Node>();

        /** The children of the given type (with recursive, also theirs), in document order. */
        @SuppressWarnings("unchecked")
        public <T extends Node> T[] getChildren(Class<T> type, boolean recursive) {
            List<T> found = new ArrayList<T>();
            collect(type, recursive, found);
            // Array.newInstance builds an array of the real element class, so the cast holds; with
            // no matches the result is a zero-length array, not null.
            return found.toArray((T[]) Array.newInstance(type, found.size()));
        }

        private <T extends Node> void collect(Class<T> type, boolean recursive, List<T> found) {
            // Depth-first: each matching child is added before any of its descendants.
            for (Node child : children) {
                if (type.isInstance(child)) {
                    found.add(type.cast(child));
                }
                if (recursive) {
                    child.collect(type, true, found);
                }
            }
        }
    }

    public static class RootData extends Node {
    }

    public static class Item extends Node {
        private String appPackageName;
        private String appAction;

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getAppAction() {
            return appAction;
        }
    }
}
