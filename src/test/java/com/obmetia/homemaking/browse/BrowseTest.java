/*
 * Covers choosing the home city, the news list and the nanny lists. The city travels through the
 * "City" entry of the user preferences. The position screen writes it, and the home screen reloads
 * its recommended nannies from it when brought back to the foreground; openHome keeps the
 * ActivityController so tests can do that. Results are compared as ordered lists of nanny uids
 * built by uids. The located city comes from a JVM-wide system property, which is cleared in a
 * finally block.
 */
package com.obmetia.homemaking.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;


import com.obmetia.baseliabrary.bean.ProvinceSortModel;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.activity.NewsActivity;
import com.obmetia.homemaking.activity.NewsDetailActivity;
import com.obmetia.homemaking.activity.PositionActivity;
import com.obmetia.homemaking.activity.SearchActivity;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.fragment.HomeFragment;
import com.obmetia.homemaking.fragment.SeekFragment;
import com.obmetia.homemaking.fragment.SeekListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Setting the city, the news, finding nannies. */
public class BrowseTest extends AppTestBase {

    @Test
    public void cityPickedFromTheListReloadsHomeWithIt() {
        // Written before the main screen starts, so the first home load already asks for this city
        // and gets uids 2 and 3.
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "City", "北京");
        ActivityController<MainActivity> home = openHome();
        MainActivity main = home.get();
        assertEquals(List.of(2, 3), recommended(main));

        click(main, R.id.position_ll);
        PositionActivity position = (PositionActivity) next(main);
        // Cities are grouped under initial letters. letterOf returns null for a city that is
        // missing, which fails this check.
        assertEquals("C", letterOf(position, "长沙"));
        // Typing one character filters the list down to the single matching city.
        type(position, R.id.input_et, "上");
        assertEquals("上海", position.provinceAdapter.getData().get(0).getName());
        assertEquals(1, position.provinceAdapter.getData().size());
        clickRow(position.findViewById(R.id.country_lvcountry), 0);
        // Picking a row saves the city and closes the position screen.
        assertTrue(position.isFinishing());

        // Home reloads only on returning to the foreground, so the test replays the lifecycle from
        // pause through resume.
        home.pause().stop().restart().start().resume();
        waitUntil(() -> recommended(main).equals(List.of(4, 5)));
        assertEquals("上海", label(main));

        // "unlimited" leaves the city out of the requests: nannies of every city
        click(main, R.id.position_ll);
        position = (PositionActivity) next(main);
        click(position, R.id.unlimited_tv);
        home.pause().stop().restart().start().resume();
        // With no city filter the list is the union of both cities' nannies, in uid order 2, 3, 4,
        // 5.
        waitUntil(() -> recommended(main).equals(List.of(2, 3, 4, 5)));
        assertEquals("不限", label(main));
    }

    @Test
    public void locatedCityIsSavedWithoutItsSuffix() {
        System.setProperty("homemaking.location.city", "广州市");
        try {
            PositionActivity position = launch(PositionActivity.class);
            for (ProvinceSortModel city : position.provinceAdapter.getData()) {
                // Every list name must already lack the 市 suffix, so the stripped located city can
                // match an entry.
                assertTrue(!city.getName().endsWith("市"));
            }
            click(position, R.id.location_tv);
            // The permissions are granted in the shadow application first, so later permission
            // checks pass. Then the callback is called directly with request code 0 and two
            // grants; the results array must be as long as locationPermissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(position.locationPermissions);
            position.onRequestPermissionsResult(0, position.locationPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The located 广州市 is shown and saved without its suffix, as 广州.
            waitUntil(() -> "广州".equals(((TextView) position.findViewById(R.id.show_city_tv)).getText().toString()));
            assertEquals("广州", PreferencesUtil.readPreferences(position, "user", "City"));
        } finally {
            // Cleared even when an assertion fails, because the property is JVM-wide.
            System.clearProperty("homemaking.location.city");
        }
    }

    @Test
    public void newsPagesToTheLastPageAndOpensOne() {
        MainActivity main = openHome().get();
        HomeFragment homeFragment = main.homeFragment;
        // The hot_tv link in the home header opens the news list.
        homeFragment.headerView.findViewById(R.id.hot_tv).performClick();
        NewsActivity news = (NewsActivity) next(main);
        waitUntil(() -> news.newsAdapter.getData().size() == 4);

        // the only page is the last: loading more keeps the four and asks for page 2 again next time
        news.mRefreshLayout.autoLoadMore();
        // Both conditions are needed: loading has stopped and the page counter has not moved past
        // 1.
        waitUntil(() -> !news.mRefreshLayout.isLoading() && news.pageIndex == 1);
        assertEquals(4, news.newsAdapter.getData().size());
        news.mRefreshLayout.autoRefresh();
        waitUntil(() -> !news.mRefreshLayout.isRefreshing());
        // A refresh reloads the same single page, so the count is still four.
        assertEquals(4, news.newsAdapter.getData().size());

        clickRow(news.mRecyclerView, 1);
        NewsDetailActivity detail = (NewsDetailActivity) next(news);
        String title = news.newsAdapter.getData().get(1).getTitle();
        // The detail screen fills its title asynchronously. Waiting for the title of row 1 proves
        // that the tapped item opened.
        waitUntil(() -> title.equals(detail.mTitleTv.getText().toString()));
        assertTrue(shadowOf(detail.mMeetingDetailLl).getLastLoadDataWithBaseURL().data.length() > 0);
    }

    @Test
    public void nanniesByCategoryCityAndKeyword() {
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "City", "北京");
        MainActivity main = mainAs("13800000006", "customer456");
        ((RadioButton) main.findViewById(R.id.babySitter_rb)).performClick();
        SeekFragment seek = main.seekFragment;
        // There are five category pages. A non-null nannyList on the first page means its request
        // has been answered.
        waitUntil(() -> seek.fragments != null && seek.fragments.size() == 5
                && ((SeekListFragment) seek.fragments.get(0)).nannyList != null);
        // category 1 in 北京: 李阿姨 only (陈阿姨 works in 上海); names masked without VIP
        SeekListFragment first = (SeekListFragment) seek.fragments.get(0);
        assertEquals(List.of(2), uids(first.adapter.getData()));
        assertEquals("李**", text(row(first.mRecyclerView, 0), R.id.title_tv));

        // seek.mRecyclerView is the category strip: row 1 selects the second category, whose list
        // holds only uid 3.
        clickRow(seek.mRecyclerView, 1);
        SeekListFragment second = (SeekListFragment) seek.fragments.get(1);
        waitUntil(() -> second.nannyList != null);
        assertEquals(List.of(3), uids(second.adapter.getData()));

        clickRow(first.mRecyclerView, 0);
        assertEquals(NannyDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.search_tv);
        SearchActivity search = (SearchActivity) next(main);
        SeekFragment searchSeek = (SeekFragment) search.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> searchSeek.fragments != null && searchSeek.fragments.size() == 5);
        settle();
        EditText input = search.findViewById(R.id.input_et);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box only shows a prompt and sends nothing.
        assertEquals("请输入内容", lastToast());
        input.setText("四川");
        // The keyword refills the first category page of the search screen, which then holds uid
        // 2.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SeekListFragment found = (SeekListFragment) searchSeek.fragments.get(0);
        waitUntil(() -> found.nannyList != null);
        assertEquals(List.of(2), uids(found.adapter.getData()));
    }

    /**
     * Uses an ActivityController instead of launch so tests can step the lifecycle later. Returns
     * once the privacy guide is accepted and home has both its adapter and its data.
     */
    private ActivityController<MainActivity> openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        acceptPrivacy();
        waitUntil(() -> controller.get().homeFragment != null && controller.get().homeFragment.nannyAdapter != null
                && controller.get().homeFragment.homeBean != null);
        return controller;
    }

    private static List<Integer> recommended(MainActivity main) {
        return uids(main.homeFragment.nannyAdapter.getData());
    }

    /**
     * Keeps the adapter's order, so the comparisons check order as well as membership.
     */
    private static List<Integer> uids(List<NannyListBean.ListBean> nannies) {
        List<Integer> uids = new ArrayList<>();
        for (NannyListBean.ListBean nanny : nannies) {
            uids.add(nanny.getUid());
        }
        return uids;
    }

    private static String label(MainActivity main) {
        return ((TextView) main.findViewById(R.id.position_tv)).getText().toString();
    }

    /**
     * Returns null when no entry has exactly that name.
     */
    private static String letterOf(PositionActivity position, String city) {
        for (ProvinceSortModel model : position.provinceAdapter.getData()) {
            if (model.getName().equals(city)) return model.getSortLetters();
        }
        return null;
    }
}
