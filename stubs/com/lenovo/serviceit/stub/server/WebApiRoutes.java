/*
 * Part of the web API stand-in (see WebApiServer): the endpoints. Answers are looked up in the
 * data set from the request's parameters; writes change it.
 *
 * Shapes: where the app reads a Resource<T> the body is {"status": 0, "res": T}; a failed lookup or
 * a bad parameter there is {"status": code, "errorInfo": {"code": code, "msg": ...}}. Where the app
 * reads T itself the body is T, and errors are HTTP 400/404 with the message as text. A missing
 * or unreadable signature is HTTP 401.
 */
package com.lenovo.serviceit.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import com.lenovo.serviceit.stub.server.WebApiServer.Call;
import com.lenovo.serviceit.stub.server.WebApiServer.Reply;

import static com.lenovo.serviceit.stub.server.WebApiData.array;
import static com.lenovo.serviceit.stub.server.WebApiData.first;
import static com.lenovo.serviceit.stub.server.WebApiData.str;
import static com.lenovo.serviceit.stub.server.WebApiData.where;

final class WebApiRoutes {

    /** The error codes of in-band errors. */
    static final int MISSING = 1001;
    static final int NOT_FOUND = 404;

    final WebApiData data;
    final String baseUrl;
    final AtomicInteger sequence = new AtomicInteger(5000);
    final Map<String, String> authCodes = new HashMap<>();
    final Set<String> accessTokens = new HashSet<>();
    final Set<String> rsaTokens = new HashSet<>();
    final Set<String> rsaIdentifiers = new HashSet<>();
    final WebApiMoreRoutes more;

    WebApiRoutes(WebApiData data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        accessTokens.add(str(data.user, "accessToken"));
        more = new WebApiMoreRoutes(this);
    }

    Reply dispatch(Call c) {
        String p = c.path;
        if (p.startsWith("api/list/iws/")) {
            return more.iws(c, p.substring("api/list/iws/".length()));
        }
        if (p.startsWith("api/list/")) {
            return list(c, p.substring("api/list/".length()));
        }
        if (p.startsWith("api/data/")) {
            return more.dataKey(c, p.substring("api/data/".length()));
        }
        if (p.startsWith("api/knowledge/article/")) {
            return article(p.substring("api/knowledge/article/".length()));
        }
        if (p.startsWith("api/ticket/") && p.endsWith("/attachment")) {
            return attachment(c, p.substring("api/ticket/".length(), p.length() - "/attachment".length()));
        }
        if (p.startsWith("api/value/")) {
            JsonObject pop = more.popRequests.get(p.substring("api/value/".length()));
            return pop != null ? more.popEmail(c, pop) : value(c, p.substring("api/value/".length()));
        }
        if (p.startsWith("api/home/messages/")) {
            return more.homeMessages(c, p.substring("api/home/messages/".length()));
        }
        if (p.startsWith("web/")) {
            return WebApiPages.page(this, c, p.substring(4));
        }
        if (p.matches("[a-z]{2}/[a-z]{2}/servicerequest/repairstatus")) {
            return WebApiPages.page(this, c, "repair-status");
        }
        if (p.startsWith("images/") || p.startsWith("files/")) {
            return WebApiPages.file(p);
        }
        switch (p) {
            // products and warranty
            case "api/products": return "POST".equals(c.method) ? addUserProduct(c)
                    : c.headers.containsKey("platform") ? userProducts(c) : products(c);
            case "api/product/info": return "GET".equals(c.method) ? productByNumber(c) : product(c, false);
            case "api/product/detail": return product(c, true);
            case "api/product/subseries": return warrantyPolicies(c);
            case "api/product/verify": return verify(c);
            case "api/serial/countries/sn": return serialCountries(c, true);
            case "api/serial/countries/pn": return serialCountries(c, false);
            case "api/warranty/info": return "GET".equals(c.method) ? warrantyState(c) : warranty(c);
            case "api/model/names": return "GET".equals(c.method) ? keywordSearch(c) : modelNames(c);
            case "api/model/info": return modelInfo(c);
            case "api/device/detail": return deviceDetail(c);
            // home, shop and content
            case "api/store/sections": return storeSections(c);
            case "api/page/content": return pageContent(c);
            case "api/navigation/config": return navigation(c);
            case "api/popup/message": return resource(data.content.get("popup"));
            case "api/inbox": return inbox(c);
            case "api/home/tiles": return resource(array(data.content, "homeTiles"));
            case "api/usercenter/menu": return more.userCenterMenu(c);
            case "api/tree/nodes": return treeNodes(c);
            case "api/shop/bestselling": return bestSelling(c);
            case "api/shop/items": return c.param("id") != null ? more.shopItems(c) : serviceCategories(c);
            case "api/shop/categories": return more.shopCategories(c);
            case "api/shop/goods": return more.shopGoods(c);
            // knowledge
            case "api/knowledge/solutions": return solutions(c, false);
            case "api/knowledge/videos": return solutions(c, true);
            case "api/manuals": return manuals(c);
            // logs and submissions
            case "api/log/search": return search(c);
            case "api/log/diagnose": return keep(c, "diagnoseLog");
            case "api/feedback/helpful": return helpful(c);
            case "api/feedback/submit": return feedback(c);
            case "api/feedback/page": return more.feedbackPage(c);
            case "api/survey/submit": return survey(c);
            case "api/problem/submit": return "POST".equals(c.method) ? popSubmit(c) : callMethods(c);
            case "api/problem/check": return problemCheck(c);
            // service
            case "api/support/list": return c.signSent ? callbackLanguages(c, false) : serviceOptions(c);
            case "api/service/callback": return more.callback(c);
            case "api/ticket/detail": return ticket(c);
            case "api/providers": return providers(c);
            case "api/online/token": return onlineToken(c);
            case "api/rsa/identifier": return rsaIdentifier();
            case "api/rsa/token": return rsaToken(c);
            case "api/rsa/resource/serial": return more.rsaBySerial(c);
            case "api/rsa/resource/model": return more.rsaByModel(c);
            case "api/rsa/model/params": return more.rsaModelParams(c);
            case "api/sign": return sign(c);
            case "api/sign/device": return contactOptions(c);
            case "api/sign/uri": return signedUri(c);
            // account
            case "api/user/product/nickname": return updateUserProduct(c, true);
            case "api/user/product/subscription": return updateUserProduct(c, false);
            case "api/user/products": return userProducts(c);
            case "api/user/profile": return profile(c);
            case "api/user/profile/update": return updateProfile(c);
            case "api/user/addresses": return addresses(c);
            case "api/user/address/add": return saveAddress(c, false);
            case "api/user/address/update": return saveAddress(c, true);
            case "api/user/address/delete": return deleteAddress(c);
            case "api/login/access-token": return loginAccessToken(c);
            case "api/login": return more.login(c);
            case "api/login/verify-email": return more.verifyEmail(c);
            case "api/logout": return more.logout(c);
            // literal paths of the app
            case "firebase/register": return pushRegister(c);
            case "common/country/language": return countries(c);
            case "common/check/commerce": return commerce(c);
            // sign-in (a plain stand-in of the authorisation server)
            case ".well-known/openid-configuration": return discovery();
            case "oauth/authorize": return authorize(c);
            case "oauth/token": return token(c);
            case "oauth/userinfo": return userInfo(c);
            case "oauth/logout": return logout(c);
            default: return Reply.error(404, "no such endpoint: " + p);
        }
    }

    // ---- envelopes

    static Reply resource(JsonElement res) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("res", res == null ? JsonNull.INSTANCE : res);
        return Reply.json(o);
    }

    static Reply resourceError(int code, String msg) {
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("codeStr", String.valueOf(code));
        info.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.add("res", JsonNull.INSTANCE);
        o.add("errorInfo", info);
        return Reply.json(o);
    }

    /** The {statusCode, message, data} result that ApiResult reads, inside a Resource. */
    static Reply apiResult(String statusCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return resource(o);
    }

    /** HTTP 401 unless the request carries a readable "sign". */
    static Reply checkSign(Call c) {
        if (!c.signSent || c.sign == null) {
            return Reply.error(401, "invalid signature");
        }
        return null;
    }

    // ---- products and warranty

    JsonObject productById(String id) {
        return id == null ? null : first(array(data.catalog, "products"), "id", id);
    }

    /**
     * The records of a serial number. "SERIAL.CODE" (the app's answer to a Duplicated choice)
     * keeps the record whose product has that machine type or model.
     */
    List<JsonObject> serialRecords(String serial) {
        if (serial == null) {
            return new ArrayList<>();
        }
        int dot = serial.indexOf('.');
        List<JsonObject> records = where(array(data.catalog, "serials"), "serial", dot < 0 ? serial : serial.substring(0, dot));
        if (dot >= 0) {
            String code = serial.substring(dot + 1);
            records.removeIf(r -> {
                JsonObject p = productById(str(r, "productId"));
                return !code.equalsIgnoreCase(str(p, "machineType")) && !code.equalsIgnoreCase(str(p, "model"));
            });
        }
        return records;
    }

    /** The warranties of a serial, with remainingDays counted from today. */
    static JsonArray warranties(JsonObject serialRecord) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(serialRecord, "warranties")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            LocalDate end = LocalDate.parse(str(w, "end").substring(0, 10));
            w.addProperty("remainingDays", ChronoUnit.DAYS.between(LocalDate.now(), end));
            out.add(w);
        }
        return out;
    }

    static boolean inWarranty(JsonArray warranties) {
        for (JsonElement w : warranties) {
            if (w.getAsJsonObject().get("remainingDays").getAsLong() > 0) {
                return true;
            }
        }
        return false;
    }

    static JsonObject catalogProduct(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", str(p, "id"));
        o.addProperty("Brand", str(p, "brand"));
        o.addProperty("Name", str(p, "name"));
        o.addProperty("Type", str(p, "machineType"));
        o.addProperty("Image", str(p, "image"));
        return o;
    }

    /** A product as the app's Product reads it, with the serial's warranty and the user's settings. */
    JsonObject productView(JsonObject p, JsonObject serialRecord, boolean detail) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "brand", "image", "machineType", "model", "description", "upgradeUrl"}) {
            o.addProperty(key, str(p, key));
        }
        JsonObject owned = first(array(data.user, "products"), "id", str(p, "id"));
        if (serialRecord == null && owned != null) {
            for (JsonObject r : serialRecords(str(owned, "serial"))) {
                if (str(p, "id").equals(str(r, "productId"))) {
                    serialRecord = r;
                }
            }
        }
        if (serialRecord != null) {
            JsonArray w = warranties(serialRecord);
            o.addProperty("serial", str(serialRecord, "serial"));
            o.addProperty("imei", str(serialRecord, "imei"));
            o.addProperty("status", str(serialRecord, "status"));
            o.addProperty("popDate", str(serialRecord, "popDate"));
            o.addProperty("inWarranty", String.valueOf(inWarranty(w)));
            o.add("warranties", w);
        }
        if (detail) {
            o.add("countries", p.get("countries"));
            o.add("operatingSystems", p.get("operatingSystems"));
            JsonArray codes = new JsonArray();
            for (JsonElement os : array(p, "operatingSystems")) {
                codes.add(str(os.getAsJsonObject(), "code"));
            }
            o.add("operatingSystem", codes);
        }
        if (owned != null) {
            for (String key : new String[]{"nickname", "emailFrequency", "priority", "subscriptionType", "selectOperatingSystem"}) {
                o.add(key, owned.get(key) == null ? JsonNull.INSTANCE : owned.get(key));
            }
        }
        return o;
    }

    /**
     * Raw List of CatalogProduct, the catalogue's levels: with a realm (a brand code, or ALL) and
     * no parentId the product types ("laptops"), under a type its series ("laptops/probook-14"),
     * under a series its products; without a realm every product (the app's product store).
     */
    Reply products(Call c) {
        String realm = c.param("realm", "brand");
        String parent = c.param("parentId");
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : array(data.catalog, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (realm != null && !"ALL".equalsIgnoreCase(realm) && !realm.equalsIgnoreCase(str(p, "brand"))) {
                continue;
            }
            String type = str(p, "id").substring(0, str(p, "id").indexOf('/'));
            String series = type + "/" + str(p, "subSeries").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            JsonObject node = null;
            if (realm == null || series.equalsIgnoreCase(parent)) {
                node = catalogProduct(p);
            } else if (parent == null && seen.add(type)) {
                node = catalogNode(type, p, str(p, "type"));
            } else if (type.equalsIgnoreCase(parent) && seen.add(series)) {
                node = catalogNode(series, p, str(p, "subSeries"));
            }
            if (node != null) {
                out.add(node);
            }
        }
        if (parent != null && out.size() == 0) {
            return Reply.error(404, "no catalogue entries under " + parent);
        }
        return Reply.json(out);
    }

    static JsonObject catalogNode(String id, JsonObject p, String name) {
        JsonObject o = catalogProduct(p);
        o.addProperty("ID", id);
        o.addProperty("Name", name);
        o.addProperty("Type", "");
        return o;
    }

    /** Resource of ApiResult of Product; the id comes in the encrypted body. */
    Reply product(Call c, boolean detail) {
        String id = c.param("ID", "id", "productId");
        if (id == null) {
            return apiResult(String.valueOf(MISSING), "ID is required", null);
        }
        JsonObject p = productById(id);
        if (p == null) {
            return apiResult(String.valueOf(NOT_FOUND), "no product " + id, null);
        }
        return apiResult("0", "success", productView(p, null, detail));
    }

    /** Raw JSON text of {errorcode, warrantylist}: the warranty policies for a serial's brand. */
    Reply warrantyPolicies(Call c) {
        String sn = c.param("subSeries", "serialNumber", "serial");
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (sn == null) {
            o.addProperty("errorcode", "subSeries is required");
        } else {
            // the product id with its hyphens sent as spaces, a sub-series name or a serial number
            JsonObject p = productById(sn.replace(' ', '-'));
            if (p == null) {
                p = first(array(data.catalog, "products"), "subSeries", sn);
            }
            List<JsonObject> records = serialRecords(sn);
            if (p == null && !records.isEmpty()) {
                p = productById(str(records.get(0), "productId"));
            }
            // the product's brand's policies, whatever isall says (the data holds no narrower set within a brand)
            if (p == null) {
                o.addProperty("errorcode", String.valueOf(NOT_FOUND));
            } else {
                o.addProperty("errorcode", "");
                for (JsonElement e : array(data.support, "warrantyPolicies")) {
                    JsonObject pol = e.getAsJsonObject();
                    if (str(p, "brand").equalsIgnoreCase(str(pol, "brand"))) {
                        list.add(pol);
                    }
                }
            }
        }
        o.add("warrantylist", list);
        return Reply.text(WebApiServer.GSON.toJson(o));
    }

    /** Resource of ApiResult of VerifyInputResult: what a typed serial, machine type or name is. */
    Reply verify(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String keyword = c.param("keyword", "value");
        if (keyword == null) {
            return apiResult(String.valueOf(MISSING), "keyword is required", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("value", keyword);
        List<JsonObject> records = serialRecords(keyword);
        if (!records.isEmpty()) {
            result.addProperty("valueType", "SerialNumber");
            result.add("product", productView(productById(str(records.get(0), "productId")), records.get(0), false));
            return apiResult("0", "success", result);
        }
        for (JsonElement e : array(data.catalog, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (keyword.equalsIgnoreCase(str(p, "machineType")) || keyword.equalsIgnoreCase(str(p, "model"))) {
                result.addProperty("valueType", "MachineType");
            } else if (keyword.equalsIgnoreCase(str(p, "name")) || keyword.equalsIgnoreCase(str(p, "id"))) {
                result.addProperty("valueType", "Product");
            } else {
                continue;
            }
            result.add("product", productView(p, null, false));
            return apiResult("0", "success", result);
        }
        return apiResult(String.valueOf(NOT_FOUND), "no product matches " + keyword, null);
    }

    /** Raw List of IwsCountry: where the product of a serial (SN) or part number (PN) is served. */
    Reply serialCountries(Call c, boolean bySerial) {
        String key = c.param("serialNumber");
        if (key == null) {
            return Reply.error(400, "serialNumber is required");
        }
        JsonObject p = null;
        if (bySerial) {
            List<JsonObject> records = serialRecords(key);
            p = records.isEmpty() ? null : productById(str(records.get(0), "productId"));
        } else {
            for (JsonElement e : array(data.catalog, "products")) {
                JsonObject candidate = e.getAsJsonObject();
                if (key.equalsIgnoreCase(str(candidate, "model")) || key.equalsIgnoreCase(str(candidate, "machineType"))) {
                    p = candidate;
                }
            }
        }
        if (p == null) {
            return Reply.error(404, "unknown " + (bySerial ? "serial number " : "part number ") + key);
        }
        String selected = c.param("code");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(p, "countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("code", str(country, "code"));
            o.addProperty("name", str(country, "name"));
            o.addProperty("flag", baseUrl + "images/flag-" + str(country, "code").toLowerCase(Locale.ROOT) + ".png");
            o.addProperty("select", str(country, "code").equalsIgnoreCase(selected));
            out.add(o);
        }
        return Reply.json(out);
    }

    /**
     * Resource of the warranty of a serial number (sent in the encrypted body): the product with
     * its warranties and, when one serial names several products, the list in Duplicated; the
     * device models of the serial come along in content.
     */
    Reply warranty(Call c) {
        String serial = c.param("serialNumber", "serial", "sn", "serialNo", "value");
        if (serial == null) {
            return resourceError(MISSING, "serial number is required");
        }
        List<JsonObject> records = serialRecords(serial);
        if (records.isEmpty()) {
            return resourceError(NOT_FOUND, "no warranty for " + serial);
        }
        JsonObject o = warrantyInfo(productById(str(records.get(0), "productId")), records, serial);
        o.addProperty("code", "0");
        JsonArray models = new JsonArray();
        for (JsonElement e : array(data.catalog, "models")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement s : array(m, "serials")) {
                if (serial.equalsIgnoreCase(s.getAsString())) {
                    models.add(deviceModel(m));
                }
            }
        }
        o.add("content", models);
        return resource(o);
    }

    /**
     * A product as WarrantyRecord reads it: with the warranty of the first serial record, and the
     * products of all records in Duplicated when one serial names several.
     */
    JsonObject warrantyInfo(JsonObject p, List<JsonObject> records, String serial) {
        JsonObject record = records.isEmpty() ? null : records.get(0);
        JsonObject o = new JsonObject();
        JsonArray w = record == null ? new JsonArray() : warranties(record);
        o.addProperty("ID", str(p, "id"));
        o.addProperty("Name", str(p, "name"));
        o.addProperty("Brand", str(p, "brand"));
        o.addProperty("Image", str(p, "image"));
        o.addProperty("Serial", record != null ? str(record, "serial") : serial == null ? "" : serial.toUpperCase(Locale.ROOT));
        o.addProperty("Model", str(p, "model"));
        o.addProperty("MachineType", str(p, "machineType"));
        o.addProperty("Description", str(p, "description"));
        o.addProperty("Status", record == null ? null : str(record, "status"));
        o.addProperty("PopDate", record == null ? null : str(record, "popDate"));
        o.addProperty("InWarranty", inWarranty(w));
        o.addProperty("UpgradeURL", str(p, "upgradeUrl"));
        o.add("Warranties", w);
        JsonArray duplicated = new JsonArray();
        if (records.size() > 1) {
            // the codes the app offers to choose from, and sends back as "SERIAL.CODE"
            for (JsonObject r : records) {
                duplicated.add(str(productById(str(r, "productId")), "machineType"));
            }
        }
        o.add("Duplicated", duplicated);
        return o;
    }

    /**
     * GET with a signed serialNumber: Resource of ApiResult of its warranty (WarrantyRecord), which
     * also carries the serial's service tickets in resultList (RepairStatusData).
     */
    Reply warrantyState(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String serial = c.param("serialNumber", "serial");
        if (serial == null) {
            return apiResult(String.valueOf(MISSING), "serialNumber is required", null);
        }
        List<JsonObject> records = serialRecords(serial);
        if (records.isEmpty()) {
            return apiResult(String.valueOf(NOT_FOUND), "no warranty for " + serial, null);
        }
        JsonObject o = warrantyInfo(productById(str(records.get(0), "productId")), records, serial);
        JsonArray tickets = new JsonArray();
        for (JsonObject t : where(array(data.support, "tickets"), "serialNumber", serial)) {
            tickets.add(t);
        }
        o.addProperty("serialNumber", serial.toUpperCase(Locale.ROOT));
        o.add("resultList", tickets);
        return apiResult("0", "success", o);
    }

    /** GET with a signed productNumber or machineType: Resource of ApiResult of WarrantyRecord. */
    Reply productByNumber(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String number = c.param("productNumber", "machineType");
        if (number == null) {
            return apiResult(String.valueOf(MISSING), "productNumber or machineType is required", null);
        }
        for (JsonElement e : array(data.catalog, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (number.equalsIgnoreCase(str(p, "model")) || number.equalsIgnoreCase(str(p, "machineType"))) {
                return apiResult("0", "success", warrantyInfo(p, new ArrayList<>(), null));
            }
        }
        // a serial number typed as product number, or "SERIAL.CODE" after a Duplicated choice
        List<JsonObject> records = serialRecords(number);
        if (!records.isEmpty()) {
            return apiResult("0", "success", warrantyInfo(productById(str(records.get(0), "productId")), records, number));
        }
        return apiResult("0708", "no product matches " + number, null);
    }

    /** GET with a signed keyword: Resource of ApiResult of the products whose name or type has it. */
    Reply keywordSearch(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String keyword = c.param("keyword");
        if (keyword == null) {
            return apiResult(String.valueOf(MISSING), "keyword is required", null);
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.catalog, "products")) {
            JsonObject p = e.getAsJsonObject();
            for (String key : new String[]{"name", "model", "machineType", "subSeries"}) {
                if (str(p, key).toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(warrantyInfo(p, new ArrayList<>(), null));
                    break;
                }
            }
        }
        return apiResult("0", "success", out);
    }

    static JsonObject deviceModel(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("marketName", str(m, "marketName"));
        o.addProperty("modelName", str(m, "modelName"));
        o.addProperty("brand", str(m, "brand"));
        o.addProperty("category", str(m, "category"));
        return o;
    }

    /** An RSA token sent and not issued by this server counts as expired. */
    boolean rsaTokenInvalid(Call c) {
        String token = c.headers.getFirst("rsa_token");
        if (token == null) {
            token = c.headers.getFirst("rsaToken");
        }
        if (token == null) {
            token = c.param("rsa_token", "rsaToken");
        }
        return token != null && !token.isEmpty() && !rsaTokens.contains(token);
    }

    static JsonObject baseResponse(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    /**
     * Resource of ProductResponse (content.models: one model per market name), or with a
     * marketName of WarrantyResponse (content: the models of that market name).
     */
    Reply modelNames(Call c) {
        if (rsaTokenInvalid(c)) {
            return resource(baseResponse("401", "token invalid"));
        }
        String market = c.param("marketName", "market");
        JsonObject o = baseResponse("0", "success");
        JsonArray content = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : array(data.catalog, "models")) {
            JsonObject m = e.getAsJsonObject();
            if (market == null ? seen.add(str(m, "marketName")) : market.equalsIgnoreCase(str(m, "marketName"))) {
                content.add(deviceModel(m));
            }
        }
        if (market == null) {
            JsonObject models = new JsonObject();
            models.add("models", content);
            o.add("content", models);
        } else if (content.size() == 0) {
            return resource(baseResponse(String.valueOf(NOT_FOUND), "no models of " + market));
        } else {
            o.add("content", content);
        }
        return resource(o);
    }

    /** Resource of NewResourceResponse: the firmware resources of a model name. */
    Reply modelInfo(Call c) {
        if (rsaTokenInvalid(c)) {
            return resource(baseResponse("401", "token invalid"));
        }
        String model = c.param("modelName");
        if (model == null && c.in.has("params") && c.in.get("params").isJsonObject()) {
            model = str(c.in.getAsJsonObject("params"), "modelName");
        }
        if (model == null) {
            return resource(baseResponse(String.valueOf(MISSING), "modelName is required"));
        }
        JsonObject o = baseResponse("0", "success");
        JsonArray content = new JsonArray();
        for (JsonElement e : array(data.catalog, "models")) {
            JsonObject m = e.getAsJsonObject();
            if (model.equalsIgnoreCase(str(m, "modelName"))) {
                JsonObject r = deviceModel(m);
                r.addProperty("hwcode", str(m, "hwcode"));
                r.addProperty("latest", true);
                r.addProperty("fastboot", true);
                r.addProperty("romMatchId", str(m, "hwcode") + "-" + str(m, "modelName"));
                r.addProperty("flashFlow", "fastboot");
                r.addProperty("comments", "");
                JsonObject rom = m.getAsJsonObject("rom").deepCopy();
                rom.addProperty("fromS3", false);
                rom.addProperty("unZip", true);
                r.add("romResource", rom);
                content.add(r);
            }
        }
        if (content.size() == 0) {
            return resource(baseResponse(String.valueOf(NOT_FOUND), "no resources for " + model));
        }
        o.add("content", content);
        return resource(o);
    }
    /**
     * Resource of List of DeviceDetail {id, title, type, url}: the manuals and solutions of a
     * product, named by the signed "serialNumber" (a serial number, product id or machine type).
     */
    Reply deviceDetail(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String key = c.param("serialNumber");
        if (key == null) {
            return resourceError(MISSING, "serialNumber is required");
        }
        List<JsonObject> records = serialRecords(key);
        JsonObject p = records.isEmpty() ? productById(key) : productById(str(records.get(0), "productId"));
        if (p == null) {
            p = first(array(data.catalog, "products"), "machineType", key);
        }
        if (p == null) {
            return resourceError(NOT_FOUND, "no product for " + key);
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : where(array(data.support, "manuals"), "productId", str(p, "id"))) {
            out.add(detail(str(m, "id"), str(m, "title"), "manual", str(m, "url")));
        }
        for (JsonElement e : array(data.support, "solutions")) {
            JsonObject s = e.getAsJsonObject();
            if (contains(array(s, "products"), str(p, "id"))) {
                out.add(detail(str(s, "docId"), str(s, "title"), "solution", str(s, "URL")));
            }
        }
        return resource(out);
    }

    static JsonObject detail(String id, String title, String type, String url) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", title);
        d.addProperty("type", type);
        d.addProperty("url", url);
        return d;
    }


    static long maxRemaining(JsonArray warranties) {
        long max = 0;
        for (JsonElement w : warranties) {
            max = Math.max(max, w.getAsJsonObject().get("remainingDays").getAsLong());
        }
        return max;
    }

    // ---- home, shop and content

    Reply storeSections(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.content, "storeSections")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("country", c.country());
            s.addProperty("language", c.language());
            out.add(s);
        }
        return resource(out);
    }

    /** A page of a promotion page's entries, as PromotionPage reads it. */
    static JsonObject promotionPage(JsonObject page, int pageNum, int pageSize) {
        JsonArray entries = array(page, "entries");
        JsonArray result = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(entries.size(), pageNum * pageSize); i++) {
            result.add(entries.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", entries.size());
        o.addProperty("pages", (entries.size() + pageSize - 1) / pageSize);
        o.add("result", result);
        return o;
    }

    static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Reply pageContent(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String id = c.param("id");
        int pageNum = number(c.param("pageNum"), 1);
        int pageSize = number(c.param("pageSize"), 10);
        if (id == null || pageNum < 1 || pageSize < 1) {
            return resourceError(MISSING, "id, pageNum and pageSize must be given and positive");
        }
        JsonObject page = first(array(data.content, "pages"), "id", id);
        if (page == null) {
            return resourceError(NOT_FOUND, "no page " + id);
        }
        return resource(promotionPage(page, pageNum, pageSize));
    }

    Reply navigation(Call c) {
        Reply bad = checkSign(c);
        return bad != null ? bad : resource(data.content.get("navigation"));
    }

    /**
     * LIST_URL: with a sign, the promotion pages with their first entries (List of PagedResult);
     * without, the forums for the product id appended to the path (List of Forum).
     */
    Reply list(Call c, String productId) {
        if (c.signSent) {
            int pageSize = number(c.param("pageSize"), 4);
            if (pageSize < 1) {
                return resourceError(MISSING, "pageSize must be positive");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : array(data.content, "pages")) {
                JsonObject page = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(page, "id"));
                o.addProperty("name", str(page, "name"));
                o.addProperty("titleEn", str(page, "titleEn"));
                o.add("data", promotionPage(page, 1, pageSize));
                out.add(o);
            }
            return resource(out);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.content, "forums")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray products = array(f, "products");
            boolean forProduct = false;
            for (JsonElement id : products) {
                forProduct |= id.getAsString().equalsIgnoreCase(productId);
            }
            if (products.size() == 0 || forProduct) {
                JsonObject o = f.deepCopy();
                o.remove("products");
                out.add(o);
            }
        }
        return resource(out);
    }

    Reply inboxMessage(String id) {
        JsonObject m = first(array(data.content, "inbox"), "id", id);
        return m == null ? resourceError(NOT_FOUND, "no message " + id) : resource(m);
    }

    Reply treeNodes(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String id = c.param("id");
        if (id == null) {
            return resourceError(MISSING, "id is required");
        }
        JsonArray out = new JsonArray();
        for (JsonObject n : where(array(data.content, "treeNodes"), "id", id)) {
            out.add(n);
        }
        // the home's goods shelf asks for the nodes under its product type ("/pc")
        for (JsonObject n : where(array(data.content, "treeNodes"), "parent", id)) {
            out.add(n);
        }
        return out.size() == 0 ? resourceError(NOT_FOUND, "no node " + id) : resource(out);
    }

    Reply bestSelling(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String type = c.param("type");
        if (type == null) {
            return resourceError(MISSING, "type is required");
        }
        JsonArray out = new JsonArray();
        for (JsonObject item : where(array(data.content, "bestSelling"), "type", type)) {
            out.add(item);
        }
        return resource(out);
    }

    /** Shop items of the signed categories, filtered by facets, sorted by price, one page. */
    Reply shopItems(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String ids = c.param("id");
        int page = number(c.param("page"), 1);
        int pageSize = number(c.param("pageSize"), 20);
        if (ids == null || page < 1 || pageSize < 1) {
            return resourceError(MISSING, "id, page and pageSize must be given and positive");
        }
        Set<String> categories = new HashSet<>();
        for (String id : ids.split("[/,]")) {
            categories.add(id.trim().toLowerCase(Locale.ROOT));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array(data.content, "shopItems")) {
            JsonObject item = e.getAsJsonObject();
            if (categories.contains(str(item, "category"))) {
                items.add(item);
            }
        }
        int sort = number(c.param("sort"), 0);
        items.sort((a, b) -> sort == 1
                ? Double.compare(b.get("price").getAsDouble(), a.get("price").getAsDouble())
                : Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            pageItems.add(items.get(i));
        }
        JsonArray facets = new JsonArray();
        JsonElement fieldList = c.in.get("facetFieldsList");
        if (fieldList != null && fieldList.isJsonArray()) {
            for (JsonElement field : fieldList.getAsJsonArray()) {
                Map<String, Integer> counts = new java.util.TreeMap<>();
                for (JsonObject item : items) {
                    String v = str(item.getAsJsonObject("facets"), field.getAsString());
                    if (v != null) {
                        counts.merge(v, 1, Integer::sum);
                    }
                }
                JsonObject facet = new JsonObject();
                facet.addProperty("field", field.getAsString());
                JsonArray values = new JsonArray();
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("value", count.getKey());
                    v.addProperty("count", count.getValue());
                    values.add(v);
                }
                facet.add("values", values);
                facets.add(facet);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", items.size());
        o.add("items", pageItems);
        o.add("facets", facets);
        return resource(o);
    }

    /**
     * GET with a signed productId and brand: Resource of ApiResult of the service categories
     * (List of ServiceItem) for the product's brand, else for the brand sent.
     */
    Reply serviceCategories(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject p = productById(c.param("productId"));
        String brand = p != null ? str(p, "brand") : c.param("brand");
        // a brand of no product here (none picked, or a device of another maker): the categories of every brand
        if (first(array(data.catalog, "products"), "brand", brand) == null) {
            brand = null;
        }
        return apiResult("0", "success", serviceItems(brand));
    }

    /**
     * The search API: a JSON query gives a Resource of ApiResult of SearchResponse over solutions,
     * videos, articles and products; an encoded search log is stored and answered "ok".
     */
    Reply search(Call c) {
        if (!c.plainJson) {
            return keep(c, "searchLog");
        }
        String query = c.param("query", "keyword", "q", "text");
        if (query == null) {
            return apiResult(String.valueOf(MISSING), "query is required", null);
        }
        int page = number(c.param("page"), 1);
        int pageSize = number(c.param("pageSize"), 10);
        if (page < 1 || pageSize < 1) {
            return apiResult(String.valueOf(MISSING), "page and pageSize must be positive", null);
        }
        // the Type filter: comma-separated result types, none for all
        String typeFilter = c.param("type", "contentType");
        List<String> types = typeFilter == null ? null : java.util.Arrays.asList(typeFilter.split("\\s*,\\s*"));
        String q = query.toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        Map<String, Integer> byType = new java.util.TreeMap<>();
        String[][] sources = {{"solutions", "KB", "docId", "title", "description", "releasedate"},
                {"videos", "Video", "docId", "title", "description", "releasedate"},
                {"articles", "KB", "ID", "Title", "Description", "Released"}};
        for (String[] src : sources) {
            for (JsonElement e : array(data.support, src[0])) {
                JsonObject item = e.getAsJsonObject();
                String text = (str(item, src[3]) + " " + str(item, src[4])).toLowerCase(Locale.ROOT);
                if (text.contains(q)) {
                    byType.merge(src[1], 1, Integer::sum);
                    if (types == null || types.contains(src[1])) {
                        JsonObject r = new JsonObject();
                        r.addProperty("Type", src[1]);
                        r.addProperty("ID", str(item, src[2]));
                        r.addProperty("Title", str(item, src[3]));
                        r.addProperty("Snippet", str(item, src[4]));
                        r.addProperty("Date", searchDate(str(item, src[5])));
                        r.addProperty("Score", (float) occurrences(text, q));
                        r.addProperty("Popularity", number(str(item, "popularity"), 0));
                        hits.add(r);
                    }
                }
            }
        }
        for (JsonElement e : array(data.catalog, "products")) {
            JsonObject p = e.getAsJsonObject();
            if ((str(p, "name") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(q)) {
                byType.merge("Product", 1, Integer::sum);
                if (types == null || types.contains("Product")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("Type", "Product");
                    r.addProperty("ID", str(p, "id"));
                    r.addProperty("Title", str(p, "name"));
                    r.addProperty("Snippet", str(p, "description"));
                    r.addProperty("Date", searchDate(str(p, "released")));
                    r.addProperty("Score", 1f);
                    r.addProperty("Popularity", 0);
                    hits.add(r);
                }
            }
        }
        hits.sort((a, b) -> Float.compare(b.get("Score").getAsFloat(), a.get("Score").getAsFloat()));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            results.add(hits.get(i));
        }
        JsonObject request = new JsonObject();
        request.addProperty("Query", query);
        request.addProperty("Language", c.language());
        request.addProperty("Page", String.valueOf(page));
        request.addProperty("PageSize", String.valueOf(pageSize));
        request.add("Refiners", new JsonArray());
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> t : byType.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("Id", t.getKey());
            v.addProperty("Name", t.getKey());
            v.addProperty("Count", String.valueOf(t.getValue()));
            values.add(v);
        }
        JsonObject facet = new JsonObject();
        facet.addProperty("Name", "Type");
        facet.add("Values", values);
        JsonArray facets = new JsonArray();
        facets.add(facet);
        JsonObject o = new JsonObject();
        o.add("Request", request);
        o.addProperty("Count", hits.size());
        o.add("Results", results);
        o.add("Facets", facets);
        data.store("searchLog", c.in.deepCopy());
        return apiResult("0", "success", o);
    }

    /** A result's Date as the app parses it: yyyy-MM-dd'T'HH:mm:ss. */
    static String searchDate(String day) {
        return day == null || day.contains("T") ? day : day + "T00:00:00";
    }

    static int occurrences(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            n++;
        }
        return n;
    }

    // ---- knowledge

    /** Raw SolutionListResponse: the solutions or videos for a product; a bad one sets errorcode. */
    Reply solutions(Call c, boolean videos) {
        String product = c.param("product");
        JsonObject o = new JsonObject();
        JsonArray found = new JsonArray();
        if (product == null) {
            o.addProperty("errorcode", "product is required");
        } else if (productById(product) == null) {
            o.addProperty("errorcode", "unknown product " + product);
        } else {
            o.addProperty("errorcode", "");
            for (JsonElement e : array(data.support, videos ? "videos" : "solutions")) {
                JsonObject s = e.getAsJsonObject();
                for (JsonElement id : array(s, "products")) {
                    if (product.equalsIgnoreCase(id.getAsString())) {
                        JsonObject item = s.deepCopy();
                        item.remove("products");
                        found.add(item);
                    }
                }
            }
        }
        o.add(videos ? "videoslist" : "solutionlist", found);
        o.add(videos ? "solutionlist" : "videoslist", new JsonArray());
        return Reply.json(o);
    }
    /** Raw article (HelpfulDetail / SolutionDetail / ArticleItem): an article, solution or video. */
    Reply article(String id) {
        JsonObject a = first(array(data.support, "articles"), "ID", id);
        if (a != null) {
            return Reply.json(a);
        }
        for (String kind : new String[]{"solutions", "videos"}) {
            JsonObject s = first(array(data.support, kind), "docId", id);
            if (s != null) {
                JsonObject o = new JsonObject();
                o.addProperty("ID", str(s, "docId"));
                o.addProperty("Title", str(s, "title"));
                o.addProperty("Description", str(s, "description"));
                o.addProperty("Body", str(s, "body"));
                o.addProperty("Released", str(s, "releasedate"));
                o.addProperty("URL", str(s, "URL"));
                o.addProperty("Thumbnail", str(s, "image"));
                return Reply.json(o);
            }
        }
        return Reply.error(404, "no article " + id);
    }


    /** Raw UserManualData: the manuals of the product of a serial number. */
    Reply manuals(Call c) {
        String serial = c.param("serial", "serialNumber");
        if (serial == null) {
            return Reply.error(400, "serial is required");
        }
        List<JsonObject> records = serialRecords(serial);
        if (records.isEmpty()) {
            return Reply.error(404, "unknown serial number " + serial);
        }
        JsonObject p = productById(str(records.get(0), "productId"));
        JsonArray manuals = new JsonArray();
        for (JsonObject m : where(array(data.support, "manuals"), "productId", str(p, "id"))) {
            manuals.add(m);
        }
        JsonObject o = new JsonObject();
        o.addProperty("serialNumber", serial);
        o.addProperty("productId", str(p, "id"));
        o.addProperty("productName", str(p, "name"));
        o.add("manuals", manuals);
        return Reply.json(o);
    }

    // ---- logs and submissions

    /** Stores a log the app uploads (plain, Base64 or encrypted JSON) and answers "ok". */
    Reply keep(Call c, String kind) {
        if (c.in.size() == 0) {
            return Reply.error(400, "empty upload");
        }
        data.store(kind, c.in.deepCopy());
        return Reply.text("ok");
    }

    Reply helpful(Call c) {
        String docId = c.param("pID");
        String helped = c.param("IsHelped");
        if (docId == null || helped == null) {
            return Reply.error(400, "pID and IsHelped are required");
        }
        data.store("helpful", c.in.deepCopy());
        return Reply.text("ok");
    }

    Reply feedback(Call c) {
        if (c.param("emailAddress") == null || c.param("description") == null) {
            return resourceError(MISSING, "emailAddress and description are required");
        }
        JsonObject item = c.in.deepCopy();
        JsonArray files = new JsonArray();
        for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
            JsonObject file = new JsonObject();
            file.addProperty("name", c.fileNames.get(f.getKey()));
            file.addProperty("size", f.getValue().length);
            files.add(file);
        }
        item.add("files", files);
        String id = c.param("requestId");
        if (id == null) {
            id = "FB-" + sequence.incrementAndGet();
        }
        item.addProperty("requestId", id);
        data.store("feedback", item);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", id);
        o.addProperty("status", "success");
        return resource(o);
    }

    Reply survey(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        if (c.param("surveyType") == null) {
            return resourceError(MISSING, "surveyType is required");
        }
        data.store("survey", c.in.deepCopy());
        return resource(new JsonPrimitive("ok"));
    }

    /** Resource of CallMethodResponse: the ways a call back can be had in the signed country. */
    Reply callMethods(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String country = c.param("Country");
        if (country == null || c.param("ProblemType") == null) {
            return resourceError(MISSING, "Country and ProblemType are required");
        }
        JsonArray methods = new JsonArray();
        for (JsonElement e : array(data.support, "callMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (contains(array(m, "countries"), country)) {
                JsonObject o = m.deepCopy();
                o.remove("countries");
                methods.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", methods);
        return resource(o);
    }

    static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) {
            if (v.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resource of ProblemSubmitResult: opens a service ticket for a serial number, unless one is
     * open for it and duplicates are not to be ignored.
     */
    Reply problemCheck(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String serial = c.param("serialNumber");
        String problem = c.param("problemType");
        if (serial == null || problem == null) {
            return resourceError(MISSING, "serialNumber and problemType are required");
        }
        List<JsonObject> records = serialRecords(serial);
        if (records.isEmpty()) {
            return resourceError(NOT_FOUND, "unknown serial number " + serial);
        }
        JsonObject o = new JsonObject();
        synchronized (data) {
            if (!"true".equalsIgnoreCase(c.param("ignoreDuplicateSerialNumber"))) {
                for (JsonObject t : where(array(data.support, "tickets"), "serialNumber", serial)) {
                    if (!"CL".equals(str(t, "statusCode"))) {
                        o.addProperty("status", "duplicate");
                        o.addProperty("duplicate", true);
                        o.addProperty("ticketId", str(t, "ticketId"));
                        return resource(o);
                    }
                }
            }
            JsonObject ticket = newTicket(serial, records.get(0), "Problem: " + problem);
            o.addProperty("status", "success");
            o.addProperty("duplicate", false);
            o.addProperty("ticketId", str(ticket, "ticketId"));
        }
        return resource(o);
    }

    JsonObject newTicket(String serial, JsonObject record, String description) {
        JsonObject t = new JsonObject();
        int id = sequence.incrementAndGet();
        t.addProperty("id", id);
        t.addProperty("ticketId", "T-" + id);
        t.addProperty("serialNumber", serial.toUpperCase(Locale.ROOT));
        t.addProperty("productName", str(productById(str(record, "productId")), "name"));
        t.addProperty("status", "Received");
        t.addProperty("statusCode", "RC");
        t.addProperty("createDate", LocalDate.now().toString());
        t.addProperty("updateDate", LocalDate.now().toString());
        t.addProperty("problemDescription", description);
        t.add("attachments", new JsonArray());
        JsonObject order = new JsonObject();
        order.addProperty("soNumber", "SO-" + id);
        order.addProperty("type", "Repair");
        order.addProperty("status", "Received");
        order.addProperty("createDate", LocalDate.now().toString());
        JsonArray steps = new JsonArray();
        for (String name : new String[]{"Received", "Diagnosed", "In repair", "Shipped"}) {
            JsonObject step = new JsonObject();
            step.addProperty("name", name);
            step.addProperty("date", steps.size() == 0 ? LocalDate.now().toString() : "");
            step.addProperty("done", steps.size() == 0);
            steps.add(step);
        }
        order.add("steps", steps);
        JsonArray orders = new JsonArray();
        orders.add(order);
        t.add("orders", orders);
        data.support.getAsJsonArray("tickets").add(t);
        return t;
    }

    /** Resource of List of LanguageOption: the languages a call back is given in, in a country. */
    Reply callbackLanguages(Call c, boolean preferredFirst) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String country = c.param("country", "Country");
        if (country == null) {
            return resourceError(MISSING, "country is required");
        }
        String language = c.param("language", "Language");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.support, "callbackLanguages")) {
            JsonObject l = e.getAsJsonObject();
            if (contains(array(l, "countries"), country)) {
                JsonObject o = l.deepCopy();
                o.remove("countries");
                if (preferredFirst && str(l, "key").equalsIgnoreCase(language)) {
                    JsonArray reordered = new JsonArray();
                    reordered.add(o);
                    reordered.addAll(out);
                    out = reordered;
                } else {
                    out.add(o);
                }
            }
        }
        return resource(out);
    }

    // ---- service

    Reply ticket(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String id = c.param("ticketId");
        if (id == null) {
            return resourceError(MISSING, "ticketId is required");
        }
        JsonObject t = ticketById(id);
        return t == null ? resourceError(NOT_FOUND, "no ticket " + id) : resource(t);
    }

    /** A ticket by its ticketId ("T-1001") or its number (1001). */
    JsonObject ticketById(String id) {
        JsonObject t = first(array(data.support, "tickets"), "ticketId", id);
        return t != null ? t : first(array(data.support, "tickets"), "id", id);
    }

    /**
     * UPLOAD_ATTACHMENT: a file of a ticket or of a proof-of-purchase request (AttachmentEntity
     * {status, data, url}), or a warranty promotion sent as JSON with type invoice under its
     * serial number.
     */
    Reply attachment(Call c, String ticketId) {
        if ("invoice".equals(c.query.get("type")) && c.plainJson) {
            return more.submitPromotion(c, ticketId);
        }
        JsonObject pop = more.popRequests.get(ticketId);
        if (pop != null) {
            return more.popInvoice(c, pop);
        }
        JsonObject t = ticketById(ticketId);
        if (t == null) {
            return resourceError(NOT_FOUND, "no ticket " + ticketId);
        }
        byte[] file = c.files.get("file");
        if (file == null) {
            return resourceError(MISSING, "file is required");
        }
        JsonObject a = new JsonObject();
        String id = "A-" + sequence.incrementAndGet();
        a.addProperty("status", "success");
        a.addProperty("data", id);
        a.addProperty("url", baseUrl + "files/tickets/" + ticketId + "/" + c.fileNames.get("file"));
        a.addProperty("attachmentType", c.query.get("type"));
        synchronized (data) {
            t.getAsJsonArray("attachments").add(a);
        }
        return resource(a);
    }

    /**
     * Resource of List of ProviderItem: providers within the distance (km) of the coordinates,
     * for the brand and the product type that the product id begins with ("laptops/...").
     */
    Reply providers(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        double[] at = coordinates(c.param("coordinates"));
        double distance = number(c.param("distance"), 50);
        if (at == null || distance <= 0) {
            return resourceError(MISSING, "coordinates (lat,lng) and a positive distance are required");
        }
        String brand = c.param("brand");
        String product = c.param("product");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(data.support, "providers")) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject point = sp.getAsJsonObject("Coordinates");
            double km = kilometres(at, coordinates(str(point, "Latitude") + "," + str(point, "Longitude")));
            if (km <= distance && (brand == null || contains(array(sp, "Brands"), brand))
                    && (product == null || contains(array(sp, "Products"), product.split("/")[0]))) {
                JsonObject o = sp.deepCopy();
                o.addProperty("Distance", String.valueOf(Math.round(km * 10) / 10.0));
                found.add(o);
            }
        }
        found.sort((a, b) -> Double.compare(Double.parseDouble(str(a, "Distance")), Double.parseDouble(str(b, "Distance"))));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return resource(out);
    }

    static double[] coordinates(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double kilometres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    Reply onlineToken(Call c) {
        String cookie = c.param("online-token");
        if (cookie == null) {
            return resourceError(MISSING, "online-token is required");
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", digest("online:" + cookie).substring(0, 32));
        o.addProperty("expiresIn", 3600);
        // the address form's rules, by the keys of the address maps, and the mail domains offered
        o.add("addressValidation", data.user.get("addressValidation"));
        o.add("emailAutoFill", data.user.get("emailAutoFill"));
        return resource(o);
    }

    Reply rsaIdentifier() {
        String id = UUID.randomUUID().toString();
        rsaIdentifiers.add(id);
        return resource(baseResponse("0", id));
    }

    /** Gives a token for an identifier; the app sends it encrypted with its own key, so any counts. */
    Reply rsaToken(Call c) {
        if (c.param("identifier") == null) {
            return resource(baseResponse(String.valueOf(MISSING), "identifier is required"));
        }
        String token = "rsa-" + UUID.randomUUID();
        rsaTokens.add(token);
        JsonObject o = baseResponse("0", "success");
        o.addProperty("token", token);
        return resource(o);
    }

    /**
     * SIGN: a signed "val" (a serial number) gives the repair status of its tickets; a signed
     * "text" gives the text's signature.
     */
    Reply sign(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String val = c.param("val");
        if (val != null) {
            JsonArray list = new JsonArray();
            for (JsonObject t : where(array(data.support, "tickets"), "serialNumber", val)) {
                list.add(t);
            }
            if (list.size() == 0 && serialRecords(val).isEmpty()) {
                return resourceError(NOT_FOUND, "unknown serial number " + val);
            }
            JsonObject o = new JsonObject();
            o.addProperty("serialNumber", val);
            o.add("resultList", list);
            return resource(o);
        }
        String text = c.param("text");
        if (text == null) {
            return resourceError(MISSING, "val or text is required");
        }
        // a signed text is a review comment (ReviewFeedbackDialog): kept
        data.store("reviewText", c.in.deepCopy());
        return resource(new JsonPrimitive(digest(text)));
    }
    /**
     * Resource of List of ServiceItem (SIGN_DEVICE, signed serialNumber and language as "model"):
     * the service categories for the serial's brand, contact us (category 6) among them; a
     * serial that is not known gets those of every brand.
     */
    Reply contactOptions(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String serial = c.param("serialNumber");
        if (serial == null) {
            return resourceError(MISSING, "serialNumber is required");
        }
        List<JsonObject> records = serialRecords(serial);
        String brand = records.isEmpty() ? null : str(productById(str(records.get(0), "productId")), "brand");
        return resource(serviceItems(brand));
    }

    /** The service categories of a brand (null: of every brand). */
    JsonArray serviceItems(String brand) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.support, "serviceCategories")) {
            JsonObject item = e.getAsJsonObject();
            if (brand == null || contains(array(item, "brands"), brand)) {
                JsonObject o = item.deepCopy();
                o.remove("brands");
                out.add(o);
            }
        }
        return out;
    }

    /** SUPPORT_LIST with country, language and productId: Resource of the product's service cards. */
    Reply serviceOptions(Call c) {
        String productId = c.param("productId");
        if (productId == null || c.param("country") == null) {
            return resourceError(MISSING, "country, language and productId are required");
        }
        JsonObject p = productById(productId);
        if (p == null) {
            p = first(array(data.catalog, "products"), "machineType", productId);
        }
        return p == null ? resourceError(NOT_FOUND, "no product " + productId) : resource(serviceItems(str(p, "brand")));
    }

    /** The inbox of a device: the messages for the country and language sent, and those for all. */
    Reply inbox(Call c) {
        String country = c.param("country");
        String language = c.param("language");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.content, "inbox")) {
            JsonObject m = e.getAsJsonObject();
            if ((str(m, "country").isEmpty() || str(m, "country").equalsIgnoreCase(country))
                    && (str(m, "language").isEmpty() || str(m, "language").equalsIgnoreCase(language))) {
                JsonObject o = m.deepCopy();
                o.addProperty("country", country == null ? "" : country.toLowerCase(Locale.ROOT));
                o.addProperty("language", language == null ? "" : language.toLowerCase(Locale.ROOT));
                out.add(o);
            }
        }
        return resource(out);
    }

    /** SUBMIT_PROBLEM_URL posted with a proof-of-purchase requestId and the JSON list of its fields. */
    Reply popSubmit(Call c) {
        String id = c.query.get("requestId");
        JsonObject pop = id == null ? null : more.popRequests.get(id);
        return pop == null ? resourceError(NOT_FOUND, "no request " + id) : more.popSubmit(c, pop);
    }


    /** Resource of SignedUriInfo: the uri with a signature and an expiry. */
    Reply signedUri(Call c) {
        String uri = c.param("uri");
        if (uri == null) {
            return resourceError(MISSING, "uri is required");
        }
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String signature = digest(uri + "|" + expires);
        JsonObject o = new JsonObject();
        o.addProperty("uri", uri + (uri.contains("?") ? "&" : "?") + "expires=" + expires + "&signature=" + signature);
        o.addProperty("expires", expires);
        o.addProperty("signature", signature);
        return resource(o);
    }

    static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- account

    /** Nickname or subscription of one of the user's products; a product not yet owned is added. */
    Reply updateUserProduct(Call c, boolean nickname) {
        String id = c.param("ID", "id");
        if (id == null) {
            return apiResult(String.valueOf(MISSING), "ID is required", null);
        }
        JsonObject p = productById(id);
        if (p == null) {
            return apiResult(String.valueOf(NOT_FOUND), "no product " + id, null);
        }
        synchronized (data) {
            JsonObject owned = first(array(data.user, "products"), "id", id);
            if (owned == null) {
                owned = new JsonObject();
                owned.addProperty("id", str(p, "id"));
                data.user.getAsJsonArray("products").add(owned);
            }
            if (nickname) {
                String name = c.param("nickname");
                if (name == null) {
                    return apiResult(String.valueOf(MISSING), "nickname is required", null);
                }
                owned.addProperty("nickname", name);
            } else {
                for (String key : new String[]{"emailFrequency", "priority", "subscriptionType"}) {
                    owned.addProperty(key, c.param(key));
                }
                owned.addProperty("selectOperatingSystem", c.param("operatingSystem", "selectOperatingSystem"));
            }
        }
        return apiResult("0", "success", productView(p, null, true));
    }

    /** POST of a productId or serialNumber: adds it to the user's products; ApiResult of Product. */
    Reply addUserProduct(Call c) {
        String id = c.param("productId", "ID");
        String serial = c.param("serialNumber");
        JsonObject record = null;
        if (serial != null) {
            List<JsonObject> records = serialRecords(serial);
            if (records.isEmpty()) {
                return apiResult(String.valueOf(NOT_FOUND), "unknown serial number " + serial, null);
            }
            record = records.get(0);
            id = str(record, "productId");
        }
        if (id == null) {
            return apiResult(String.valueOf(MISSING), "productId or serialNumber is required", null);
        }
        JsonObject p = productById(id);
        if (p == null) {
            return apiResult(String.valueOf(NOT_FOUND), "no product " + id, null);
        }
        synchronized (data) {
            JsonObject owned = first(array(data.user, "products"), "id", id);
            if (owned == null) {
                owned = new JsonObject();
                owned.addProperty("id", id);
                owned.addProperty("nickname", "");
                data.user.getAsJsonArray("products").add(owned);
            }
            if (serial != null) {
                owned.addProperty("serial", serial.toUpperCase(Locale.ROOT));
            }
        }
        return apiResult("0", "success", productView(p, record, true));
    }

    /** Resource of ApiResult of the user's products. */
    Reply userProducts(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data.user, "products")) {
            out.add(productView(productById(str(e.getAsJsonObject(), "id")), null, true));
        }
        return apiResult("0", "success", out);
    }

    JsonObject profileObject() {
        return data.user.getAsJsonObject("profile");
    }

    /** The {status, messageCode, messageDescription} answers of the account calls. */
    static JsonObject accountAnswer(boolean ok, int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("messageCode", code);
        o.addProperty("messageDescription", description);
        return o;
    }

    /** The signed uid must be the user's email; else messageCode 103, account unknown. */
    JsonObject checkUid(Call c) {
        String uid = c.param("uid", "email");
        if (uid == null) {
            return accountAnswer(false, 135, "uid is required");
        }
        if (!uid.equalsIgnoreCase(str(profileObject(), "email"))) {
            return accountAnswer(false, 103, "account does not exist");
        }
        return null;
    }

    Reply profile(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject refused = checkUid(c);
        if (refused != null) {
            return resource(refused);
        }
        JsonObject o = accountAnswer(true, 0, "success");
        o.add("value", profileObject());
        return resource(o);
    }

    Reply updateProfile(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject refused = checkUid(c);
        if (refused != null) {
            return resource(refused);
        }
        synchronized (data) {
            JsonObject profile = profileObject();
            for (Map.Entry<String, JsonElement> e : c.in.entrySet()) {
                if (profile.has(e.getKey()) && !"email".equals(e.getKey()) && !"uid".equals(e.getKey())) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
        }
        JsonObject o = accountAnswer(true, 0, "success");
        o.add("value", profileObject());
        return resource(o);
    }

    /** Stores one named value of the user (a profile field, e.g. "firstName"). */
    Reply value(Call c, String name) {
        String value = c.param("value");
        if (value == null) {
            return resourceError(MISSING, "value is required");
        }
        synchronized (data) {
            if (profileObject().has(name) && !"email".equals(name) && !"uid".equals(name)) {
                profileObject().addProperty(name, value);
            } else {
                JsonObject item = new JsonObject();
                item.addProperty(name, value);
                data.store("values", item);
            }
        }
        return resource(accountAnswer(true, 0, "success"));
    }

    Reply addresses(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject refused = checkUid(c);
        if (refused != null) {
            return resource(refused);
        }
        JsonObject o = accountAnswer(true, 0, "success");
        o.add("value", data.user.get("addresses"));
        return resource(o);
    }

    /** Adds an address, or changes the one with the given itemId; one default address at most. */
    Reply saveAddress(Call c, boolean update) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject refused = checkUid(c);
        if (refused != null) {
            return resource(refused);
        }
        if (c.param("firstName") == null || c.param("address1") == null || c.param("country") == null) {
            return resource(accountAnswer(false, 135, "firstName, address1 and country are required"));
        }
        String itemId = update ? c.param("itemId") : null;
        if (update && itemId == null) {
            return resource(accountAnswer(false, 135, "itemId is required"));
        }
        JsonObject address;
        synchronized (data) {
            JsonArray all = data.user.getAsJsonArray("addresses");
            address = itemId == null ? null : first(all, "itemId", itemId);
            if (address == null) {
                if (itemId != null) {
                    return resource(accountAnswer(false, 404, "no address " + itemId));
                }
                address = new JsonObject();
                address.addProperty("itemId", "addr-" + sequence.incrementAndGet());
                all.add(address);
            }
            for (Map.Entry<String, JsonElement> e : c.in.entrySet()) {
                if (!"sign".equals(e.getKey()) && !"itemId".equals(e.getKey()) && !"uid".equals(e.getKey())) {
                    address.add(e.getKey(), e.getValue());
                }
            }
            if ("true".equalsIgnoreCase(c.param("isDefaultShippingAddress"))) {
                for (JsonElement other : all) {
                    other.getAsJsonObject().addProperty("isDefaultShippingAddress", other == address);
                }
            }
        }
        JsonObject o = accountAnswer(true, 0, "success");
        o.addProperty("itemId", str(address, "itemId"));
        return resource(o);
    }

    Reply deleteAddress(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        JsonObject refused = checkUid(c);
        if (refused != null) {
            return resource(refused);
        }
        String itemId = c.param("itemId", "id");
        if (itemId == null) {
            return resource(accountAnswer(false, 135, "itemId is required"));
        }
        synchronized (data) {
            JsonArray all = data.user.getAsJsonArray("addresses");
            JsonObject address = first(all, "itemId", itemId);
            if (address == null) {
                return resource(accountAnswer(false, 404, "no address " + itemId));
            }
            all.remove(address);
        }
        JsonObject o = accountAnswer(true, 0, "success");
        o.addProperty("itemId", itemId);
        return resource(o);
    }

    /** Resource of LoginSessionResponse: a session for an access token from the sign-in. */
    Reply loginAccessToken(Call c) {
        String accessToken = c.param("accessToken");
        if (accessToken == null || c.param("token") == null) {
            return resourceError(MISSING, "accessToken and token are required");
        }
        // Unlike reCAPTCHA, where the server sends the token to the verification service and acts
        // on the success flag and score it returns, this stub only checks the token's shape. Any
        // token of the form standin.<anything>.login.<32 hex digits> passes, and nothing else is
        // verified.
        if (!c.param("token").matches("standin\\..+\\.login\\.[0-9a-f]{32}")) {
            // the reCAPTCHA stand-in's token for the login action: standin.SITEKEY.login.NONCE
            return resource(accountAnswer(false, 172, "reCAPTCHA verification failed"));
        }
        if (!accessTokens.contains(accessToken)) {
            return resource(accountAnswer(false, 171, "session expired, please sign in again"));
        }
        String session = UUID.randomUUID().toString();
        JsonObject cookies = new JsonObject();
        cookies.addProperty("account", str(profileObject(), "email"));
        cookies.addProperty("LSESSION", session);
        cookies.addProperty("online-token", session);
        JsonObject o = accountAnswer(true, 0, "success");
        o.addProperty("id", session);
        o.add("value", cookies);
        return resource(o);
    }

    // ---- literal paths

    Reply pushRegister(Call c) {
        String token = c.param("token");
        if (token == null) {
            return resourceError(MISSING, "token is required");
        }
        JsonObject item = new JsonObject();
        item.addProperty("token", token);
        item.addProperty("serialNumber", c.param("serialNumber"));
        item.addProperty("trigger_event", c.param("trigger_event"));
        data.store("pushTokens", item);
        return resource(new JsonPrimitive(true));
    }

    /** Resource of RegionResponse: the countries with their languages. */
    Reply countries(Call c) {
        Reply bad = checkSign(c);
        if (bad != null) {
            return bad;
        }
        String language = c.param("language");
        JsonArray out = new JsonArray();
        boolean known = language == null;
        for (JsonElement e : array(data.regions, "countries")) {
            JsonObject country = e.getAsJsonObject().deepCopy();
            country.remove("commerce");
            for (JsonElement l : array(country, "languages")) {
                JsonObject lang = l.getAsJsonObject();
                // "en", "en-US" and "en_us" all name English
                known |= language != null && language.split("[-_]")[0].equalsIgnoreCase(str(lang, "languageCode"));
            }
            out.add(country);
        }
        if (!known) {
            return resourceError(MISSING, "unknown language " + language);
        }
        JsonObject o = new JsonObject();
        o.add("countries", out);
        return resource(o);
    }

    /** Resource of ShopAvailability for a country. */
    Reply commerce(Call c) {
        String code = c.param("country");
        if (code == null) {
            return resourceError(MISSING, "country is required");
        }
        JsonObject country = first(array(data.regions, "countries"), "countryCode", code);
        JsonObject o = new JsonObject();
        if (country == null) {
            o.addProperty("available", false);
            o.addProperty("flashEcom", false);
            o.addProperty("siteUrl", "");
            o.addProperty("flashShopUrl", "");
            o.add("availableStore", new JsonArray());
            return resource(o);
        }
        JsonObject commerce = country.getAsJsonObject("commerce");
        for (String key : new String[]{"available", "flashEcom", "siteUrl", "flashShopUrl"}) {
            o.add(key, commerce.get(key));
        }
        JsonArray stores = new JsonArray();
        for (JsonElement l : array(country, "languages")) {
            JsonObject store = l.getAsJsonObject().deepCopy();
            store.addProperty("countryCode", code.toUpperCase(Locale.ROOT));
            store.add("available", commerce.get("available"));
            store.addProperty("siteUrl", commerce.get("available").getAsBoolean()
                    ? str(commerce, "siteUrl") + str(store, "languageCode") + "/" : "");
            store.addProperty("flashShopUrl", str(commerce, "flashShopUrl"));
            store.add("flashEcom", commerce.get("flashEcom"));
            stores.add(store);
        }
        o.add("availableStore", stores);
        return resource(o);
    }

    // ---- sign-in: a plain stand-in of the authorisation server

    Reply discovery() {
        JsonObject o = new JsonObject();
        o.addProperty("issuer", baseUrl);
        o.addProperty("authorization_endpoint", baseUrl + "oauth/authorize");
        o.addProperty("token_endpoint", baseUrl + "oauth/token");
        o.addProperty("userinfo_endpoint", baseUrl + "oauth/userinfo");
        o.addProperty("end_session_endpoint", baseUrl + "oauth/logout");
        // An OpenID provider serves its signing keys at jwks_uri, but oauth/jwks has no case in
        // dispatch, so it falls to the default 404. OpenID Connect Discovery also requires RS256
        // among the ID token algorithms, while this stub lists only none.
        o.addProperty("jwks_uri", baseUrl + "oauth/jwks");
        o.add("response_types_supported", strings("code"));
        o.add("subject_types_supported", strings("public"));
        o.add("id_token_signing_alg_values_supported", strings("none"));
        o.add("scopes_supported", strings("openid", "email", "profile"));
        return Reply.json(o);
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** Signs the data set's user in at once and sends the browser back with a code. */
    Reply authorize(Call c) {
        String redirect = c.param("redirect_uri");
        // RFC 6749 makes client_id required here and has the server check redirect_uri against the
        // client's registration. This stub reads neither client_id nor scope, accepts any
        // redirect_uri, and ignores any PKCE code_challenge.
        if (redirect == null || !"code".equals(c.param("response_type"))) {
            return Reply.error(400, "redirect_uri and response_type=code are required");
        }
        String code = UUID.randomUUID().toString();
        authCodes.put(code, redirect);
        String state = c.param("state");
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8)));
    }

    Reply token(Call c) {
        String grant = c.param("grant_type");
        boolean ok;
        // The stub does no client authentication and checks no PKCE code_verifier. A code has no
        // time limit: it stays in authCodes until it is redeemed once. A refresh grant keeps the
        // old refresh token valid.
        if ("authorization_code".equals(grant)) {
            String redirect = authCodes.remove(String.valueOf(c.param("code")));
            ok = redirect != null && redirect.equals(c.param("redirect_uri"));
        } else {
            ok = "refresh_token".equals(grant) && accessTokens.contains(c.param("refresh_token"));
        }
        if (!ok) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "the code or refresh token is not valid");
            return new Reply(400, "application/json; charset=utf-8", WebApiServer.GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        // The refresh token goes into the same set as access tokens, so userInfo and the refresh
        // grant accept either one. Unlike an OAuth server, which tells the two apart, this stub
        // treats them alike.
        accessTokens.add(access);
        accessTokens.add(refresh);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        // The stub states a lifetime of 3600 seconds but never enforces it. Every token issued
        // stays in accessTokens for as long as this object lives.
        o.addProperty("expires_in", 3600);
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", c.param("scope") == null ? "openid email profile" : c.param("scope"));
        // plain OAuth: no ID token (AppAuth would check an issuer on https and a nonce, which a
        // local stand-in on http cannot give; the app reads only the access token)
        return Reply.json(o);
    }

    Reply userInfo(Call c) {
        JsonObject pop = c.param("access_token") == null ? null : more.popRequests.get(c.param("access_token"));
        if (pop != null) {
            // TOKEN_URL_FORMAT with a proof-of-purchase request id: the attachments it still needs
            return more.popValidations(pop);
        }
        String token = c.param("access_token");
        String auth = c.headers.getFirst("Authorization");
        if (token == null && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7);
        }
        // OpenID Connect's UserInfo endpoint returns the claims as a bare JSON object, and a bad
        // token gets HTTP 401 with a WWW-Authenticate header. This stub wraps both cases in the
        // {"status", "res"} envelope and answers HTTP 200, putting 401 only in errorInfo.
        if (token == null || !accessTokens.contains(token)) {
            return resourceError(401, "invalid access token");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sub", str(profileObject(), "userId"));
        o.addProperty("email", str(profileObject(), "email"));
        o.addProperty("name", str(profileObject(), "name"));
        return resource(o);
    }

    Reply logout(Call c) {
        // Unlike an OpenID Connect end-session endpoint, this one ends nothing: tokens already
        // issued stay valid. It also reads no id_token_hint and redirects to any
        // post_logout_redirect_uri without checking it against a registration.
        String back = c.param("post_logout_redirect_uri");
        if (back == null) {
            return Reply.html("<html><body><p>Signed out.</p></body></html>");
        }
        String state = c.param("state");
        return Reply.redirect(back + (state == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + state));
    }
}
