package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's own backend server: categories, VIP plans, static pages, news,
 * the home page, image upload (kept in a temp directory, served back under /upload/) and the Qiniu token.
 */
final class Catalog {

    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("base/nannycategory", request -> list(store.categories));
        routes.put("base/viprechargedata", this::vipPlans);
        routes.put("base/pagecontent", this::pageContent);
        routes.put("base/uploadimg", this::uploadImage);
        routes.put("base/qiniutoken", this::qiniuToken);
        routes.put("index/indexdata", this::home);
        routes.put("index/newslist", this::newsList);
        routes.put("index/newsinfo", this::newsInfo);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items.deepCopy());
        return data;
    }

    private JsonElement vipPlans(Request request) {
        JsonArray plans = new JsonArray();
        for (JsonElement plan : store.vipPlans) {
            JsonObject item = new JsonObject();
            Store.copy(plan.getAsJsonObject(), item, "id", "title", "money");
            plans.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", plans);
        return data;
    }

    /** Static pages by type (1 user agreement, 2 privacy, 3 VIP description, 4 salary guide, 5 recharge agreement). */
    private JsonElement pageContent(Request request) throws Request.Failure {
        String type = request.required("type", "缺少页面类型");
        JsonObject data = new JsonObject();
        data.addProperty("info", store.pages.has(type) ? Store.str(store.pages, type) : "");
        return data;
    }

    private JsonElement uploadImage(Request request) throws Request.Failure {
        JsonObject user = request.user();
        Request.Upload image = request.files.get("image");
        if (image == null || image.bytes.length == 0) {
            throw new Request.Failure("请选择图片");
        }
        String prefix = Backend.safeName(request.field("type").isEmpty() ? "img" : request.field("type"));
        String name = store.nextFileName(prefix + "_" + Store.num(user, "id"), Store.extension(image.fileName));
        try {
            Files.write(store.fileDir.resolve(name), image.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", store.url("upload/" + name));
        return data;
    }

    /** An upload token for the Qiniu stand-in, a fresh key, and the base URL files are served under. */
    private JsonElement qiniuToken(Request request) throws Request.Failure {
        JsonObject user = request.user();
        String token = store.newToken();
        store.qiniuTokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("uptoken", token);
        data.addProperty("key", "video/" + store.nextFileName(String.valueOf(Store.num(user, "id")), ".mp4"));
        data.addProperty("url", store.url("qiniu"));
        return data;
    }

    /** Banner, nannies of the city in the city header, latest news, and the latest deals (accepted requests/applications). */
    private JsonElement home(Request request) {
        JsonObject data = new JsonObject();
        data.add("banner", store.urls(store.banner));
        JsonArray nannies = new JsonArray();
        for (JsonObject nanny : Nannies.find(store, request.city, "", "")) {
            if (nannies.size() < Store.num(store.settings, "home_nannies")) {
                nannies.add(Nannies.listItem(store, nanny));
            }
        }
        data.add("nannyList", nannies);
        JsonArray newsList = new JsonArray();
        for (JsonElement news : store.news) {
            if (newsList.size() < Store.num(store.settings, "home_news")) {
                newsList.add(newsItem(news.getAsJsonObject()));
            }
        }
        data.add("newsList", newsList);
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject interview : store.interviews.values()) {
            if (Store.num(interview, "status") == 2 || Store.num(interview, "status") == 3) {
                deals.add(deal(interview, Store.num(interview, "uid")));
            }
        }
        for (JsonObject application : store.applications.values()) {
            JsonObject work = store.works.get(Store.num(application, "work_id"));
            if (work != null && (Store.num(application, "status") == 2 || Store.num(application, "status") == 3)) {
                deals.add(deal(application, Store.num(work, "uid")));
            }
        }
        deals.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray cooperation = new JsonArray();
        for (JsonObject deal : deals) {
            deal.addProperty("id", cooperation.size() + 1);
            cooperation.add(deal);
        }
        data.add("cooperation", cooperation);
        return data;
    }

    private JsonObject deal(JsonObject record, int customerId) {
        JsonObject customer = store.users.get(customerId);
        JsonObject nanny = store.users.get(Store.num(record, "nanny_uid"));
        JsonObject deal = new JsonObject();
        deal.addProperty("uid", customerId);
        deal.addProperty("name", customer == null ? "" : Store.str(customer, "name"));
        deal.addProperty("nanny_uid", Store.num(record, "nanny_uid"));
        deal.addProperty("nanny_name", nanny == null ? "" : Store.str(nanny, "name"));
        deal.addProperty("created_at", record.get("created_at").getAsLong());
        return deal;
    }

    private JsonObject newsItem(JsonObject news) {
        JsonObject item = news.deepCopy();
        item.addProperty("thumb", store.url(Store.str(news, "thumb")));
        return item;
    }

    private JsonElement newsList(Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement news : store.news) {
            items.add(newsItem(news.getAsJsonObject()));
        }
        return Store.page(items, request.page(), request.pageSize());
    }

    private JsonElement newsInfo(Request request) throws Request.Failure {
        int id = request.intField("id", "新闻不存在");
        for (JsonElement news : store.news) {
            if (Store.num(news.getAsJsonObject(), "id") == id) {
                return newsItem(news.getAsJsonObject());
            }
        }
        throw new Request.Failure("新闻不存在");
    }
}
