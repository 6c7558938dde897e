package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's own backend server (which can't be had here): the in-memory state.
 * Starting content comes from stubs/server/data.json; every record is a JsonObject kept in a map by id.
 */
final class Store {

    final JsonObject settings;
    final JsonArray banner;
    final JsonArray categories;
    final JsonObject tags;
    final JsonArray news;
    final JsonObject pages;
    final JsonArray vipPlans;

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> works = new LinkedHashMap<>();
    /** a nanny's application to a job (work_id, nanny_uid, status 1 pending / 2 confirmed / 3 commented / 4 refused) */
    final Map<Integer, JsonObject> applications = new LinkedHashMap<>();
    /** a customer's interview request to a nanny (uid, nanny_uid, status 1 pending / 2 accepted / 3 commented / 4 refused) */
    final Map<Integer, JsonObject> interviews = new LinkedHashMap<>();
    /** comments: type 1 on an interview request, type 2 on a job application; status 1 normal / 2 appealed */
    final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    /** applications to become a nanny: status 1 under review / 2 approved / 3 rejected (with why) */
    final Map<Integer, JsonObject> nannyApplications = new LinkedHashMap<>();
    /** purchase orders (vip / phone / listing), status unpaid / paid; only Backend.completePayment marks one paid */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();

    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Set<String> qiniuTokens = new HashSet<>();
    final Map<String, Path> qiniuFiles = new HashMap<>();
    final Path fileDir;
    final SecureRandom random = new SecureRandom();
    String baseUrl = "";
    private int fileCount;

    Store(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        settings = data.getAsJsonObject("settings");
        banner = data.getAsJsonArray("banner");
        categories = data.getAsJsonArray("categories");
        tags = data.getAsJsonObject("tags");
        news = data.getAsJsonArray("news");
        pages = data.getAsJsonObject("pages");
        vipPlans = data.getAsJsonArray("vipPlans");
        load(data, "users", users);
        load(data, "works", works);
        load(data, "applications", applications);
        load(data, "interviews", interviews);
        load(data, "comments", comments);
        load(data, "nannyApplications", nannyApplications);
        fileDir = Files.createTempDirectory("backend-files");
    }

    private static void load(JsonObject data, String name, Map<Integer, JsonObject> into) {
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject record = element.getAsJsonObject();
            into.put(record.get("id").getAsInt(), record);
        }
    }

    static int nextId(Map<Integer, JsonObject> records) {
        int max = 0;
        for (int id : records.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    synchronized String nextFileName(String prefix, String extension) {
        fileCount++;
        return prefix + "_" + System.currentTimeMillis() + "_" + fileCount + extension;
    }

    /** ".jpg" for "a/b.jpg", "" when the name has none. */
    static String extension(String name) {
        String ext = name.substring(name.lastIndexOf('/') + 1);
        int dot = ext.lastIndexOf('.');
        return dot < 0 ? "" : Backend.safeName(ext.substring(dot).toLowerCase(java.util.Locale.ROOT));
    }

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (mobile.equals(str(user, "mobile"))) {
                return user;
            }
        }
        return null;
    }

    /** Absolute URL for a stored path; paths already absolute are kept. */
    String url(String raw) {
        if (raw == null || raw.isEmpty() || raw.startsWith("http://") || raw.startsWith("https://")) {
            return raw == null ? "" : raw;
        }
        return baseUrl + raw;
    }

    JsonArray urls(JsonArray raws) {
        JsonArray result = new JsonArray();
        for (JsonElement raw : raws) {
            result.add(url(raw.getAsString()));
        }
        return result;
    }

    String categoryTitle(int id) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("id").getAsInt() == id) {
                return str(category.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    /** Titles of the tags of one group (skill, certificate, ...) named by the ids. */
    JsonArray tagTitles(String group, JsonArray ids) {
        JsonArray titles = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement tag : tags.getAsJsonArray(group)) {
                if (tag.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    titles.add(str(tag.getAsJsonObject(), "title"));
                }
            }
        }
        return titles;
    }

    boolean isVip(JsonObject user) {
        String end = str(user, "vip_end_at");
        return !end.isEmpty() && end.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    /** The list wrapper the app's list beans read: list, hasNext, pageTotal, recordCount. */
    static JsonObject page(List<JsonObject> items, int page, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNext", from + pageSize < items.size());
        result.addProperty("pageTotal", (items.size() + pageSize - 1) / pageSize);
        result.addProperty("recordCount", items.size());
        return result;
    }

    /** By created_at (epoch seconds, or display time for comments), newest first; then by id. */
    static List<JsonObject> newestFirst(Iterable<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            list.add(record);
        }
        list.sort((a, b) -> {
            int byTime = str(b, "created_at").compareTo(str(a, "created_at"));
            return byTime != 0 ? byTime : Integer.compare(num(b, "id"), num(a, "id"));
        });
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** A form value kept as a number when it is one (the app reads these into int fields), else as text. */
    static JsonPrimitive value(String text) {
        if (text.matches("-?\\d{1,9}")) {
            return new JsonPrimitive(Integer.parseInt(text));
        }
        return new JsonPrimitive(text);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String displayTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement e = from.get(key);
            to.add(key, e == null ? null : e.deepCopy());
        }
    }
}
