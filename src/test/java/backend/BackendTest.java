package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The backend stand-in's rules the jobs rest on, through its HTTP interface (form posts, token header). */
public class BackendTest {

    private Backend backend;

    @Before
    public void start() {
        backend = Backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** POSTs the form fields (name, value, ...) with the token header; answers the envelope {code, message, data}. */
    private JsonObject post(String path, String token, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String code(JsonObject answer) {
        return answer.get("code").getAsString();
    }

    private static JsonObject data(JsonObject answer) {
        assertEquals(answer.toString(), "200", code(answer));
        return answer.getAsJsonObject("data");
    }

    private String login(String mobile, String password) throws IOException {
        return data(post("login/login", null, "mobile", mobile, "password", password)).get("token").getAsString();
    }

    private JsonObject userInfo(String token) throws IOException {
        return data(post("user/userInfo", token));
    }

    @Test
    public void codeLoginNeedsTheSentCodeAndAPassword() throws IOException {
        data(post("base/sendSms", null, "mobile", "13800000006"));
        String sent = backend.lastSmsCode("13800000006");
        String wrong = sent.equals("000000") ? "111111" : "000000";
        assertNotEquals("200", code(post("login/codeLogin", null, "mobile", "13800000006", "code", wrong)));
        String token = data(post("login/codeLogin", null, "mobile", "13800000006", "code", sent)).get("token").getAsString();
        assertEquals("13800000006", userInfo(token).getAsJsonObject("userInfo").get("mobile").getAsString());
        assertNotEquals("used code", "200", code(post("login/codeLogin", null, "mobile", "13800000006", "code", sent)));

        data(post("base/sendSms", null, "mobile", "13900000003"));
        assertEquals("205", code(post("login/codeLogin", null, "mobile", "13900000003",
                "code", backend.lastSmsCode("13900000003"))));
    }

    @Test
    public void callsForAUserNeedAValidToken() throws IOException {
        assertEquals("202", code(post("user/userInfo", null)));
        assertEquals("202", code(post("user/userInfo", "not-a-token")));
        String token = login("13800000001", "customer123");
        assertEquals(1, userInfo(token).get("identity").getAsInt());
        data(post("common/page", token));
        assertEquals("logged out", "202", code(post("user/userInfo", token)));
    }

    private JsonArray nannies(String... fields) throws IOException {
        return data(post("index/nannyList", null, fields)).getAsJsonArray("list");
    }

    private static String names(JsonArray list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            names.append(list.get(i).getAsJsonObject().get("uid").getAsInt()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void nannyListFiltersAndPages() throws IOException {
        assertEquals("2 3 4 5", names(nannies("page", "1", "pageSize", "10")));
        assertEquals("2 3", names(nannies("usercity", "北京市")));
        assertEquals("4 5", names(nannies("usercity", "上海")));
        assertEquals("3", names(nannies("title", "月嫂")));
        assertEquals("2 5", names(nannies("cid", "1")));
        assertEquals("5", names(nannies("usercity", "上海", "cid", "1")));

        JsonObject first = data(post("index/nannyList", null, "page", "1", "pageSize", "3"));
        assertEquals("2 3 4", names(first.getAsJsonArray("list")));
        assertTrue(first.get("hasNext").getAsBoolean());
        JsonObject last = data(post("index/nannyList", null, "page", "2", "pageSize", "3"));
        assertEquals("5", names(last.getAsJsonArray("list")));
        assertFalse(last.get("hasNext").getAsBoolean());
        assertEquals(0, nannies("page", "3", "pageSize", "3").size());
    }

    private int workStatus(String token, int id) throws IOException {
        JsonArray list = data(post("user/myWorkList", token, "pageSize", "100")).getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return list.get(i).getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no job " + id);
    }

    @Test
    public void jobGoesBackOnlineOnlyForAVipAndVipStaysUnpaidUntilPaid() throws IOException {
        String token = login("13800000001", "customer123");
        data(post("user/editWord", token, "id", "1", "status", "4"));
        assertEquals(4, workStatus(token, 1));
        assertNotEquals("200", code(post("user/editWord", token, "id", "1", "status", "1")));

        String orderId = data(post("user/vipRecharge", token, "vip_id", "1", "pay_type", "1")).get("order_id").getAsString();
        assertEquals(orderId, backend.lastOrderId());
        assertEquals(0, userInfo(token).getAsJsonObject("userInfo").get("is_vip").getAsInt());
        assertNotEquals("unpaid", "200", code(post("user/editWord", token, "id", "1", "status", "1")));
        assertNotEquals("200", code(post("user/give_vip", token)));

        backend.completePayment(orderId);
        assertEquals(1, userInfo(token).getAsJsonObject("userInfo").get("is_vip").getAsInt());
        data(post("user/editWord", token, "id", "1", "status", "1"));
        assertEquals(1, workStatus(token, 1));
        data(post("user/editWord", token, "id", "1", "status", "3"));
        assertNotEquals("finished", "200", code(post("user/editWord", token, "id", "1", "status", "1")));
    }

    private int interviewStatus(String customer, int id) throws IOException {
        JsonArray list = data(post("user/myOrderSeekNanny", customer, "pageSize", "100")).getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return list.get(i).getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no interview request " + id);
    }

    @Test
    public void nannyAcceptsOrRefusesAPendingInterviewOnce() throws IOException {
        String customer = login("13800000001", "customer123");
        String nanny = login("13900000002", "nanny123");
        assertNotEquals("customer", "200", code(post("nanny/orderSeekNannyEdit", customer, "id", "1", "type", "2")));
        data(post("nanny/orderSeekNannyEdit", nanny, "id", "1", "type", "2"));
        assertEquals(2, interviewStatus(customer, 1));
        assertNotEquals("handled", "200", code(post("nanny/orderSeekNannyEdit", nanny, "id", "1", "type", "4")));

        assertNotEquals("not VIP", "200", code(post("user/orderSeekNanny", customer, "id", "2")));
        data(post("user/vipRecharge", customer, "vip_id", "1", "pay_type", "1"));
        backend.completePayment(backend.lastOrderId());
        data(post("user/orderSeekNanny", customer, "id", "2"));
        JsonArray list = data(post("user/myOrderSeekNanny", customer)).getAsJsonArray("list");
        int id = list.get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(1, interviewStatus(customer, id));
        data(post("nanny/orderSeekNannyEdit", nanny, "id", String.valueOf(id), "type", "4"));
        assertEquals(4, interviewStatus(customer, id));
    }

    @Test
    public void phoneAndListingPurchasesStayUnpaidUntilPaid() throws IOException {
        String nanny = login("13900000002", "nanny123");
        assertEquals(2, data(post("nanny/workInfo", nanny, "id", "3")).get("is_pay_phone").getAsInt());
        String orderId = data(post("nanny/payPhone", nanny, "work_id", "3", "pay_type", "1")).get("order_id").getAsString();
        assertEquals(2, data(post("nanny/workInfo", nanny, "id", "3")).get("is_pay_phone").getAsInt());
        assertNotEquals("200", code(post("user/getAliPhone", nanny, "type", "2", "id", "3")));
        backend.completePayment(orderId);
        assertEquals(1, data(post("nanny/workInfo", nanny, "id", "3")).get("is_pay_phone").getAsInt());
        assertEquals("13800000006", data(post("user/getAliPhone", nanny, "type", "2", "id", "3")).get("mobile").getAsString());
        assertEquals("other job", 2, data(post("nanny/workInfo", nanny, "id", "4")).get("is_pay_phone").getAsInt());

        data(post("nanny/editUserInfo", nanny, "type", "1", "pay_type", "1"));
        assertEquals("0", userInfo(nanny).getAsJsonObject("nannyInfo").get("is_pay").getAsString());
        backend.completePayment(backend.lastOrderId());
        assertEquals("1", userInfo(nanny).getAsJsonObject("nannyInfo").get("is_pay").getAsString());
        try {
            backend.completePayment(orderId);
            throw new AssertionError("paid twice");
        } catch (IllegalStateException expected) {
            // an order is paid once
        }
    }
}
