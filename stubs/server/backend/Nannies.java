package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's own backend server: nannies. The nanny list (city, keyword,
 * category, paging) and detail, tags, the application to become a nanny and its review state, the nanny's
 * profile and work status, customers' interview requests and their accept/refuse, and comments
 * (write, edit, read, delete, appeal).
 */
final class Nannies {

    /** Profile texts a nanny edits (nanny/editUserInfo) besides name, avatar, age, cid and the arrays. */
    private static final String[] PROFILE_TEXTS = {"sex", "native_place", "education", "height", "weight",
            "blood_type", "nation", "zodiac", "constellation", "marriage", "health_certificate",
            "health_certificate_end_at", "work_province", "work_city", "current_province", "current_city",
            "experience", "course", "video"};

    private final Store store;

    Nannies(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("index/nannylist", this::nannyList);
        routes.put("index/nannyinfo", this::nannyInfo);
        routes.put("index/commentlist", this::nannyComments);
        routes.put("nanny/uploadtag", request -> {
            request.user();
            return store.tags.deepCopy();
        });
        routes.put("nanny/certificate", this::addCertificate);
        routes.put("user/checknannyapply", this::checkApplication);
        routes.put("user/nannyapply", this::apply);
        routes.put("nanny/edituserinfo", this::editProfile);
        routes.put("nanny/edituserstatus", this::editStatus);
        routes.put("user/orderseeknanny", this::requestInterview);
        routes.put("user/myorderseeknanny", this::myInterviewRequests);
        routes.put("nanny/myorderseeknanny", this::myListing);
        routes.put("nanny/myorderseeknannyinfo", this::myListingDetail);
        routes.put("nanny/orderseeknannyedit", this::answerInterview);
        routes.put("user/commentnanny", this::comment);
        routes.put("user/commentinfo", this::commentInfo);
        routes.put("user/delcomment", request -> {
            deleteComment(store, request.user(), request.field("type"), request.intField("id", "记录不存在"));
            return null;
        });
        routes.put("nanny/appeal", this::appeal);
        routes.put("nanny/commentlist", this::myComments);
    }

    // ==================== list and detail ====================

    private static String withoutCitySuffix(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Nannies whose work city is the city (if any), matching the keyword (if any) and the category (if any). */
    static List<JsonObject> find(Store store, String city, String keyword, String cid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : store.users.values()) {
            if (Store.num(user, "identity") != 2) {
                continue;
            }
            if (!city.isEmpty() && !withoutCitySuffix(Store.str(user, "work_city")).equals(withoutCitySuffix(city))) {
                continue;
            }
            if (!cid.isEmpty() && !cid.equals("0") && !cid.equals(Store.str(user, "cid"))) {
                continue;
            }
            String text = Store.str(user, "name") + " " + Store.str(user, "course") + " " + Store.str(user, "native_place")
                    + " " + store.categoryTitle(Store.num(user, "cid")) + " " + skills(user, store);
            if (!keyword.isEmpty() && !text.contains(keyword)) {
                continue;
            }
            found.add(user);
        }
        return found;
    }

    private static JsonArray array(JsonObject user, String key) {
        JsonElement e = user.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String skills(JsonObject user, Store store) {
        return store.tagTitles("skill", array(user, "skill")).toString();
    }

    private static JsonArray certificates(Store store, JsonObject user) {
        JsonArray certificates = new JsonArray();
        for (JsonElement title : store.tagTitles("certificate", array(user, "certificate_ids"))) {
            JsonObject certificate = new JsonObject();
            certificate.add("title", title);
            certificates.add(certificate);
        }
        return certificates;
    }

    /** A nanny card: uid, avatar, name, age, education, experience, course, certificate[{title}]. */
    static JsonObject listItem(Store store, JsonObject nanny) {
        JsonObject item = new JsonObject();
        item.addProperty("uid", Store.num(nanny, "id"));
        item.addProperty("avatar", store.url(Store.str(nanny, "avatar")));
        item.addProperty("name", Store.str(nanny, "name"));
        item.addProperty("age", Store.num(nanny, "age"));
        item.addProperty("education", Store.str(nanny, "education"));
        item.addProperty("experience", Store.str(nanny, "experience"));
        item.addProperty("course", Store.str(nanny, "course"));
        item.add("certificate", certificates(store, nanny));
        return item;
    }

    private JsonElement nannyList(Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject nanny : find(store, Request.decode(request.field("usercity")), request.field("title"),
                request.field("cid"))) {
            items.add(listItem(store, nanny));
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonObject nanny(int uid) throws Request.Failure {
        JsonObject nanny = store.users.get(uid);
        if (nanny == null || Store.num(nanny, "identity") != 2) {
            throw new Request.Failure("阿姨不存在");
        }
        return nanny;
    }

    private JsonElement nannyInfo(Request request) throws Request.Failure {
        JsonObject nanny = nanny(request.intField("id", "阿姨不存在"));
        JsonObject detail = listItem(store, nanny);
        detail.addProperty("id", Store.num(nanny, "id"));
        detail.addProperty("status", Store.num(nanny, "status"));
        for (String key : new String[]{"native_place", "height", "weight", "blood_type", "nation", "zodiac",
                "constellation", "marriage", "health_certificate_end_at"}) {
            detail.addProperty(key, Store.str(nanny, key));
        }
        detail.addProperty("category", store.categoryTitle(Store.num(nanny, "cid")));
        detail.addProperty("work_add", Store.str(nanny, "work_province") + Store.str(nanny, "work_city"));
        detail.addProperty("current_add", Store.str(nanny, "current_province") + Store.str(nanny, "current_city"));
        detail.add("skill", store.tagTitles("skill", array(nanny, "skill")));
        detail.addProperty("health_certificate", store.url(Store.str(nanny, "health_certificate")));
        detail.add("show_imgs", store.urls(array(nanny, "show_imgs")));
        detail.addProperty("video", store.url(Store.str(nanny, "video")));
        JsonArray latest = new JsonArray();
        for (JsonObject comment : commentsOf(Store.num(nanny, "id"))) {
            if (latest.size() < Store.num(store.settings, "detail_comments")) {
                latest.add(commentItem(comment));
            }
        }
        detail.add("comment", latest);
        return detail;
    }

    // ==================== tags, application, profile ====================

    private JsonElement addCertificate(Request request) throws Request.Failure {
        request.nanny();
        String title = request.required("title", "请输入证书名称");
        JsonArray certificates = store.tags.getAsJsonArray("certificate");
        int max = 0;
        for (JsonElement tag : certificates) {
            if (title.equals(Store.str(tag.getAsJsonObject(), "title"))) {
                return null;
            }
            max = Math.max(max, Store.num(tag.getAsJsonObject(), "id"));
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("id", max + 1);
        tag.addProperty("title", title);
        certificates.add(tag);
        return null;
    }

    private JsonObject latestApplication(int uid) {
        JsonObject latest = null;
        for (JsonObject application : store.nannyApplications.values()) {
            if (Store.num(application, "uid") == uid) {
                latest = application;
            }
        }
        return latest;
    }

    /** status 0 none filed, 1 under review, 2 approved (or already a nanny), 3 rejected with why. */
    private JsonElement checkApplication(Request request) throws Request.Failure {
        JsonObject user = request.user();
        JsonObject application = latestApplication(Store.num(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("status", Store.num(user, "identity") == 2 ? 2 : application == null ? 0 : Store.num(application, "status"));
        data.addProperty("why", application == null ? "" : Store.str(application, "why"));
        return data;
    }

    private JsonElement apply(Request request) throws Request.Failure {
        JsonObject user = request.user();
        if (Store.num(user, "identity") == 2) {
            throw new Request.Failure("您已经是阿姨");
        }
        JsonObject latest = latestApplication(Store.num(user, "id"));
        if (latest != null && Store.num(latest, "status") == 1) {
            throw new Request.Failure("申请审核中，请耐心等待");
        }
        for (String key : new String[]{"name", "sex", "age", "native_place", "mobile", "education", "health_certificate",
                "cid", "work_province", "work_city", "current_province", "current_city", "course", "id_card1", "id_card2"}) {
            request.required(key, "请填写完整的申请资料（" + key + "）");
        }
        if (!request.field("mobile").matches("1\\d{10}")) {
            throw new Request.Failure("手机号格式不正确");
        }
        if (store.categoryTitle(request.intField("cid", "服务类型不存在")).isEmpty()) {
            throw new Request.Failure("服务类型不存在");
        }
        JsonObject application = new JsonObject();
        int id = Store.nextId(store.nannyApplications);
        application.addProperty("id", id);
        application.addProperty("uid", Store.num(user, "id"));
        application.addProperty("status", 1);
        application.addProperty("why", "");
        store.nannyApplications.put(id, application);
        return null;
    }

    /** nannyInfo of user/userInfo: the profile with raw values and their *_show forms. */
    static JsonObject profile(Store store, JsonObject nanny) {
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.str(nanny, "name"));
        info.addProperty("avatar", Store.str(nanny, "avatar"));
        info.addProperty("avatar_show", store.url(Store.str(nanny, "avatar")));
        info.addProperty("mobile", Store.str(nanny, "mobile"));
        info.addProperty("is_pay", Store.str(nanny, "is_pay"));
        info.addProperty("age", Store.num(nanny, "age"));
        info.addProperty("cid", Store.num(nanny, "cid"));
        info.addProperty("status", Store.num(nanny, "status"));
        for (String key : PROFILE_TEXTS) {
            info.addProperty(key, Store.str(nanny, key));
        }
        info.addProperty("health_certificate_show", store.url(Store.str(nanny, "health_certificate")));
        info.addProperty("video", store.url(Store.str(nanny, "video")));
        info.add("skill", array(nanny, "skill").deepCopy());
        info.add("skill_show", store.tagTitles("skill", array(nanny, "skill")));
        info.add("certificate_ids", array(nanny, "certificate_ids").deepCopy());
        info.add("certificate_ids_show", store.tagTitles("certificate", array(nanny, "certificate_ids")));
        info.add("show_imgs", array(nanny, "show_imgs").deepCopy());
        info.add("show_imgs_show", store.urls(array(nanny, "show_imgs")));
        return info;
    }

    private static JsonArray jsonArray(Request request, String key, boolean numbers) throws Request.Failure {
        String text = request.field(key);
        if (text.isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonArray array = JsonParser.parseString(text).getAsJsonArray();
            for (JsonElement element : array) {
                if (numbers) {
                    element.getAsInt();
                } else {
                    element.getAsString();
                }
            }
            return array;
        } catch (RuntimeException e) {
            throw new Request.Failure(key + "格式错误");
        }
    }

    /** Saves the profile; type 1 also opens a listing-fee order (PerfectCommitBean), which stays unpaid. */
    private JsonElement editProfile(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject changes = new JsonObject();
        for (String key : new String[]{"skill", "certificate_ids"}) {
            if (request.has(key)) {
                JsonArray ids = jsonArray(request, key, true);
                if (store.tagTitles(key.equals("skill") ? "skill" : "certificate", ids).size() != ids.size()) {
                    throw new Request.Failure(key + "格式错误");
                }
                changes.add(key, ids);
            }
        }
        if (request.has("show_imgs")) {
            changes.add("show_imgs", jsonArray(request, "show_imgs", false));
        }
        for (String key : new String[]{"age", "cid"}) {
            if (request.has(key)) {
                changes.add(key, Store.value(request.field(key)));
            }
        }
        if (changes.has("cid") && store.categoryTitle(Store.num(changes, "cid")).isEmpty()) {
            throw new Request.Failure("服务类型不存在");
        }
        boolean paidSave = "1".equals(request.field("type")) && !"1".equals(Store.str(nanny, "is_pay"));
        String payType = request.field("pay_type");
        if (paidSave && (payType.isEmpty() || payType.equals("0"))) {
            throw new Request.Failure("请选择支付方式");
        }
        for (String key : PROFILE_TEXTS) {
            if (request.has(key)) {
                changes.addProperty(key, request.field(key));
            }
        }
        for (String key : new String[]{"name", "avatar"}) {
            if (!request.field(key).isEmpty()) {
                changes.addProperty(key, request.field(key));
            }
        }
        for (String key : changes.keySet()) {
            nanny.add(key, changes.get(key));
        }
        if (!paidSave) {
            return null;
        }
        JsonObject order = Jobs.createOrder(store, nanny, "listing", Store.str(nanny, "id"), Store.str(store.settings, "listing_fee"), payType);
        JsonObject payment = Jobs.payment(order);
        payment.add("aliPay", payment.getAsJsonObject("aliPay").get("aliPay"));
        return payment;
    }

    private JsonElement editStatus(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        int status = request.intField("status", "状态错误");
        if (status < 1 || status > 5) {
            throw new Request.Failure("状态错误");
        }
        nanny.addProperty("status", status);
        return null;
    }

    // ==================== interview requests ====================

    private JsonElement requestInterview(Request request) throws Request.Failure {
        JsonObject user = request.user();
        if (!store.isVip(user)) {
            throw new Request.Failure("请先开通VIP会员");
        }
        JsonObject nanny = nanny(request.intField("id", "阿姨不存在"));
        if (nanny == user) {
            throw new Request.Failure("不能预约自己");
        }
        for (JsonObject interview : store.interviews.values()) {
            if (Store.num(interview, "uid") == Store.num(user, "id") && Store.num(interview, "nanny_uid") == Store.num(nanny, "id")
                    && Store.num(interview, "status") == 1) {
                throw new Request.Failure("已提交面试申请，请等待阿姨处理");
            }
        }
        JsonObject interview = new JsonObject();
        int id = Store.nextId(store.interviews);
        interview.addProperty("id", id);
        interview.addProperty("uid", Store.num(user, "id"));
        interview.addProperty("nanny_uid", Store.num(nanny, "id"));
        interview.addProperty("status", 1);
        interview.addProperty("created_at", Store.now());
        store.interviews.put(id, interview);
        return null;
    }

    private JsonElement myInterviewRequests(Request request) throws Request.Failure {
        JsonObject user = request.user();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject interview : Store.newestFirst(store.interviews.values())) {
            JsonObject nanny = store.users.get(Store.num(interview, "nanny_uid"));
            if (Store.num(interview, "uid") == Store.num(user, "id") && nanny != null) {
                JsonObject item = listItem(store, nanny);
                item.addProperty("id", Store.num(interview, "id"));
                item.addProperty("status", Store.num(interview, "status"));
                items.add(item);
            }
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    /** The nanny's own listing (one item, id = her uid), to which customers send interview requests. */
    private JsonElement myListing(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject item = listItem(store, nanny);
        item.addProperty("id", Store.num(nanny, "id"));
        List<JsonObject> items = new ArrayList<>();
        items.add(item);
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonElement myListingDetail(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        if (request.intField("id", "记录不存在") != Store.num(nanny, "id")) {
            throw new Request.Failure("记录不存在");
        }
        JsonObject info = listItem(store, nanny);
        JsonArray apply = new JsonArray();
        for (JsonObject interview : Store.newestFirst(store.interviews.values())) {
            JsonObject customer = store.users.get(Store.num(interview, "uid"));
            int status = Store.num(interview, "status");
            if (Store.num(interview, "nanny_uid") == Store.num(nanny, "id") && customer != null && status != 4) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.num(interview, "id"));
                item.addProperty("name", Store.str(customer, "name"));
                item.addProperty("mobile", Store.str(customer, "mobile"));
                item.addProperty("avatar", store.url(Store.str(customer, "avatar")));
                item.addProperty("status", status == 1 ? 1 : 2);
                apply.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("apply", apply);
        return data;
    }

    /** type 2 accept, 4 refuse; only a pending request to this nanny. */
    private JsonElement answerInterview(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject interview = store.interviews.get(request.intField("id", "记录不存在"));
        if (interview == null || Store.num(interview, "nanny_uid") != Store.num(nanny, "id")) {
            throw new Request.Failure("记录不存在");
        }
        String type = request.field("type");
        if (!type.equals("2") && !type.equals("4")) {
            throw new Request.Failure("操作类型错误");
        }
        if (Store.num(interview, "status") != 1) {
            throw new Request.Failure("该申请已处理");
        }
        interview.addProperty("status", Integer.parseInt(type));
        return null;
    }

    // ==================== comments ====================

    /** The customer's record a comment is about: type 1 an interview request of his, type 2 an application to his job. */
    private static JsonObject commentRecord(Store store, JsonObject user, String type, int id) throws Request.Failure {
        JsonObject record = null;
        if ("1".equals(type)) {
            record = store.interviews.get(id);
            if (record != null && Store.num(record, "uid") != Store.num(user, "id")) {
                record = null;
            }
        } else if ("2".equals(type)) {
            record = store.applications.get(id);
            JsonObject work = record == null ? null : store.works.get(Store.num(record, "work_id"));
            if (work == null || Store.num(work, "uid") != Store.num(user, "id")) {
                record = null;
            }
        }
        if (record == null) {
            throw new Request.Failure("记录不存在");
        }
        return record;
    }

    private static JsonObject commentOn(Store store, String type, int recordId) {
        for (JsonObject comment : store.comments.values()) {
            if (Store.str(comment, "type").equals(type) && Store.num(comment, "record_id") == recordId) {
                return comment;
            }
        }
        return null;
    }

    private JsonElement comment(Request request) throws Request.Failure {
        JsonObject user = request.user();
        String type = request.field("type");
        int recordId = request.intField("id", "记录不存在");
        JsonObject record = commentRecord(store, user, type, recordId);
        int status = Store.num(record, "status");
        if (status != 2 && status != 3) {
            throw new Request.Failure("当前状态不能评价");
        }
        String content = request.required("content", "请输入评价内容");
        JsonObject comment = commentOn(store, type, recordId);
        if (comment == null) {
            comment = new JsonObject();
            int id = Store.nextId(store.comments);
            comment.addProperty("id", id);
            comment.addProperty("type", Integer.parseInt(type));
            comment.addProperty("record_id", recordId);
            comment.addProperty("uid", Store.num(user, "id"));
            comment.addProperty("nanny_uid", Store.num(record, "nanny_uid"));
            comment.addProperty("status", 1);
            store.comments.put(id, comment);
        }
        comment.addProperty("content", content);
        comment.addProperty("created_at", Store.displayTime());
        record.addProperty("status", 3);
        return null;
    }

    private JsonElement commentInfo(Request request) throws Request.Failure {
        String type = request.field("type");
        int recordId = request.intField("id", "记录不存在");
        commentRecord(store, request.user(), type, recordId);
        JsonObject comment = commentOn(store, type, recordId);
        if (comment == null) {
            throw new Request.Failure("评价不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", Store.str(comment, "content"));
        return data;
    }

    /** Removes the customer's comment on a record; the record can be commented again (status 2). */
    static void deleteComment(Store store, JsonObject user, String type, int recordId) throws Request.Failure {
        JsonObject record = commentRecord(store, user, type, recordId);
        JsonObject comment = commentOn(store, type, recordId);
        if (comment == null) {
            throw new Request.Failure("评价不存在");
        }
        store.comments.remove(Store.num(comment, "id"));
        record.addProperty("status", 2);
    }

    private JsonElement appeal(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject comment = store.comments.get(request.intField("id", "评价不存在"));
        if (comment == null || Store.num(comment, "nanny_uid") != Store.num(nanny, "id")) {
            throw new Request.Failure("评价不存在");
        }
        if (Store.num(comment, "status") != 1) {
            throw new Request.Failure("该评价已申诉");
        }
        comment.addProperty("status", 2);
        return null;
    }

    private List<JsonObject> commentsOf(int nannyId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : Store.newestFirst(store.comments.values())) {
            if (Store.num(comment, "nanny_uid") == nannyId) {
                found.add(comment);
            }
        }
        return found;
    }

    /** CommentBean: id, status, the author's avatar and name, created_at (display text), content. */
    private JsonObject commentItem(JsonObject comment) {
        JsonObject author = store.users.get(Store.num(comment, "uid"));
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.num(comment, "id"));
        item.addProperty("status", Store.num(comment, "status"));
        item.addProperty("avatar", author == null ? "" : store.url(Store.str(author, "avatar")));
        item.addProperty("name", author == null ? "" : Store.str(author, "name"));
        item.addProperty("created_at", Store.str(comment, "created_at"));
        item.addProperty("content", Store.str(comment, "content"));
        return item;
    }

    private JsonElement commentPage(Request request, int nannyId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : commentsOf(nannyId)) {
            items.add(commentItem(comment));
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonElement nannyComments(Request request) throws Request.Failure {
        return commentPage(request, Store.num(nanny(request.intField("id", "阿姨不存在")), "id"));
    }

    private JsonElement myComments(Request request) throws Request.Failure {
        return commentPage(request, Store.num(request.nanny(), "id"));
    }
}
