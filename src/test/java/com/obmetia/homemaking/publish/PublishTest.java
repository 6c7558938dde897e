/*
 * Covers publishing and editing a job from the customer's side: the VIP gate in the Mine tab, the
 * form's required fields and defaults, the expert category's due date, a commit before categories
 * arrive, and re-saving existing jobs. Tests drive PublishActivity through its fields and pickers,
 * wait on values the activity fills in (classifyList, provinceList, publishedOrderId), then open
 * the job with Screens.openedDetail and check how OrderDetailActivity shows what was sent.
 * publishedTab and orderFragment are shared with OrderTest through static imports. The zh-rCN
 * qualifier makes the app load its Chinese resources, which the literal strings in the assertions
 * match.
 */
package com.obmetia.homemaking.publish;

import static com.obmetia.homemaking.publish.Screens.openedDetail;
import static com.obmetia.homemaking.publish.Screens.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.OrderActivity;
import com.obmetia.homemaking.activity.OrderDetailActivity;
import com.obmetia.homemaking.activity.PublishActivity;
import com.obmetia.homemaking.activity.VipActivity;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.fragment.OrderFragment;
import com.obmetia.homemaking.fragment.OrderPublishForCustomerFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@Config(qualifiers = "zh-rCN")
public class PublishTest extends AppTestBase {

    /** "Publish" in the Mine tab sends a customer without VIP to the VIP page; with VIP the form publishes and opens the job. */
    @Test
    public void publishIsForVipThenTheFormPublishesAndOpensTheJob() throws Exception {
        MainActivity main = mainAs("13800000001", "customer123");
        click(main, R.id.me_rb);
        RecyclerView items = main.findViewById(R.id.mine_item_about_rv);
        // Row 1 of the Mine list is the publish entry, so the list must hold more than one row
        // before it is clicked.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1);
        clickRow(items, 1);
        // Without VIP the publish entry starts VipActivity instead of the form.
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        buyVip();
        VipActivity vip = launch(VipActivity.class);
        waitUntil(vip::isVip);
        vip.finish();
        clickRow(items, 1);
        // With VIP the same row now opens PublishActivity.
        PublishActivity publish = (PublishActivity) next(main);

        RecyclerView categories = publish.findViewById(R.id.recyclerView);
        // All five categories and the provinces must be loaded before a category row or the city
        // picker can be used.
        waitUntil(() -> categories.getAdapter().getItemCount() == 5 && !publish.provinceList.isEmpty());
        clickRow(categories, 2);
        // The phone field is prefilled with the logged-in number.
        assertEquals("13800000001", text(publish, R.id.phone_et));
        type(publish, R.id.name_et, "李女士");
        click(publish, R.id.city_et);
        // Confirming without scrolling accepts the picker's current first city.
        confirmPicker();
        type(publish, R.id.address_et, "海淀区中关村");
        type(publish, R.id.area_et, "100");
        type(publish, R.id.family_et, "3");
        click(publish, R.id.home_et);
        // Wheel value 1 is live-out, which is why a service time is asked for next.
        wheel().setValue(1);
        confirmPicker();
        click(publish, R.id.serveTime_et);
        // The time dialog is accepted with its defaults, which the detail shows as 08:00 - 18:00.
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        click(publish, R.id.restTime_et);
        // Rest wheel index 3 shows as 4天 in the detail, one more than the index.
        wheel().setValue(3);
        confirmPicker();
        type(publish, R.id.serveContent_et, "照看两岁宝宝");
        click(publish, R.id.commit_tv);
        // The success panel becoming visible is the sign the publish request was accepted.
        waitUntil(() -> publish.findViewById(R.id.commitSuccess_ll).getVisibility() == View.VISIBLE);

        click(publish, R.id.order_tv);
        OrderDetailActivity detail = openedDetail(publish);
        assertEquals("李女士", text(detail, R.id.name_tv));
        // The detail adds the units itself: 100 becomes 100平方米 and 3 becomes 3人.
        assertEquals("100平方米", text(detail, R.id.area_tv));
        assertEquals("3人", text(detail, R.id.number_tv));
        assertEquals("08:00 - 18:00", text(detail, R.id.serveTime_tv));
        assertEquals("4天", text(detail, R.id.restTime_tv));
        assertEquals("照看两岁宝宝", text(detail, R.id.serveContent_tv));
    }

    /**
     * Rules: name, phone, city, address and service content are required, checked in that order; an empty
     * area, family size and rest go as the default marker without their units, and live-in stands for the time.
     */
    @Test
    public void theFormRequiresItsFieldsInOrderAndDefaultsTheRest() throws Exception {
        loginAs("13800000006", "customer456");
        buyVip();
        PublishActivity publish = launch(PublishActivity.class);
        waitUntil(() -> publish.classifyList != null && !publish.provinceList.isEmpty());
        // The prefilled phone is cleared so the phone check can be reached second, after the name.
        type(publish, R.id.phone_et, "");
        click(publish, R.id.commit_tv);
        assertEquals("请输入姓名", lastToast());
        type(publish, R.id.name_et, "王先生");
        click(publish, R.id.commit_tv);
        assertEquals("请输入联系电话", lastToast());
        type(publish, R.id.phone_et, "13800000006");
        click(publish, R.id.commit_tv);
        assertEquals("请选择所在城市", lastToast());
        click(publish, R.id.city_et);
        confirmPicker();
        click(publish, R.id.commit_tv);
        assertEquals("请输入详细地址", lastToast());
        type(publish, R.id.address_et, "徐汇区田林街道");
        click(publish, R.id.commit_tv);
        assertEquals("请输入服务内容", lastToast());
        type(publish, R.id.serveContent_et, "做饭保洁");
        click(publish, R.id.commit_tv);
        // Area, family size, rest and live-in are left untouched; a set publishedOrderId means the
        // job was saved.
        waitUntil(() -> publish.publishedOrderId != null);

        click(publish, R.id.order_tv);
        OrderDetailActivity detail = openedDetail(publish);
        // Each empty optional field shows as 暂无, and the untouched live-in choice shows as 住家 in
        // the time slot.
        assertEquals("暂无", text(detail, R.id.area_tv));
        assertEquals("暂无", text(detail, R.id.number_tv));
        assertEquals("暂无", text(detail, R.id.restTime_tv));
        assertEquals("住家", text(detail, R.id.serveTime_tv));
    }

    /** Error path: committing the filled form before the categories have arrived sends nothing and fetches them again. */
    @Test
    public void committingWithoutTheCategoriesFetchesThemInsteadOfSending() throws Exception {
        // The backend is stopped before launch so the categories request fails; provinces still
        // load without it.
        backend.stop();
        PublishActivity publish = launch(PublishActivity.class);
        waitUntil(() -> !publish.provinceList.isEmpty());
        fillRequiredFields(publish, "做饭保洁");
        // Restarted on the port from the backend.port system property, defaulting to 8080, before
        // the commit.
        backend = Backend.start(Integer.getInteger("backend.port", 8080));
        click(publish, R.id.commit_tv);
        // The commit fetches the categories again rather than publishing: classifyList fills in
        // while publishedOrderId stays null.
        waitUntil(() -> publish.classifyList != null);
        assertEquals(null, publish.publishedOrderId);
    }

    /** Fills the form's required fields: name, phone, the picker's first city, address and service content. */
    private static void fillRequiredFields(PublishActivity publish, String content) {
        type(publish, R.id.name_et, "王先生");
        type(publish, R.id.phone_et, "13800000006");
        click(publish, R.id.city_et);
        confirmPicker();
        type(publish, R.id.address_et, "徐汇区田林街道");
        type(publish, R.id.serveContent_et, content);
    }

    /** Rules: the expert category (id 2) asks for a due date in place of live-in or live-out, and the job keeps that date. */
    @Test
    public void theExpertCategoryAsksForADueDateInsteadOfLiveIn() throws Exception {
        loginAs("13800000006", "customer456");
        buyVip();
        PublishActivity publish = launch(PublishActivity.class);
        RecyclerView categories = publish.findViewById(R.id.recyclerView);
        waitUntil(() -> categories.getAdapter().getItemCount() == 5 && !publish.provinceList.isEmpty());
        // Row 1 is the expert category; choosing it hides the live-in row and relabels the time
        // field 预产期.
        clickRow(categories, 1);
        assertEquals(View.GONE, publish.findViewById(R.id.home_ll).getVisibility());
        assertEquals("预产期", text(publish, R.id.serveTime_tv));
        click(publish, R.id.serveTime_et);
        confirmPicker();
        // The date picker, confirmed untouched, gives today's date, formatted here as yyyy-MM-dd
        // to compare.
        String dueDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(dueDate, text(publish, R.id.serveTime_et));
        fillRequiredFields(publish, "月嫂服务");
        click(publish, R.id.commit_tv);
        waitUntil(() -> publish.publishedOrderId != null);

        click(publish, R.id.order_tv);
        OrderDetailActivity detail = openedDetail(publish);
        // The detail shows the due date in the service-time slot.
        assertEquals(dueDate, text(detail, R.id.serveTime_tv));
    }

    /**
     * Editing: a job opened from its row in my orders shows its values without their units and its category,
     * and saving it as live-out with no time keeps one unit each and the default time; a job of another category
     * than the first keeps it when saved without picking one.
     */
    @Test
    public void editingAJobShowsItsValuesAndSavesThemWithoutDoublingUnits() throws Exception {
        loginAs("13800000001", "customer123");
        OrderActivity orders = launch(OrderActivity.class);
        OrderPublishForCustomerFragment tab = publishedTab(orders);
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        // Editing job 1 from its row opens PublishActivity filled with the job's values.
        clickInRow(tab.mRecyclerView, rowOf(tab.adapter.getData(), CustomerPublishBean.ListBean::getId, 1), R.id.edit_tv);
        PublishActivity publish = (PublishActivity) next(orders);
        // Waits until both the categories and the job's name have arrived, since the form is
        // filled by separate replies.
        waitUntil(() -> publish.classifyList != null && text(publish, R.id.name_et).length() > 0);
        // Job 1 is of the first category, which is shown selected.
        assertTrue(publish.categoriesList.get(0).isSelect());
        // Stored values are shown without their units: 120 rather than 120平方米, and 4 for both
        // family size and rest.
        assertEquals("120", text(publish, R.id.area_et));
        assertEquals("4", text(publish, R.id.family_et));
        assertEquals("4", text(publish, R.id.restTime_et));
        assertEquals("住家", text(publish, R.id.home_et));
        click(publish, R.id.home_et);
        // Switching to live-out without picking a time.
        wheel().setValue(1);
        confirmPicker();
        click(publish, R.id.commit_tv);
        waitUntil(() -> publish.publishedOrderId != null);

        click(publish, R.id.order_tv);
        OrderDetailActivity detail = openedDetail(publish);
        // After saving, each value carries its unit once and the missing time shows as 暂无.
        assertEquals("120平方米", text(detail, R.id.area_tv));
        assertEquals("4人", text(detail, R.id.number_tv));
        assertEquals("4天", text(detail, R.id.restTime_tv));
        assertEquals("暂无", text(detail, R.id.serveTime_tv));

        // Job 2 is saved without touching the category.
        clickInRow(tab.mRecyclerView, rowOf(tab.adapter.getData(), CustomerPublishBean.ListBean::getId, 2), R.id.edit_tv);
        PublishActivity other = (PublishActivity) next(orders);
        waitUntil(() -> other.classifyList != null && text(other, R.id.name_et).length() > 0);
        click(other, R.id.commit_tv);
        waitUntil(() -> other.publishedOrderId != null);
        // Reads job 2 back from the server with the stored authorization; its cid is still 4, not
        // the first category.
        JsonObject saved = post("user/myWorkInfo", MyApplication.getAuthorization(), "id=2").getAsJsonObject("data");
        assertEquals(4, saved.getAsJsonObject("info").get("cid").getAsInt());
    }

    /** The "published" page of my orders. */
    static OrderPublishForCustomerFragment publishedTab(OrderActivity orders) {
        // Tab 0 of the order fragment is the published tab, tab 1 the applied tab.
        return (OrderPublishForCustomerFragment) orderFragment(orders).fragments.get(0);
    }

    static OrderFragment orderFragment(OrderActivity orders) {
        // Runs idlePastClickGuard first, as confirmDialog does after a click, then takes the
        // activity's first support fragment as the OrderFragment holding the tabs.
        idlePastClickGuard();
        return (OrderFragment) orders.getSupportFragmentManager().getFragments().get(0);
    }
}
