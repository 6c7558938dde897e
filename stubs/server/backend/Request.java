package backend;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's own backend server: one API call, with its form (or multipart) fields,
 * its uploaded files and the token/city headers the app's interceptor adds to every request.
 */
final class Request {

    /** A failed call: answered with HTTP 200 and the envelope {code, message}. */
    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }

        Failure(String message) {
            this("400", message);
        }
    }

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Map<String, String> fields = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final String token;
    final String city;
    private final Store store;

    Request(Store store, String contentType, byte[] body, String query, String token, String city) {
        this.store = store;
        this.token = token == null ? "" : token;
        this.city = decode(city == null ? "" : city);
        parseForm(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                fields.put(decode(pair), "");
            }
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundaryMatch.find()) {
            return;
        }
        byte[] boundary = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher fileName = FILE_NAME.matcher(headers);
                if (fileName.find()) {
                    files.put(name.group(1), new Upload(decode(fileName.group(1)), content));
                } else {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A field's trimmed value; "" when it was not sent. */
    String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    String required(String name, String message) throws Failure {
        String value = field(name);
        if (value.isEmpty()) {
            throw new Failure(message);
        }
        return value;
    }

    int intField(String name, String message) throws Failure {
        try {
            return Integer.parseInt(field(name));
        } catch (NumberFormatException e) {
            throw new Failure(message);
        }
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(field("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    int pageSize() {
        try {
            return Math.min(100, Math.max(1, Integer.parseInt(field("pageSize"))));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    /** The logged-in user named by the token header; code 202 when there is none. */
    JsonObject user() throws Failure {
        Integer uid = store.tokens.get(token);
        if (uid == null || !store.users.containsKey(uid)) {
            throw new Failure("202", "请先登录");
        }
        return store.users.get(uid);
    }

    /** The user named by the token header, or null (for calls open to everybody). */
    JsonObject optionalUser() {
        Integer uid = store.tokens.get(token);
        return uid == null ? null : store.users.get(uid);
    }

    JsonObject nanny() throws Failure {
        JsonObject user = user();
        if (Store.num(user, "identity") != 2) {
            throw new Failure("仅限阿姨使用");
        }
        return user;
    }
}
