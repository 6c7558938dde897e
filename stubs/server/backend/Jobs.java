package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's own backend server: jobs a customer publishes (publish, edit, list,
 * status), the job list and detail nannies see, nannies' applications to jobs and the customer's
 * confirm/refuse, phone look-ups, and the purchase orders (VIP, employer phone, listing fee), which are
 * created unpaid: no HTTP call marks an order paid, only Backend.completePayment (a test's own call).
 */
final class Jobs {

    private static final String[] WORK_FIELDS = {"cid", "name", "mobile", "address", "area", "people_num", "service_at",
            "rest", "service_content", "province", "city", "is_home"};
    private static final String[] CARD_FIELDS = {"id", "uid", "cid", "name", "address", "area", "people_num",
            "service_at", "rest", "service_content", "is_home", "status", "created_at"};

    private final Store store;

    Jobs(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("user/wordadd", this::publish);
        routes.put("user/myworklist", this::myWorks);
        routes.put("user/myworkinfo", this::myWorkInfo);
        routes.put("user/editword", this::editStatus);
        routes.put("user/wordapplyedit", this::answerApplication);
        routes.put("nanny/worklist", this::workList);
        routes.put("nanny/workinfo", this::workInfo);
        routes.put("nanny/wordapply", this::apply);
        routes.put("nanny/myapply", this::myApplications);
        routes.put("nanny/myapplyinfo", this::myApplicationInfo);
        routes.put("user/getaliphone", this::phone);
        routes.put("nanny/payphone", this::payPhone);
        routes.put("user/viprecharge", this::vipRecharge);
    }

    private JsonObject work(int id) throws Request.Failure {
        JsonObject work = store.works.get(id);
        if (work == null) {
            throw new Request.Failure("工作不存在");
        }
        return work;
    }

    private JsonObject ownWork(JsonObject user, int id) throws Request.Failure {
        JsonObject work = work(id);
        if (Store.num(work, "uid") != Store.num(user, "id")) {
            throw new Request.Failure("工作不存在");
        }
        return work;
    }

    private static JsonObject card(JsonObject work) {
        JsonObject card = new JsonObject();
        Store.copy(work, card, CARD_FIELDS);
        return card;
    }

    /** 1 = the phone is open to this user (his own job, or a paid phone order of his for it), 2 = it must be paid for. */
    private int phoneOpen(JsonObject work, JsonObject user) {
        if (user == null) {
            return 2;
        }
        if (Store.num(user, "id") == Store.num(work, "uid")) {
            return 1;
        }
        for (JsonObject order : store.orders.values()) {
            if ("phone".equals(Store.str(order, "kind")) && "paid".equals(Store.str(order, "status"))
                    && Store.num(order, "uid") == Store.num(user, "id")
                    && Store.str(order, "target").equals(String.valueOf(Store.num(work, "id")))) {
                return 1;
            }
        }
        return 2;
    }

    private JsonObject detail(JsonObject work, JsonObject user) {
        JsonObject info = card(work);
        info.addProperty("province", Store.str(work, "province"));
        info.addProperty("city", Store.str(work, "city"));
        info.addProperty("contract", store.url("contract/work_" + Store.num(work, "id") + ".txt"));
        info.addProperty("is_pay_phone", phoneOpen(work, user));
        info.addProperty("phone_price", Store.str(work, "phone_price"));
        return info;
    }

    // ==================== the customer's jobs ====================

    /** New job (VIP only) or, with id, an edit of one's own job. */
    private JsonElement publish(Request request) throws Request.Failure {
        JsonObject user = request.user();
        JsonObject work;
        if (!request.field("id").isEmpty()) {
            work = ownWork(user, request.intField("id", "工作不存在"));
        } else {
            if (!store.isVip(user)) {
                throw new Request.Failure("请先开通VIP会员");
            }
            work = new JsonObject();
        }
        if (store.categoryTitle(request.intField("cid", "请选择服务类型")).isEmpty()) {
            throw new Request.Failure("服务类型不存在");
        }
        request.required("name", "请输入联系人");
        request.required("mobile", "请输入联系电话");
        request.required("address", "请输入详细地址");
        request.required("service_content", "请输入服务内容");
        for (String key : WORK_FIELDS) {
            work.addProperty(key, request.field(key));
        }
        work.addProperty("cid", request.intField("cid", "请选择服务类型"));
        // 1 = live-in, anything else live-out (the app reads is_home as a number)
        work.addProperty("is_home", "1".equals(request.field("is_home")) ? 1 : 2);
        if (!work.has("id")) {
            int id = Store.nextId(store.works);
            work.addProperty("id", id);
            work.addProperty("uid", Store.num(user, "id"));
            work.addProperty("status", 1);
            work.addProperty("created_at", Store.now());
            work.addProperty("phone_price", Store.str(store.settings, "phone_price"));
            store.works.put(id, work);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(Store.num(work, "id")));
        return data;
    }

    private JsonElement myWorks(Request request) throws Request.Failure {
        JsonObject user = request.user();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject work : Store.newestFirst(store.works.values())) {
            if (Store.num(work, "uid") == Store.num(user, "id")) {
                JsonObject item = card(work);
                item.addProperty("mobile", Store.str(work, "mobile"));
                items.add(item);
            }
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    /** The job and its applicants; refused ones (status 4) are left out. */
    private JsonElement myWorkInfo(Request request) throws Request.Failure {
        JsonObject work = ownWork(request.user(), request.intField("id", "工作不存在"));
        JsonObject info = new JsonObject();
        Store.copy(work, info, WORK_FIELDS);
        JsonArray nannies = new JsonArray();
        for (JsonObject application : store.applications.values()) {
            JsonObject nanny = store.users.get(Store.num(application, "nanny_uid"));
            if (Store.num(application, "work_id") == Store.num(work, "id") && nanny != null
                    && Store.num(application, "status") != 4) {
                JsonObject item = Nannies.listItem(store, nanny);
                item.addProperty("id", Store.num(application, "id"));
                item.addProperty("status", Store.num(application, "status"));
                nannies.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("nannyList", nannies);
        return data;
    }

    /** status 4 takes an open job offline, 1 puts it back online (VIP only), 3 closes it for good. */
    private JsonElement editStatus(Request request) throws Request.Failure {
        JsonObject user = request.user();
        JsonObject work = ownWork(user, request.intField("id", "工作不存在"));
        int status = request.intField("status", "状态错误");
        int current = Store.num(work, "status");
        if (status != 1 && status != 3 && status != 4) {
            throw new Request.Failure("状态错误");
        }
        if (current != 1 && current != 4) {
            throw new Request.Failure("该工作已结束");
        }
        if (status == 1 && current != 1 && !store.isVip(user)) {
            throw new Request.Failure("请先开通VIP会员");
        }
        work.addProperty("status", status);
        return null;
    }

    /**
     * status 2 confirms, 4 refuses a pending applicant of one's job.
     */
    private JsonElement answerApplication(Request request) throws Request.Failure {
        JsonObject user = request.user();
        int id = request.intField("id", "记录不存在");
        String status = request.field("status");
        if (!status.equals("2") && !status.equals("4")) {
            throw new Request.Failure("状态错误");
        }
        JsonObject application = store.applications.get(id);
        if (application == null) {
            throw new Request.Failure("记录不存在");
        }
        ownWork(user, Store.num(application, "work_id"));
        if (Store.num(application, "status") != 1) {
            throw new Request.Failure("该申请已处理");
        }
        application.addProperty("status", Integer.parseInt(status));
        return null;
    }

    // ==================== jobs for nannies ====================

    private JsonElement workList(Request request) {
        String cid = request.field("cid");
        String keyword = request.field("title");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject work : Store.newestFirst(store.works.values())) {
            String text = Store.str(work, "name") + " " + Store.str(work, "address") + " " + Store.str(work, "city")
                    + " " + Store.str(work, "service_content") + " " + store.categoryTitle(Store.num(work, "cid"));
            if (Store.num(work, "status") == 1 && (cid.isEmpty() || cid.equals("0") || cid.equals(Store.str(work, "cid")))
                    && (keyword.isEmpty() || text.contains(keyword))) {
                items.add(card(work));
            }
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonElement workInfo(Request request) throws Request.Failure {
        return detail(work(request.intField("id", "工作不存在")), request.optionalUser());
    }

    private JsonElement apply(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject work = work(request.intField("id", "工作不存在"));
        if (Store.num(work, "status") != 1) {
            throw new Request.Failure("该工作已停止招聘");
        }
        if (Store.num(work, "uid") == Store.num(nanny, "id")) {
            throw new Request.Failure("不能申请自己发布的工作");
        }
        for (JsonObject application : store.applications.values()) {
            if (Store.num(application, "work_id") == Store.num(work, "id")
                    && Store.num(application, "nanny_uid") == Store.num(nanny, "id") && Store.num(application, "status") != 4) {
                throw new Request.Failure("您已申请过该工作");
            }
        }
        JsonObject application = new JsonObject();
        int id = Store.nextId(store.applications);
        application.addProperty("id", id);
        application.addProperty("work_id", Store.num(work, "id"));
        application.addProperty("nanny_uid", Store.num(nanny, "id"));
        application.addProperty("status", 1);
        application.addProperty("created_at", Store.now());
        store.applications.put(id, application);
        return null;
    }

    private JsonObject ownApplication(JsonObject nanny, int id) throws Request.Failure {
        JsonObject application = store.applications.get(id);
        if (application == null || Store.num(application, "nanny_uid") != Store.num(nanny, "id")
                || !store.works.containsKey(Store.num(application, "work_id"))) {
            throw new Request.Failure("记录不存在");
        }
        return application;
    }

    private JsonElement myApplications(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject application : Store.newestFirst(store.applications.values())) {
            JsonObject work = store.works.get(Store.num(application, "work_id"));
            if (Store.num(application, "nanny_uid") == Store.num(nanny, "id") && work != null) {
                JsonObject item = card(work);
                item.addProperty("id", Store.num(application, "id"));
                item.addProperty("status", Store.num(application, "status"));
                item.addProperty("work_id", Store.num(work, "id"));
                item.addProperty("nanny_uid", Store.num(nanny, "id"));
                items.add(item);
            }
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonElement myApplicationInfo(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject application = ownApplication(nanny, request.intField("id", "记录不存在"));
        JsonObject info = detail(store.works.get(Store.num(application, "work_id")), nanny);
        info.addProperty("work_id", Store.num(application, "work_id"));
        info.addProperty("id", Store.num(application, "id"));
        info.addProperty("status", Store.num(application, "status"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return data;
    }

    // ==================== phones and orders ====================

    /** type 1: a nanny's phone (VIP only); type 2: a job's contact phone (when open to the user, see phoneOpen). */
    private JsonElement phone(Request request) throws Request.Failure {
        JsonObject user = request.user();
        int id = request.intField("id", "记录不存在");
        String mobile;
        if ("1".equals(request.field("type"))) {
            JsonObject nanny = store.users.get(id);
            if (nanny == null || Store.num(nanny, "identity") != 2) {
                throw new Request.Failure("阿姨不存在");
            }
            if (!store.isVip(user)) {
                throw new Request.Failure("请先开通VIP会员");
            }
            mobile = Store.str(nanny, "mobile");
        } else if ("2".equals(request.field("type"))) {
            JsonObject work = work(id);
            if (phoneOpen(work, user) != 1) {
                throw new Request.Failure("请先支付查看电话的费用");
            }
            mobile = Store.str(work, "mobile");
        } else {
            throw new Request.Failure("类型错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return data;
    }

    private JsonElement payPhone(Request request) throws Request.Failure {
        JsonObject nanny = request.nanny();
        JsonObject work = work(request.intField("work_id", "工作不存在"));
        if (phoneOpen(work, nanny) == 1) {
            throw new Request.Failure("无需支付");
        }
        String payType = request.required("pay_type", "请选择支付方式");
        return payment(createOrder(store, nanny, "phone", String.valueOf(Store.num(work, "id")),
                Store.str(work, "phone_price"), payType));
    }

    private JsonElement vipRecharge(Request request) throws Request.Failure {
        JsonObject user = request.user();
        int planId = request.intField("vip_id", "请选择会员套餐");
        String payType = request.required("pay_type", "请选择支付方式");
        for (JsonElement plan : store.vipPlans) {
            if (Store.num(plan.getAsJsonObject(), "id") == planId) {
                return payment(createOrder(store, user, "vip", String.valueOf(planId),
                        Store.str(plan.getAsJsonObject(), "money"), payType));
            }
        }
        throw new Request.Failure("会员套餐不存在");
    }

    /** A new unpaid order; it stays unpaid until completePayment. */
    static JsonObject createOrder(Store store, JsonObject user, String kind, String target, String money, String payType) {
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", store.random.nextInt(10000));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("uid", Store.num(user, "id"));
        order.addProperty("kind", kind);
        order.addProperty("target", target);
        order.addProperty("money", money);
        order.addProperty("pay_type", payType);
        order.addProperty("status", "unpaid");
        order.addProperty("created_at", Store.now());
        store.orders.put(orderId, order);
        System.out.println("[backend] order " + orderId + " (" + kind + " " + target + ", " + money + ") created, unpaid");
        return order;
    }

    /**
     * What a payment notification does: marks the unpaid order paid and applies it (vip: the VIP end date moves
     * on by the plan's days from today or from a later end date; phone: the job's phone opens to the payer, see
     * phoneOpen; listing: the nanny's is_pay becomes "1").
     */
    static void completePayment(Store store, String orderId) {
        JsonObject order = store.orders.get(orderId);
        if (order == null || !"unpaid".equals(Store.str(order, "status"))) {
            throw new IllegalStateException("no unpaid order " + orderId);
        }
        JsonObject user = store.users.get(Store.num(order, "uid"));
        String kind = Store.str(order, "kind");
        if (kind.equals("vip")) {
            for (JsonElement plan : store.vipPlans) {
                if (Store.str(plan.getAsJsonObject(), "id").equals(Store.str(order, "target"))) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar end = Calendar.getInstance();
                    if (store.isVip(user)) {
                        end.setTime(format.parse(Store.str(user, "vip_end_at"), new ParsePosition(0)));
                    }
                    end.add(Calendar.DAY_OF_MONTH, Store.num(plan.getAsJsonObject(), "days"));
                    user.addProperty("vip_end_at", format.format(end.getTime()));
                }
            }
        } else if (kind.equals("listing")) {
            user.addProperty("is_pay", "1");
        }
        order.addProperty("status", "paid");
        System.out.println("[backend] order " + orderId + " (" + kind + " " + Store.str(order, "target") + ") paid");
    }

    /** VipChargeBean: the order id and the payloads handed to the pay SDKs (no signature: it cannot be paid). */
    static JsonObject payment(JsonObject order) {
        JsonObject aliPay = new JsonObject();
        aliPay.addProperty("aliPay", "order_id=" + Store.str(order, "order_id") + "&kind=" + Store.str(order, "kind")
                + "&money=" + Store.str(order, "money") + "&status=unpaid");
        JsonObject wxPay = new JsonObject();
        wxPay.addProperty("appid", "");
        wxPay.addProperty("partnerid", "");
        wxPay.addProperty("prepayid", Store.str(order, "order_id"));
        wxPay.addProperty("noncestr", Store.str(order, "order_id"));
        wxPay.addProperty("timestamp", Store.str(order, "created_at"));
        wxPay.addProperty("package", "Sign=WXPay");
        wxPay.addProperty("sign", "");
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Store.str(order, "order_id"));
        data.add("aliPay", aliPay);
        data.add("wxPay", wxPay);
        return data;
    }
}
