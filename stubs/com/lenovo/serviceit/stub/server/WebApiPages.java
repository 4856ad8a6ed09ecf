/*
 * Part of the web API stand-in (see WebApiServer): plain pages for the app's WebViews (forum,
 * warranty policy, click to call, chat, shop, solutions, articles) and placeholder files for the
 * image and document links of the data set.
 */
package com.lenovo.serviceit.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.lenovo.serviceit.stub.server.WebApiServer.Call;
import com.lenovo.serviceit.stub.server.WebApiServer.Reply;

import static com.lenovo.serviceit.stub.server.WebApiData.array;
import static com.lenovo.serviceit.stub.server.WebApiData.first;
import static com.lenovo.serviceit.stub.server.WebApiData.str;

final class WebApiPages {

    /** A 1x1 grey PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");

    static Reply page(WebApiRoutes routes, Call c, String name) {
        String country = c.country();
        String language = c.language();
        // the first path segment names the page; the rest (e.g. country/language) is free
        int slash = name.indexOf('/');
        switch (slash < 0 ? name : name.substring(0, slash)) {
            case "forum": {
                String board = slash < 0 ? c.param("board", "fid") : name.substring(slash + 1);
                StringBuilder links = new StringBuilder();
                for (JsonElement e : array(routes.data.content, "forums")) {
                    JsonObject f = e.getAsJsonObject();
                    links.append("<li><a href=\"").append(esc(str(f, "URL"))).append("\">").append(esc(str(f, "Name"))).append("</a></li>");
                }
                return html("Community", "<p>Board: " + esc(board == null ? "all" : board) + "</p><ul>" + links + "</ul>");
            }
            case "warranty-policy": {
                String brand = c.param("brand");
                StringBuilder items = new StringBuilder();
                for (JsonElement e : array(routes.data.support, "warrantyPolicies")) {
                    JsonObject p = e.getAsJsonObject();
                    if (brand == null || brand.equalsIgnoreCase(str(p, "brand"))) {
                        items.append("<li>").append(esc(str(p, "title"))).append("</li>");
                    }
                }
                return html("Warranty policy", "<ul>" + items + "</ul>");
            }
            case "click-to-call": {
                String serial = c.param("SerialNumber", "serialNumber", "sn");
                return html("Click to call", "<p>Country " + esc(country) + ", language " + esc(language)
                        + (serial == null ? "" : ", serial number " + esc(serial))
                        + "</p><p><a href=\"tel:+15550199\">Call +1 555 0199</a></p>");
            }
            case "chat": {
                // the chat form posts firstName, lastName, phoneNumber, email, imei, issue, inquiry
                String first = c.param("firstName");
                if ("POST".equals(c.method) && first != null) {
                    routes.data.store("chats", c.in.deepCopy());
                    return html("Chat", "<p>Hello " + esc(first) + ", an agent will answer about: "
                            + esc(c.param("issue", "inquiry")) + "</p>");
                }
                return html("Chat", "<p>Chat with support (" + esc(country) + ", " + esc(language) + ").</p>"
                        + "<form method=\"post\"><input name=\"firstName\" placeholder=\"First name\">"
                        + "<input name=\"issue\" placeholder=\"Type a message\"><button>Send</button></form>");
            }
            case "feedback":
                return html("Feedback", "<p>Tell us about the app (" + esc(name.substring(slash + 1)) + ").</p>"
                        + "<form method=\"post\"><textarea name=\"comment\"></textarea><button>Send</button></form>");
            case "contact":
                return html("Contact us", "<p><a href=\"tel:+15550199\">Call +1 555 0199</a></p>");
            case "support": {
                // web/support/{country}/{language}/{kind}/{id}: a search result's page
                String[] parts = name.split("/");
                String id = parts.length > 0 ? parts[parts.length - 1] : "";
                JsonObject a = first(array(routes.data.support, "articles"), "ID", id);
                JsonObject s = first(array(routes.data.support, "solutions"), "docId", id);
                JsonObject p = routes.productById(id.replace("!!", "/"));
                String title = a != null ? str(a, "Title") : s != null ? str(s, "title") : p != null ? str(p, "name") : id;
                String body = a != null ? str(a, "Body") : s != null ? str(s, "body") : p != null ? "<p>" + esc(str(p, "description")) + "</p>" : "<p>" + esc(name) + "</p>";
                return html(title, body);
            }
            case "warranty-lookup": {
                String serial = c.param("sn", "SerialNumber", "serialNumber");
                return html("Warranty", "<p>Serial number: " + esc(serial == null ? "-" : serial) + "</p>");
            }
            case "repair-status": {
                String serial = c.param("SerialNumber", "serialNumber", "referenceId");
                return html("Repair status", "<p>Reference: " + esc(serial == null ? "-" : serial) + "</p>");
            }
            default:
                break;
        }
        if (name.equals("shop") || name.startsWith("shop/")) {
            String product = c.param("product");
            JsonObject p = product == null ? null : routes.productById(product);
            return html("Shop", p == null
                    ? "<p>Shop (" + esc(country) + ") " + esc(name.substring(4).replace('/', ' ')) + "</p>"
                    : "<h2>" + esc(str(p, "name")) + "</h2><p>" + esc(str(p, "description")) + "</p><button>Add to cart</button>");
        }
        if (name.startsWith("solution/")) {
            JsonObject s = first(array(routes.data.support, "solutions"), "docId", name.substring(9));
            // other ids (e.g. the support page the forum links) get a plain support page
            return s == null ? html("Support", "<p>Support article " + esc(name.substring(9)) + "</p>") : html(str(s, "title"), str(s, "body"));
        }
        if (name.startsWith("article/")) {
            JsonObject a = first(array(routes.data.support, "articles"), "ID", name.substring(8));
            return a == null ? Reply.error(404, "no article") : html(str(a, "Title"), str(a, "Body"));
        }
        return Reply.error(404, "no page " + name);
    }

    /**
     * Every path gets status 200 here, whether or not the data set names it: a path ending in .png
     * gets the same 1x1 grey image, and any other path gets a short text naming the path, unlike
     * the real web API, which serves the stored image or document.
     */
    static Reply file(String path) {
        if (path.endsWith(".png")) {
            return new Reply(200, "image/png", PNG);
        }
        String type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        return new Reply(200, type, ("placeholder for " + path).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
