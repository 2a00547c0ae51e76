/*
 * Stand-in for the health platform's server (the visualizedPlatform web service at
 * AppConfig.getBaseUrl()), which can't be had here. It answers the ten calls in ApiUrls from its
 * data file /server/platform.json, looking up and filtering by each request's parameters:
 * POST form field requestStr = JSON {account, password, param}, param being a JSON string.
 * A success carries rspCode 100; a failure another rspCode and an rspMsg, with no "100" in it.
 * It also draws the plain pictures its image URLs (img/...) point at.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class PlatformServer {
    private static final String PATH = "/visualizedPlatform/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;

    /** A failed call: its code and message are all the answer holds. */
    private static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private PlatformServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static PlatformServer start(int port) {
        try (InputStreamReader in = new InputStreamReader(
                PlatformServer.class.getResourceAsStream("/server/platform.json"), StandardCharsets.UTF_8)) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            PlatformServer server = new PlatformServer(http, JsonParser.parseReader(in).getAsJsonObject());
            http.createContext(PATH, server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        PlatformServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        try {
            if (path.matches("img/\\w+\\.png")) {
                send(exchange, 200, "image/png", picture(path));
                return;
            }
            Function<JsonObject, JsonObject> answer = call(path);
            if (answer == null) {
                send(exchange, 404, "application/json;charset=UTF-8", failure("404", "接口不存在"));
                return;
            }
            Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
            form.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject param = param(form.get("requestStr"));
            send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(answer.apply(param)).getBytes(StandardCharsets.UTF_8));
        } catch (Failure f) {
            send(exchange, 200, "application/json;charset=UTF-8", failure(f.code, f.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json;charset=UTF-8", failure("500", "服务器内部错误"));
        }
    }

    /** The param of a requestStr {account, password, param}; param is itself a JSON string. */
    private static JsonObject param(String requestStr) {
        try {
            JsonObject request = JsonParser.parseString(requestStr).getAsJsonObject();
            if (str(request, "account").isEmpty() || str(request, "password").isEmpty()) {
                throw new IllegalStateException();
            }
            return request.has("param") ? JsonParser.parseString(str(request, "param")).getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Failure("202", "请求参数有误");
        }
    }

    /** The answer of one of the ten calls, or null for any other path. */
    private Function<JsonObject, JsonObject> call(String path) {
        switch (path) {
            case "reservation/getHospital": return this::getHospital;
            case "reservation/getDepartment": return this::getDepartment;
            case "reservation/getDoctor": return this::getDoctor;
            case "medicalGuideWebservice/getBodyPartsList": return p -> getBodyPartsList();
            case "medicalGuideWebservice/getSymptomListByBodyParts": return this::getSymptomListByBodyParts;
            case "medicalGuideWebservice/getDepListBySymptom": return this::getDepListBySymptom;
            case "knowledgeBase/getKnowledgeBaseType": return p -> getKnowledgeBaseType();
            case "knowledgeBase/getKnowledgeBaseTypeByParentFlow": return this::getKnowledgeBaseTypeByParentFlow;
            case "knowledgeBase/searchKnowledgeBaseByAreaList": return this::searchKnowledgeBaseByAreaList;
            case "knowledgeBase/getKnowledgeBase": return this::getKnowledgeBase;
            default: return null;
        }
    }

    /** Hospitals in the area code or under it (150000 the region, 150100 a city), by name part and kind. */
    private JsonObject getHospital(JsonObject p) {
        String area = p.has("areaCode") ? str(p, "areaCode") : str(p, "area");
        if (!area.matches("\\d{6}")) {
            throw new Failure("202", "地区编码有误");
        }
        String prefix = area;
        while (prefix.length() > 2 && prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        String name = str(p, "hosName");
        String community = str(p, "isCommunity");
        JsonArray record = new JsonArray();
        for (JsonObject h : list(data, "hospitals")) {
            if (str(h, "areaCode").startsWith(prefix) && str(h, "hosName").contains(name)
                    && (community.isEmpty() || community.equals(str(h, "isCommunity")))) {
                JsonObject r = h.deepCopy();
                r.remove("departments");
                if (r.has("imgUrl")) {
                    r.addProperty("imgUrl", baseUrl() + str(h, "imgUrl"));
                }
                for (JsonObject d : list(r, "hospitalDistrict")) {
                    d.addProperty("hoscode", str(h, "hosCode"));
                }
                record.add(r);
            }
        }
        JsonObject answer = success("100");
        answer.addProperty("total", String.valueOf(record.size()));
        answer.add("record", record);
        return answer;
    }

    private JsonObject getDepartment(JsonObject p) {
        JsonObject h = find(list(data, "hospitals"), "hosCode", str(p, "hosCode"), "未找到该医院");
        JsonArray record = new JsonArray();
        for (JsonObject d : list(h, "departments")) {
            record.add(department(h, d));
        }
        return success("100", "record", record);
    }

    private JsonObject getDoctor(JsonObject p) {
        JsonObject h = find(list(data, "hospitals"), "hosCode", str(p, "hosCode"), "未找到该医院");
        JsonObject d = find(list(h, "departments"), "depId", str(p, "depId"), "未找到该科室");
        JsonArray record = new JsonArray();
        for (JsonObject doc : list(d, "doctors")) {
            JsonObject r = department(h, d);
            for (Map.Entry<String, JsonElement> field : doc.entrySet()) {
                r.add(field.getKey(), field.getValue());
            }
            if (doc.has("photo")) {
                r.addProperty("photo", baseUrl() + str(doc, "photo"));
            }
            record.add(r);
        }
        return success("100", "record", record);
    }

    private JsonObject getBodyPartsList() {
        return success(100, "record", data.get("bodyParts").deepCopy());
    }

    /** The part's symptoms for the crowd (1 man, 2 woman, 3 child). */
    private JsonObject getSymptomListByBodyParts(JsonObject p) {
        String part = find(list(data, "bodyParts"), "bodyPartsFlow", str(p, "bodyPartsFlow"), "未找到该部位")
                .get("bodyPartsFlow").getAsString();
        String crowd = str(p, "crowdCode");
        if (!crowd.matches("[123]")) {
            throw new Failure("202", "人群编码有误");
        }
        JsonArray record = new JsonArray();
        for (JsonObject s : list(data, "symptoms")) {
            if (part.equals(str(s, "bodyPartsFlow")) && str(s, "crowd").contains(crowd)) {
                JsonObject r = new JsonObject();
                r.add("symptomFlow", s.get("symptomFlow"));
                r.add("symptomName", s.get("symptomName"));
                record.add(r);
            }
        }
        return success(100, "record", record);
    }

    /** The department that sees the symptom, and the hospitals' departments of that name. */
    private JsonObject getDepListBySymptom(JsonObject p) {
        String std = str(find(list(data, "symptoms"), "symptomFlow", str(p, "symptomFlow"), "未找到该症状"), "stdDepName");
        JsonArray deps = new JsonArray();
        for (JsonObject h : list(data, "hospitals")) {
            List<JsonObject> departments = list(h, "departments");
            for (int i = 0; i < departments.size(); i++) {
                if (std.equals(str(departments.get(i), "depName"))) {
                    JsonObject dep = department(h, departments.get(i));
                    dep.addProperty("order", String.valueOf(i + 1));
                    deps.add(dep);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("stdDepName", std);
        d.add("deps", deps);
        return success(100, "data", d);
    }

    /** The top knowledge groups (at most fourteen), each with its sub-types. */
    private JsonObject getKnowledgeBaseType() {
        JsonArray record = new JsonArray();
        for (JsonObject t : list(data, "kbTypes")) {
            if (str(t, "parentFlow").isEmpty() && record.size() < 14) {
                JsonObject r = type(t);
                r.add("list", children(str(t, "kbtFlow")));
                record.add(r);
            }
        }
        return success("100", "record", record);
    }

    private JsonObject getKnowledgeBaseTypeByParentFlow(JsonObject p) {
        String parent = str(find(list(data, "kbTypes"), "kbtFlow", str(p, "parentFlow"), "未找到该知识分类"), "kbtFlow");
        return success("100", "record", children(parent));
    }

    /** The category's published articles, newest first, at most length of them. */
    private JsonObject searchKnowledgeBaseByAreaList(JsonObject p) {
        String type = str(find(list(data, "kbTypes"), "kbtFlow", str(p, "kbTypeFlow"), "未找到该知识分类"), "kbtFlow");
        int length;
        try {
            length = Integer.parseInt(str(p, "length"));
        } catch (NumberFormatException e) {
            length = Integer.MAX_VALUE;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : list(data, "articles")) {
            if (type.equals(str(a, "kbTypeFlow")) && "1".equals(str(a, "state"))) {
                found.add(a);
            }
        }
        found.sort((a, b) -> str(b, "releaseTime").compareTo(str(a, "releaseTime")));
        JsonArray record = new JsonArray();
        for (JsonObject a : found.subList(0, Math.min(length, found.size()))) {
            String text = str(a, "kbContent").replaceAll("<[^>]*>", "");
            JsonObject r = new JsonObject();
            r.add("kbFlow", a.get("kbFlow"));
            r.add("kbName", a.get("kbName"));
            r.addProperty("kbBrief", text.length() > 30 ? text.substring(0, 30) + "…" : text);
            r.add("releaseTime", a.get("releaseTime"));
            record.add(r);
        }
        return success("100", "record", record);
    }

    /** The article; a withdrawn one is answered without data. */
    private JsonObject getKnowledgeBase(JsonObject p) {
        JsonObject a = find(list(data, "articles"), "kbFlow", str(p, "kbFlow"), "未找到该文章");
        if (!"1".equals(str(a, "state"))) {
            JsonObject answer = success(100);
            answer.addProperty("rspMsg", "该文章已下架");
            return answer;
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"kbFlow", "kbName", "kbContent", "releaseTime"}) {
            d.add(key, a.get(key));
        }
        return success(100, "data", d);
    }

    private static JsonObject department(JsonObject h, JsonObject d) {
        JsonObject r = new JsonObject();
        r.add("hosCode", h.get("hosCode"));
        r.add("hosName", h.get("hosName"));
        r.add("depId", d.get("depId"));
        r.add("depCode", d.get("depCode"));
        r.add("depName", d.get("depName"));
        return r;
    }

    private static JsonObject type(JsonObject t) {
        JsonObject r = new JsonObject();
        r.add("kbtFlow", t.get("kbtFlow"));
        r.add("kbtName", t.get("kbtName"));
        return r;
    }

    private JsonArray children(String parentFlow) {
        JsonArray list = new JsonArray();
        for (JsonObject t : list(data, "kbTypes")) {
            if (parentFlow.equals(str(t, "parentFlow"))) {
                list.add(type(t));
            }
        }
        return list;
    }

    /** rspCode as the call's bean types it: a number (int fields) or a string. */
    private static JsonObject success(Object code, Object... keyValues) {
        JsonObject answer = new JsonObject();
        answer.add("rspCode", GSON.toJsonTree(code));
        answer.addProperty("rspMsg", "成功");
        for (int i = 0; i < keyValues.length; i += 2) {
            answer.add((String) keyValues[i], (JsonElement) keyValues[i + 1]);
        }
        return answer;
    }

    /** A failure holds only its code and message, never a value from the request. */
    private static byte[] failure(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rspCode", code);
        answer.addProperty("rspMsg", msg);
        return GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject find(List<JsonObject> items, String key, String value, String notFound) {
        for (JsonObject item : items) {
            if (!value.isEmpty() && value.equals(str(item, key))) {
                return item;
            }
        }
        throw new Failure("201", notFound);
    }

    private static List<JsonObject> list(JsonObject owner, String key) {
        List<JsonObject> items = new ArrayList<>();
        if (owner.has(key)) {
            for (JsonElement e : owner.getAsJsonArray(key)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    /** A plain one-colour square, its colour taken from the picture's name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
