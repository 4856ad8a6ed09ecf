/*
 * Part of the web API stand-in (see WebApiServer): the endpoints that the app's request classes
 * added after the first set (WebApiRoutes): the DATA_URL keys (promotions, survey screenshots,
 * chat settings, proof of purchase), the home tab's messages and tiles, the me tab's menu, the
 * shop's categories and goods, the international warranty service lists, the remote support
 * look-ups, the service call back steps and the password sign-in.
 */
package com.lenovo.serviceit.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.lenovo.serviceit.stub.server.WebApiServer.Call;
import com.lenovo.serviceit.stub.server.WebApiServer.Reply;

import static com.lenovo.serviceit.stub.server.WebApiData.array;
import static com.lenovo.serviceit.stub.server.WebApiData.first;
import static com.lenovo.serviceit.stub.server.WebApiData.str;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.MISSING;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.NOT_FOUND;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.apiResult;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.checkSign;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.contains;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.resource;
import static com.lenovo.serviceit.stub.server.WebApiRoutes.resourceError;

final class WebApiMoreRoutes {

    final WebApiRoutes routes;
    final WebApiData data;
    /** The serial that the analysis reads from every invoice. */
    static final String INVOICE_SERIAL = "HA0TAB11";
    /** Proof-of-purchase requests by request id: country, language, task, fields, emails. */
    final Map<String, JsonObject> popRequests = new ConcurrentHashMap<>();
    /** Survey screenshots by their URL. */
    final Map<String, Integer> screenshots = new ConcurrentHashMap<>();

    WebApiMoreRoutes(WebApiRoutes routes) {
        this.routes = routes;
        this.data = routes.data;
    }

    /** {"status": "success"|"failed", "message": ..., "data": ...}, the answer of the flows' steps. */
    static JsonObject status(boolean ok, String message, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "success" : "failed");
        o.addProperty("message", message);
        if (value != null) {
            o.add("data", value);
        }
        return o;
    }

    // ---- DATA_URL: api/data/{key}

    Reply dataKey(Call c, String key) {
        switch (key) {
            case "warranty-promotions": return apiResult("0", "success", array(data.support, "promotions"));
            case "warranty-promotion-cancel": return cancelPromotion(c);
            case "survey-screenshot": return screenshot(c);
            case "survey-screenshot-delete": return deleteScreenshot(c);
            case "chat-settings": return chatSettings(c);
            case "pop-countries": return resource(status(true, "success", array(data.support, "popCountries")));
            case "pop-issue-types": return resource(status(true, "success", array(data.support, "popIssueTypes")));
            case "pop-serial-check": return popSerialCheck(c);
            case "pop-request": return popRequest(c);
            case "pop-task": return popTask(c);
            default:
                JsonObject pop = popRequests.get(key);
                return pop != null ? popDetail(pop) : routes.inboxMessage(key);
        }
    }

    Reply cancelPromotion(Call c) {
        String id = c.param("id");
        if (id == null) {
            return apiResult(String.valueOf(MISSING), "id is required", null);
        }
        synchronized (data) {
            JsonArray all = data.support.getAsJsonArray("promotions");
            JsonObject p = first(all, "id", id);
            if (p == null) {
                return apiResult(String.valueOf(NOT_FOUND), "no promotion " + id, null);
            }
            all.remove(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("desc", "promotion " + id + " cancelled");
        return apiResult("0", "success", o);
    }

    /** A warranty promotion submitted with its invoice (UPLOAD_ATTACHMENT, type invoice, JSON body). */
    Reply submitPromotion(Call c, String serial) {
        if (routes.serialRecords(serial).isEmpty()) {
            return apiResult(String.valueOf(NOT_FOUND), "unknown serial number " + serial, null);
        }
        if (c.param("invoiceFile") == null || c.param("purchaseDate") == null) {
            return apiResult(String.valueOf(MISSING), "invoiceFile and purchaseDate are required", null);
        }
        String id = "promo-" + routes.sequence.incrementAndGet();
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("serialNumber", serial.toUpperCase(Locale.ROOT));
        p.addProperty("modelName", c.param("modelName"));
        p.addProperty("purchaseDate", c.param("purchaseDate"));
        p.addProperty("invoiceUrl", routes.baseUrl + "files/invoices/" + id + ".png");
        p.addProperty("path", c.param("path"));
        p.addProperty("fileCreateTime", c.param("fileCreateTime"));
        p.addProperty("auditCode", 0);
        p.addProperty("auditMessage", "In review");
        p.addProperty("auditExtraMessage", "");
        synchronized (data) {
            data.support.getAsJsonArray("promotions").add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "0");
        o.addProperty("message", "success");
        o.addProperty("ticketId", id);
        o.addProperty("desc", "submitted");
        return apiResult("0", "success", o);
    }

    Reply screenshot(Call c) {
        String image = c.param("image");
        byte[] bytes;
        try {
            bytes = image == null ? null : java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = null;
        }
        if (bytes == null || bytes.length == 0) {
            return resourceError(MISSING, "image (Base64) is required");
        }
        String url = routes.baseUrl + "files/survey/shot-" + routes.sequence.incrementAndGet() + ".jpg";
        screenshots.put(url, bytes.length);
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return resource(o);
    }

    Reply deleteScreenshot(Call c) {
        String url = c.param("url");
        if (url == null) {
            return resourceError(MISSING, "url is required");
        }
        return screenshots.remove(url) == null ? resourceError(NOT_FOUND, "no screenshot " + url) : resource(new JsonPrimitive(true));
    }

    Reply chatSettings(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject o = data.support.getAsJsonObject("chatSettings").deepCopy();
        // IsWorkingTime depends only on the weekday of the server's local date, so any hour of
        // Monday to Friday counts as working time and any hour of Saturday or Sunday does not;
        // holidays and office hours are not considered.
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        o.addProperty("IsWorkingTime", day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY);
        return resource(o);
    }

    // ---- proof of purchase

    Reply popSerialCheck(Call c) {
        String serial = c.param("serialNumber");
        if (serial == null) {
            return resourceError(MISSING, "serialNumber is required");
        }
        List<JsonObject> records = routes.serialRecords(serial);
        if (records.isEmpty()) {
            return resource(status(false, "serial number not found", new JsonArray()));
        }
        if (records.size() > 1) {
            // one serial, several products: the app offers "serial.machineType" to pick from
            JsonArray choices = new JsonArray();
            for (JsonObject r : records) {
                JsonObject s = new JsonObject();
                s.addProperty("serialNumber", str(r, "serial"));
                s.addProperty("machineType", str(routes.productById(str(r, "productId")), "machineType"));
                choices.add(s);
            }
            return resource(status(false, "several products", choices));
        }
        // PopSerialNumView reads serialNumber and the warranty's ISO start and end
        JsonObject r = records.get(0);
        JsonObject s = new JsonObject();
        s.addProperty("serialNumber", str(r, "serial"));
        for (JsonElement e : array(r, "warranties")) {
            String start = str(e.getAsJsonObject(), "start");
            String end = str(e.getAsJsonObject(), "end");
            if (!s.has("warrantyStartDate") || start.compareTo(s.get("warrantyStartDate").getAsString()) < 0) {
                s.addProperty("warrantyStartDate", start);
            }
            if (!s.has("warrantyEndDate") || end.compareTo(s.get("warrantyEndDate").getAsString()) > 0) {
                s.addProperty("warrantyEndDate", end);
            }
        }
        return resource(status(true, "success", s));
    }

    /** Opens a proof-of-purchase request under the id the app made. */
    Reply popRequest(Call c) {
        String id = c.param("requestId");
        if (id == null || c.param("country") == null) {
            return resourceError(MISSING, "requestId and country are required");
        }
        JsonObject pop = new JsonObject();
        pop.addProperty("requestId", id);
        pop.addProperty("country", c.country());
        pop.addProperty("language", c.language());
        pop.add("emails", new JsonArray());
        popRequests.put(id, pop);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", id);
        return resource(status(true, "success", o));
    }

    /** The invoice of a request (POST api/ticket/{requestId}/attachment): starts its analysis task. */
    Reply popInvoice(Call c, JsonObject pop) {
        // Only the byte count of the upload is checked and its name recorded; the file's bytes are
        // not kept by this method, so the returned URL names a path that nothing here serves.
        byte[] file = c.files.get("file");
        if (file == null || file.length == 0) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "failed");
            o.addProperty("data", "");
            return resource(o);
        }
        String type = c.query.get("type");
        for (JsonElement v : array(data.support, "popAttachmentValidations")) {
            if (str(v.getAsJsonObject(), "attachmentType").equals(type)) {
                // a further file that the validations asked for
                String id = "file-" + routes.sequence.incrementAndGet();
                synchronized (pop) {
                    pop.addProperty("extraFiles", id);
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.addProperty("data", id);
                o.addProperty("url", routes.baseUrl + "files/pop/" + pop.get("requestId").getAsString() + "/" + c.fileNames.get("file"));
                return resource(o);
            }
        }
        String task = "task-" + routes.sequence.incrementAndGet();
        synchronized (pop) {
            pop.addProperty("taskId", task);
            pop.addProperty("polls", 0);
            pop.addProperty("invoice", c.fileNames.get("file"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("data", task);
        o.addProperty("url", routes.baseUrl + "files/pop/" + pop.get("requestId").getAsString() + "/" + c.fileNames.get("file"));
        return resource(o);
    }

    /**
     * The analysis runs while the app polls: processing at the first poll, done at the next; an
     * invoice whose serial a submitted request already names ends as "Duplicate Submit".
     */
    Reply popTask(Call c) {
        JsonObject pop = c.param("requestId") == null ? null : popRequests.get(c.param("requestId"));
        if (pop == null) {
            return resourceError(NOT_FOUND, "no request " + c.param("requestId"));
        }
        JsonObject state = new JsonObject();
        synchronized (pop) {
            if (!pop.has("taskId") || !pop.get("taskId").getAsString().equals(c.param("taskId"))) {
                return resource(status(false, "no task " + c.param("taskId"), null));
            }
            // No analysis runs: the first poll of a task answers processing and every later poll
            // answers done. For example, polls 1, 2 and 3 give processing, done and done.
            int polls = pop.get("polls").getAsInt() + 1;
            pop.addProperty("polls", polls);
            state.addProperty("status", polls < 2 ? "processing" : "done");
        }
        // The duplicate test always uses the fixed INVOICE_SERIAL rather than anything read from
        // the upload. So once any request has submitted a serialNumber field equal to HA0TAB11,
        // ignoring case, every other task ends as Duplicate Submit at its second poll.
        if ("done".equals(str(state, "status")) && popSubmitted(INVOICE_SERIAL)) {
            return resource(status(false, "Duplicate Submit", null));
        }
        return resource(status(true, "success", state));
    }

    /** Whether a submitted request names the serial (its confirmed serialNumber fields). */
    boolean popSubmitted(String serial) {
        for (JsonObject other : popRequests.values()) {
            synchronized (other) {
                for (JsonElement e : other.has("fields") ? other.getAsJsonArray("fields") : new JsonArray()) {
                    if (e.isJsonObject() && "serialNumber".equals(str(e.getAsJsonObject(), "fieldName"))
                            && serial.equalsIgnoreCase(str(e.getAsJsonObject(), "value"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** What the analysis read from the invoice (PopAnalyzeResponse). */
    Reply popDetail(JsonObject pop) {
        // The analysis result is the same for every request: the fixed field values and
        // INVOICE_SERIAL are returned whatever invoice was uploaded, and the pop argument is not
        // read.
        JsonObject detail = new JsonObject();
        detail.addProperty("title", "Check the invoice details");
        detail.addProperty("description", "Correct anything that was read wrongly.");
        JsonArray fields = new JsonArray();
        fields.add(field("dateOfIssue", "Date of issue", "2024-09-20", "date", true));
        fields.add(field("vendorName", "Place of purchase", "Example Store", "text", true));
        fields.add(field("firstName", "First name", "Alex", "text", true));
        fields.add(field("lastName", "Last name", "Doe", "text", false));
        fields.add(field("emailAddress", "Email address", "", "text", true));
        detail.add("fields", fields);
        JsonArray serials = new JsonArray();
        JsonObject s = new JsonObject();
        s.addProperty("value", INVOICE_SERIAL);
        s.addProperty("boundingBox", "4,40,36,40,36,46,4,46");
        serials.add(s);
        detail.add("serialNumbers", serials);
        detail.add("attachments", new JsonArray());
        return resource(status(true, "File analyzed successfully", detail));
    }

    /** A field as FieldParser reads it: what was read (extracted) and, when required, its rules. */
    static JsonObject field(String name, String label, String value, String type, boolean required) {
        JsonObject f = new JsonObject();
        f.addProperty("fieldName", name);
        f.addProperty("label", label);
        f.addProperty("type", type);
        JsonObject extracted = new JsonObject();
        extracted.addProperty("value", value);
        extracted.addProperty("boundingBox", "4,4,36,4,36,12,4,12");
        f.add("extracted", extracted);
        if (required) {
            JsonObject message = new JsonObject();
            message.addProperty("required", label + " is required");
            message.addProperty("purchaseDate", "Enter a valid date");
            message.addProperty("length", label + " is too long");
            JsonObject rules = new JsonObject();
            rules.addProperty("length", "[1,64]");
            JsonObject validate = new JsonObject();
            validate.add("message", message);
            validate.add("rules", rules);
            f.add("validate", validate);
        }
        return f;
    }

    /** The attachments a request still needs, asked at TOKEN_URL_FORMAT with the request id. */
    Reply popValidations(JsonObject pop) {
        JsonObject o = new JsonObject();
        synchronized (pop) {
            // Once a request holds extraFiles, attachmentValidations is set to null, so the app
            // sees no further attachment to ask for; before that, the full
            // popAttachmentValidations list is sent.
            o.add("attachmentValidations", pop.has("extraFiles") ? null : array(data.support, "popAttachmentValidations"));
        }
        return resource(status(true, "success", o));
    }

    /** The confirmed fields of a request (SUBMIT_PROBLEM_URL with requestId and a JSON list). */
    Reply popSubmit(Call c, JsonObject pop) {
        JsonElement body;
        try {
            body = JsonParser.parseString(c.body);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return resource(status(false, "a list of fields is required", null));
        }
        synchronized (pop) {
            pop.add("fields", body);
            pop.addProperty("submitted", true);
        }
        data.store("popSubmit", body);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", pop.get("requestId").getAsString());
        return resource(status(true, "success", o));
    }

    /** An email to notify about a request (VALUE_URL_FORMAT with the request id). */
    Reply popEmail(Call c, JsonObject pop) {
        String email = c.param("value");
        if (email == null || !email.contains("@")) {
            return resource(status(false, "a valid email address is required", null));
        }
        synchronized (pop) {
            pop.getAsJsonArray("emails").add(email);
        }
        return resource(status(true, "success", null));
    }

    // ---- home and me tabs

    /** HOME_MESSAGES + "/" + product type: the support messages of that type and the general ones. */
    Reply homeMessages(Call c, String productType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.content, "homeMessages")) {
            JsonObject m = e.getAsJsonObject();
            String type = str(m, "productType");
            if (type.isEmpty() || type.equalsIgnoreCase(productType)) {
                JsonObject o = m.deepCopy();
                o.remove("productType");
                out.add(o);
            }
        }
        return resource(out);
    }

    Reply userCenterMenu(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        if (c.sign.get("country") == null || c.sign.get("language") == null) {
            return resourceError(MISSING, "country and language are required");
        }
        return resource(array(data.content, "userCenterMenu"));
    }

    // ---- shop

    Reply shopCategories(Call c) {
        Reply bad = checkSign(c);
        return bad != null ? bad : resource(array(data.content, "shopCategories"));
    }

    Reply shopGoods(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String code = c.param("code");
        if (code == null) {
            return resourceError(MISSING, "code is required");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.content, "shopGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(g, "group"))) {
                JsonObject o = g.deepCopy();
                o.remove("group");
                out.add(o);
            }
        }
        // a group with no goods is an empty answer, not an error
        return resource(out);
    }

    /**
     * The shop search of categories (SUPPORT_ITEMS with id): filtered by the "code:value" facets
     * sent, sorted by price, one 0-based page, with the facets of what the categories hold.
     */
    Reply shopItems(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String ids = c.param("id");
        int page = WebApiRoutes.number(c.param("page"), 0);
        int pageSize = WebApiRoutes.number(c.param("pageSize"), 20);
        if (ids == null || page < 0 || pageSize < 1) {
            return resourceError(MISSING, "id, page (from 0) and pageSize must be given");
        }
        List<String> categories = new ArrayList<>();
        for (String id : ids.split("[/,]")) {
            categories.add(id.trim().toLowerCase(Locale.ROOT));
        }
        List<String> chosen = new ArrayList<>();
        JsonElement list = c.in.get("facetFieldsList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement f : list.getAsJsonArray()) {
                chosen.add(f.getAsString());
            }
        }
        List<JsonObject> inCategories = new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array(data.content, "shopItems")) {
            JsonObject item = e.getAsJsonObject();
            if (!categories.contains(str(item, "category"))) {
                continue;
            }
            inCategories.add(item);
            boolean keep = true;
            for (JsonElement g : array(data.content, "facetGroups")) {
                String code = str(g.getAsJsonObject(), "code");
                boolean any = false;
                boolean hit = false;
                for (String f : chosen) {
                    if (f.startsWith(code + ":")) {
                        any = true;
                        hit |= f.substring(code.length() + 1).equals(str(item.getAsJsonObject("facets"), code));
                    }
                }
                keep &= !any || hit;
            }
            if (keep) {
                items.add(item);
            }
        }
        int sort = WebApiRoutes.number(c.param("sort"), 0);
        items.sort((a, b) -> sort == 1
                ? Double.compare(b.get("priceValue").getAsDouble(), a.get("priceValue").getAsDouble())
                : Double.compare(a.get("priceValue").getAsDouble(), b.get("priceValue").getAsDouble()));
        JsonArray results = new JsonArray();
        for (int i = page * pageSize; i < Math.min(items.size(), (page + 1) * pageSize); i++) {
            JsonObject o = items.get(i).deepCopy();
            for (String k : new String[]{"category", "priceValue", "facets"}) {
                o.remove(k);
            }
            results.add(o);
        }
        JsonArray show = new JsonArray();
        JsonArray hide = new JsonArray();
        for (JsonElement e : array(data.content, "facetGroups")) {
            JsonObject g = e.getAsJsonObject();
            String code = str(g, "code");
            Map<String, Integer> counts = new java.util.TreeMap<>();
            for (JsonObject item : inCategories) {
                counts.merge(str(item.getAsJsonObject("facets"), code), 1, Integer::sum);
            }
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("value", count.getKey());
                v.addProperty("originValue", count.getKey());
                v.addProperty("count", count.getValue());
                v.addProperty("selected", chosen.contains(code + ":" + count.getKey()));
                values.add(v);
            }
            JsonObject group = g.deepCopy();
            group.addProperty("visible", true);
            group.addProperty("multiSelect", true);
            group.add("values", values);
            (group.get("priority").getAsInt() <= 2 ? show : hide).add(group);
        }
        JsonObject facets = new JsonObject();
        facets.add("showFacets", show);
        facets.add("hideFacets", hide);
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("totalResults", items.size());
        o.add("facets", facets);
        return resource(o);
    }

    // ---- international warranty service: api/list/iws/...

    Reply iws(Call c, String kind) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject iws = data.support.getAsJsonObject("iws");
        if ("countries".equals(kind)) {
            int type = WebApiRoutes.number(c.param("type"), 0);
            if (type != 1 && type != 2) {
                return resourceError(MISSING, "type must be 1 or 2");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : array(iws, "countries")) {
                JsonObject country = e.getAsJsonObject();
                if (contains(array(country, "types"), String.valueOf(type))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", str(country, "code"));
                    o.addProperty("name", str(country, "name"));
                    out.add(o);
                }
            }
            return resource(out);
        }
        String serial = c.param("serialNumber");
        String country = c.sign.get("country") == null ? null : str(c.sign, "country");
        if (serial == null || country == null) {
            return resourceError(MISSING, "serialNumber and country are required");
        }
        List<JsonObject> records = routes.serialRecords(serial);
        if (records.isEmpty()) {
            return resourceError(NOT_FOUND, "unknown serial number " + serial);
        }
        String brand = str(routes.productById(str(records.get(0), "productId")), "brand");
        boolean countryValid = false;
        for (JsonElement e : array(iws, "countries")) {
            countryValid |= country.equalsIgnoreCase(str(e.getAsJsonObject(), "code"));
        }
        JsonArray rows = new JsonArray();
        boolean productValid = false;
        for (JsonElement e : array(iws, kind)) {
            JsonObject row = e.getAsJsonObject();
            if (brand.equalsIgnoreCase(str(row, "brand"))) {
                productValid = true;
                if (country.equalsIgnoreCase(str(row, "country"))) {
                    rows.add(row);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", rows);
        o.add("helpful", iws.get("helpful"));
        o.addProperty("productValid", productValid);
        o.addProperty("countryValid", countryValid);
        o.add("translations", iws.get("translations"));
        return resource(o);
    }

    // ---- remote support (RSA) look-ups; the bodies are encrypted ResourceBasicRequest objects

    /** The model name in a request body: at its top, in dparams or in params. */
    static String modelName(Call c) {
        String model = c.param("modelName");
        for (String holder : new String[]{"dparams", "params"}) {
            if (model == null && c.in.has(holder) && c.in.get(holder).isJsonObject()) {
                model = str(c.in.getAsJsonObject(holder), "modelName");
            }
        }
        return model;
    }

    static JsonObject rsaResource(JsonObject m) {
        JsonObject r = WebApiRoutes.deviceModel(m);
        r.addProperty("hwcode", str(m, "hwcode"));
        r.addProperty("latest", true);
        r.addProperty("fastboot", true);
        r.addProperty("romMatchId", str(m, "hwcode") + "-" + str(m, "modelName"));
        r.addProperty("flashFlow", "fastboot");
        r.addProperty("comments", "");
        // Each firmware entry is marked latest and fastboot with a fastboot flash flow whatever
        // the model, and romMatchId is only the hwcode and model name joined by a hyphen.
        JsonObject rom = m.getAsJsonObject("rom").deepCopy();
        rom.addProperty("fromS3", false);
        rom.addProperty("unZip", true);
        r.add("romResource", rom);
        return r;
    }

    /** RSA_RESOURCE_SERIAL: the firmware of the models a serial number (or IMEI) is known under. */
    Reply rsaBySerial(Call c) {
        String serial = c.param("serialNumber");
        if (serial == null) {
            return resource(WebApiRoutes.baseResponse(String.valueOf(MISSING), "serialNumber is required"));
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : array(data.catalog, "models")) {
            JsonObject m = e.getAsJsonObject();
            if (contains(array(m, "serials"), serial)) {
                content.add(rsaResource(m));
            }
        }
        if (content.size() == 0) {
            return resource(WebApiRoutes.baseResponse(String.valueOf(NOT_FOUND), "no resources for " + serial));
        }
        JsonObject o = WebApiRoutes.baseResponse("0", "success");
        o.add("content", content);
        return resource(o);
    }

    /** RSA_RESOURCE_MODEL: the firmware of a model, once the device values it asks for are given. */
    Reply rsaByModel(Call c) {
        String model = modelName(c);
        JsonObject m = model == null ? null : first(array(data.catalog, "models"), "modelName", model);
        if (m == null) {
            return resource(WebApiRoutes.baseResponse(model == null ? String.valueOf(MISSING) : String.valueOf(NOT_FOUND),
                    model == null ? "modelName is required" : "unknown model " + model));
        }
        JsonObject values = c.in.has("dparams") && c.in.get("dparams").isJsonObject()
                && c.in.getAsJsonObject("dparams").get("params") != null
                && c.in.getAsJsonObject("dparams").get("params").isJsonObject()
                ? c.in.getAsJsonObject("dparams").getAsJsonObject("params") : new JsonObject();
        for (JsonElement p : array(m, "params")) {
            if (str(values, p.getAsString()) == null || str(values, p.getAsString()).isEmpty()) {
                return resource(WebApiRoutes.baseResponse(String.valueOf(MISSING), p.getAsString() + " is required"));
            }
        }
        JsonArray content = new JsonArray();
        content.add(rsaResource(m));
        JsonObject o = WebApiRoutes.baseResponse("0", "success");
        o.add("content", content);
        return resource(o);
    }

    /** RSA_MODEL_PARAMS: the device values a model's firmware look-up needs. */
    Reply rsaModelParams(Call c) {
        String model = modelName(c);
        JsonObject m = model == null ? null : first(array(data.catalog, "models"), "modelName", model);
        if (m == null) {
            return resource(WebApiRoutes.baseResponse(model == null ? String.valueOf(MISSING) : String.valueOf(NOT_FOUND),
                    model == null ? "modelName is required" : "unknown model " + model));
        }
        JsonObject content = new JsonObject();
        content.addProperty("modelName", str(m, "modelName"));
        content.addProperty("platform", str(m, "hwcode"));
        content.add("params", array(m, "params"));
        JsonObject o = WebApiRoutes.baseResponse("0", "success");
        o.add("content", content);
        return resource(o);
    }

    // ---- service call back: SERVICE_CALLBACK told apart by the signed root

    Reply callback(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String root = str(c.sign, "root");
        if (root == null) {
            return resourceError(MISSING, "root is required");
        }
        switch (root.replaceAll("/+$", "")) {
            case "/service-callback": return problemTypes(c);
            case "/service-callback/serial-check": return serialCheck(c);
            case "/service-callback/schedule-dates": return scheduleDates(c);
            case "/service-callback/schedule-times": return scheduleTimes(c);
            case "/service-callback/check": return callbackCheck(c);
            case "/service-callback/queue": return queue(c);
            case "/service-callback/submit": return submitCallback(c);
            default: return resourceError(NOT_FOUND, "no call back step " + root);
        }
    }

    /** The problem types in a country (call back step one). */
    Reply problemTypes(Call c) {
        if (c.param("country") == null) {
            return resourceError(MISSING, "country is required");
        }
        boolean served = false;
        for (JsonElement e : array(data.support, "callMethods")) {
            served |= contains(array(e.getAsJsonObject(), "countries"), c.param("country"));
        }
        return resource(served ? array(data.support, "problemTypes") : new JsonArray());
    }

    /** ServiceStatus of a serial: its warranty, or the choices when one serial names several products. */
    Reply serialCheck(Call c) {
        String serial = c.param("serialNumber");
        if (serial == null) {
            return resource(status(false, "serial number is required", null));
        }
        List<JsonObject> records = routes.serialRecords(serial);
        if (records.isEmpty()) {
            return resource(status(false, "The serial number " + serial + " is not valid", null));
        }
        if (records.size() > 1) {
            JsonArray choices = new JsonArray();
            for (JsonObject r : records) {
                choices.add(str(r, "serial") + "." + str(routes.productById(str(r, "productId")), "machineType"));
            }
            return resource(status(false, "The serial number is a duplicate serial, choose the product", choices));
        }
        JsonObject r = records.get(0);
        JsonArray w = WebApiRoutes.warranties(r);
        boolean in = WebApiRoutes.inWarranty(w);
        JsonObject product = new JsonObject();
        product.addProperty("serialNumber", str(r, "serial"));
        product.addProperty("brand", str(routes.productById(str(r, "productId")), "brand"));
        product.addProperty("warrantyStatus", in ? "InWarranty" : "OutWarranty");
        product.add("warranties", w);
        JsonObject o = status(in, in ? "In warranty" : "Out of warranty", product);
        if (!in) {
            o.addProperty("status", "outOfWarranty");
        }
        return resource(o);
    }

    /** The next five working days. */
    Reply scheduleDates(Call c) {
        JsonArray dates = new JsonArray();
        // The dates are the next five weekdays counting from tomorrow, with no holidays left out;
        // for example, asked on a Friday it lists Monday to Friday of the following week.
        for (LocalDate d = LocalDate.now().plusDays(1); dates.size() < 5; d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                dates.add(d.toString());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", dates);
        return resource(o);
    }

    Reply scheduleTimes(Call c) {
        String date = c.param("scheduleDate");
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return resource(status(false, "scheduleDate (yyyy-MM-dd) is required", null));
        }
        JsonArray times = new JsonArray();
        if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
            // A weekday always gets the same four two-hour slots starting at 09, 11, 13 and 15,
            // whatever has already been booked. A Saturday or Sunday gets an empty list that is
            // still reported as success.
            for (int h = 9; h < 17; h += 2) {
                JsonObject t = new JsonObject();
                t.addProperty("key", String.format("%s %02d:00", date, h));
                t.addProperty("value", String.format("%02d:00 - %02d:00", h, h + 2));
                times.add(t);
            }
        }
        return resource(status(true, "success", times));
    }

    /** StatusResponse: a telephone with an open call back request gets "failed". */
    Reply callbackCheck(Call c) {
        String phone = c.param("telephone");
        JsonObject o = new JsonObject();
        boolean open = false;
        for (JsonElement e : data.received("callback")) {
            open |= phone != null && phone.equals(str(e.getAsJsonObject(), "telephone"));
        }
        boolean ok = phone != null && !open;
        o.addProperty("StatusCode", ok ? 0 : 1);
        o.addProperty("status", ok ? "success" : "failed");
        o.addProperty("message", phone == null ? "telephone is required" : open ? "a call back is already scheduled" : "success");
        return resource(o);
    }

    Reply queue(Call c) {
        // The queue position is one more than the number of stored call backs, and the wait is 4.5
        // per position. Stored call backs are only ever added here, so with two stored the answer
        // is position 3 and a wait of 13.5.
        int waiting = data.received("callback").size();
        JsonObject info = new JsonObject();
        info.addProperty("positionOfCall", waiting + 1);
        info.addProperty("expectedWaitingTime", 4.5 * (waiting + 1));
        return resource(status(true, "success", info));
    }

    /** GenericResponse: stores the form, or names the missing fields in errors. */
    Reply submitCallback(Call c) {
        JsonObject errors = new JsonObject();
        for (String key : new String[]{"serialNumber", "problemType", "telephone", "firstName", "email"}) {
            if (c.param(key) == null) {
                errors.addProperty(key, key + " is required");
            }
        }
        if (errors.size() > 0) {
            JsonObject o = status(false, "missing fields", null);
            o.add("errors", errors);
            return resource(o);
        }
        JsonObject item = c.sign.deepCopy();
        item.addProperty("referenceId", "CB-" + routes.sequence.incrementAndGet());
        // The form is only stored, with a referenceId from the shared sequence, and no call is
        // placed. A later check with the same telephone then answers failed.
        data.store("callback", item);
        JsonObject o = status(true, "Call back " + str(item, "referenceId") + " scheduled", null);
        o.add("errors", new JsonObject());
        return resource(o);
    }

    // ---- sign-in with a password, verification mail, sign-out, feedback page

    Reply login(Call c) {
        String email = c.param("email");
        String password = c.param("password");
        if (email == null || password == null) {
            return resourceError(MISSING, "email and password are required");
        }
        JsonObject profile = data.user.getAsJsonObject("profile");
        // Only the single profile in user.json can sign in, and the password is compared as plain
        // text. Each success adds a new random UUID to accessTokens, so repeated sign-ins leave
        // several valid tokens.
        if (!email.equalsIgnoreCase(str(profile, "email")) || !password.equals(str(data.user, "password"))) {
            return resourceError(103, "email or password is wrong");
        }
        String token = UUID.randomUUID().toString();
        routes.accessTokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("account", str(profile, "email"));
        o.addProperty("userId", str(profile, "userId"));
        o.addProperty("accessToken", token);
        return resource(o);
    }

    Reply verifyEmail(Call c) {
        String email = c.param("email");
        if (email == null) {
            return resourceError(MISSING, "email is required");
        }
        if (!email.equalsIgnoreCase(str(data.user.getAsJsonObject("profile"), "email"))) {
            return resourceError(103, "account does not exist");
        }
        JsonObject item = new JsonObject();
        item.addProperty("email", email);
        // No mail is sent; the address is only stored under verificationMails for later reads.
        data.store("verificationMails", item);
        return resource(status(true, "verification mail sent", null));
    }

    Reply logout(Call c) {
        // Any non-empty online-token header is accepted, because the token is not looked up in
        // accessTokens or removed from it, so signing out leaves that token usable.
        String token = c.headers.getFirst("online-token");
        if (token == null || token.isEmpty()) {
            return resourceError(401, "not signed in");
        }
        return resource(new JsonPrimitive(true));
    }

    Reply feedbackPage(Call c) {
        if (c.param("country") == null || c.param("language") == null) {
            return resourceError(MISSING, "country and language are required");
        }
        return resource(new JsonPrimitive(routes.baseUrl + "web/feedback/" + c.param("country").toLowerCase(Locale.ROOT)
                + "/" + c.param("language").toLowerCase(Locale.ROOT)));
    }
}
