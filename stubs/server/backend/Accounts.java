package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the stand-in for the app's own backend server: accounts. SMS codes (printed to stdout, valid
 * for settings.sms_valid_minutes), register, code and password login (a new token per login, sent back
 * by the app in the "token" header), check code, reset and change password, user info and its edit.
 */
final class Accounts {

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("base/sendsms", this::sendSms);
        routes.put("login/login", this::passwordLogin);
        routes.put("login/codelogin", this::codeLogin);
        routes.put("login/register", this::registerAccount);
        routes.put("login/editpassword", this::resetPassword);
        routes.put("login/checkcode", this::checkCode);
        routes.put("auth/forgot", this::forgot);
        routes.put("index/editpassword", this::changePassword);
        routes.put("user/userinfo", this::userInfo);
        routes.put("user/edituserinfo", this::editUserInfo);
        routes.put("common/page", this::logout);
        routes.put("user/give_vip", this::giveVip);
    }

    private static String mobile(Request request) throws Request.Failure {
        String mobile = request.required("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Request.Failure("手机号格式不正确");
        }
        return mobile;
    }

    private JsonElement sendSms(Request request) throws Request.Failure {
        String mobile = mobile(request);
        String code = String.format("%06d", store.random.nextInt(1000000));
        long expires = System.currentTimeMillis() + Store.num(store.settings, "sms_valid_minutes") * 60000L;
        store.smsCodes.put(mobile, new String[]{code, String.valueOf(expires)});
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    /** Checks the code last sent to the phone; a used code is removed. */
    private void checkSms(String mobile, Request request, boolean use) throws Request.Failure {
        String code = request.required("code", "请输入验证码");
        String[] sent = store.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Request.Failure("验证码错误或已过期");
        }
        if (use) {
            store.smsCodes.remove(mobile);
        }
    }

    private JsonElement login(JsonObject user) {
        String token = store.newToken();
        store.tokens.put(token, Store.num(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private static String newPassword(Request request) throws Request.Failure {
        String password = request.required("password", "请输入密码");
        if (!password.equals(request.field("repassword"))) {
            throw new Request.Failure("两次输入的密码不一致");
        }
        return password;
    }

    private JsonElement passwordLogin(Request request) throws Request.Failure {
        String mobile = mobile(request);
        String password = request.required("password", "请输入密码");
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            throw new Request.Failure("该手机号未注册");
        }
        if (Store.str(user, "password").isEmpty()) {
            throw new Request.Failure("该账号未设置密码，请使用验证码登录");
        }
        if (!Store.str(user, "password").equals(password)) {
            throw new Request.Failure("账号或密码错误");
        }
        return login(user);
    }

    /** A phone without an account or without a password gets 205 (set a password first); the code stays valid. */
    private JsonElement codeLogin(Request request) throws Request.Failure {
        String mobile = mobile(request);
        checkSms(mobile, request, false);
        JsonObject user = store.userByMobile(mobile);
        if (user == null || Store.str(user, "password").isEmpty()) {
            throw new Request.Failure("205", "请先设置登录密码");
        }
        store.smsCodes.remove(mobile);
        return login(user);
    }

    private JsonElement registerAccount(Request request) throws Request.Failure {
        String mobile = mobile(request);
        String password = newPassword(request);
        if (store.userByMobile(mobile) != null) {
            throw new Request.Failure("该手机号已注册");
        }
        checkSms(mobile, request, true);
        return login(createUser(mobile, password));
    }

    private JsonObject createUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        int id = Store.nextId(store.users);
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("name", "用户" + mobile.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("identity", 1);
        user.addProperty("vip_end_at", "");
        store.users.put(id, user);
        return user;
    }

    /** Sets a new password with an SMS code (forgotten password, or the first password after a 205); logs in. */
    private JsonElement resetPassword(Request request) throws Request.Failure {
        String mobile = mobile(request);
        String password = newPassword(request);
        checkSms(mobile, request, true);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            user = createUser(mobile, password);
        }
        user.addProperty("password", password);
        return login(user);
    }

    /** type 1 = registering (phone must be new), type 2 = forgotten password (phone must be registered). */
    private JsonElement checkCode(Request request) throws Request.Failure {
        String mobile = mobile(request);
        checkSms(mobile, request, false);
        String type = request.field("type");
        JsonObject user = store.userByMobile(mobile);
        if ("1".equals(type) && user != null) {
            throw new Request.Failure("该手机号已注册");
        }
        if ("2".equals(type) && user == null) {
            throw new Request.Failure("该手机号未注册");
        }
        return null;
    }

    private JsonElement forgot(Request request) throws Request.Failure {
        String mobile = mobile(request);
        checkSms(mobile, request, false);
        if (store.userByMobile(mobile) == null) {
            throw new Request.Failure("该手机号未注册");
        }
        return null;
    }

    private JsonElement changePassword(Request request) throws Request.Failure {
        JsonObject user = request.user();
        String old = request.required("password1", "请输入原密码");
        String password = request.required("password2", "请输入新密码");
        if (!password.equals(request.field("password3"))) {
            throw new Request.Failure("两次输入的密码不一致");
        }
        if (!old.equals(Store.str(user, "password"))) {
            throw new Request.Failure("原密码错误");
        }
        user.addProperty("password", password);
        return null;
    }

    private JsonElement userInfo(Request request) throws Request.Failure {
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        data.addProperty("identity", Store.num(user, "identity"));
        data.addProperty("service_tel", Store.str(store.settings, "service_tel"));
        data.addProperty("pay_money", Store.str(store.settings, "listing_fee"));
        if (Store.num(user, "identity") == 2) {
            data.add("nannyInfo", Nannies.profile(store, user));
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("name", Store.str(user, "name"));
            info.addProperty("avatar", Store.str(user, "avatar"));
            info.addProperty("avatar_show", store.url(Store.str(user, "avatar")));
            info.addProperty("mobile", Store.str(user, "mobile"));
            info.addProperty("is_vip", store.isVip(user) ? 1 : 0);
            info.addProperty("vip_end_at", Store.str(user, "vip_end_at"));
            info.addProperty("status", 1);
            data.add("userInfo", info);
        }
        return data;
    }

    private JsonElement editUserInfo(Request request) throws Request.Failure {
        JsonObject user = request.user();
        if (request.has("name")) {
            user.addProperty("name", request.field("name"));
        }
        if (!request.field("avatar").isEmpty()) {
            user.addProperty("avatar", request.field("avatar"));
        }
        return null;
    }

    /** Log-out (the call SettingPresenter.logout makes): the token stops working. */
    private JsonElement logout(Request request) throws Request.Failure {
        request.user();
        store.tokens.remove(request.token);
        return null;
    }

    private JsonElement giveVip(Request request) throws Request.Failure {
        request.user();
        throw new Request.Failure("暂无赠送会员活动");
    }
}
