/*
 * Shows a searchable, letter-indexed list of cities read from a bundled JSON file and returns the
 * city the user picks. init sets up the toolbar and the current-city label, then onInitHook builds
 * the city list, its scroll-following section header and the letter index; after that initSearch
 * attaches filtering and loadCities fills the list. That order matters because the later steps use
 * the adapter and comparator made in onInitHook. Picking a city, choosing unlimited, or tapping
 * back or the label finishes the activity, and removeHandlerMessages puts the label's city, or the
 * unlimited text, into the result intent with code 5.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.ProvinceSortModel;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.GetJsonDataUtil;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PinyinComparator2;
import com.obmetia.baseliabrary.utils.PinyinUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.LetterAdapter;
import com.obmetia.homemaking.adapter.PositionAdapter;
import com.obmetia.homemaking.bean.CitysBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.google.gson.Gson;

import app.base.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 地区选择
 */
public class PositionActivity extends BaseActivity<BasePresenter<DataCallback>, DataCallback> implements DataCallback {


    @BindView(R.id.title)
    public RelativeLayout title;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.location_tv)
    public TextView mLocationTv;
    @BindView(R.id.location_iv)
    public ImageView mLocationIv;
    @BindView(R.id.unlimited_tv)
    public TextView mUnlimitedTv;
    @BindView(R.id.country_lvcountry)
    public RecyclerView mRecyclerView;
    @BindView(R.id.show_city_tv)
    public TextView mShowCityTv;
    @BindView(R.id.input_et)
    public EditText mInputEt;
    @BindView(R.id.search_rl)
    public RelativeLayout mSearchRl;
    @BindView(R.id.show_tv)
    public TextView mShowTv;
    @BindView(R.id.show_ll)
    public LinearLayout mShowLl;
    @BindView(R.id.top_layout)
    public LinearLayout xuanfuLayout;
    @BindView(R.id.top_char)
    public TextView xuanfaText;
    @BindView(R.id.letter_rv)
    public RecyclerView letter_rv;
    @BindView(R.id.dialog)
    public TextView mDialog;

    /**
     * Created in onInitHook; loadCities sorts with it, so it must exist before the first load.
     */
    public PinyinComparator2 pinyinComparator;

    /**
     * Its data is what the list shows: either the full sorted list or the current search matches.
     */
    public PositionAdapter provinceAdapter;
    /**
     * Flat list of city names from the JSON, reused and cleared on each load.
     */
    public ArrayList<String> citysNames;

    public String searchText;

    /**
     * The full sorted list is kept apart from the adapter's list, so clearing the adapter during a
     * search never loses it.
     */
    public List<ProvinceSortModel> provinceList;
    /**
     * Scratch list for search matches, cleared on every text change.
     */
    public List<ProvinceSortModel> filteredList;

    public MyGridLayoutManager gridLayoutManager;

    public int cityType; // -1 读取已保存的城市，1 使用传入的城市


    /**
     * Must run after provinceAdapter exists; provinceList and filteredList are assigned in init
     * right after this call, before any text can be typed.
     */
    private void initSearch() {

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are removed from the query, so typing "a b" searches for "ab"; an
                    // empty result restores the whole provinceList.
                    searchText = s.toString().replace(" ", "");
                    filteredList.clear();
                    if (StringUtil.isEmpty(searchText)) {
                        provinceAdapter.getData().clear();
                        provinceAdapter.addData(provinceList);
                    } else {
                        String cityName;
                        for (int i = 0; i < provinceList.size(); i++) {
                            cityName = provinceList.get(i).getName();
                            // A plain substring test on the shown name, not on its pinyin; matches
                            // keep the sorted order of provinceList.
                            if (cityName.contains(searchText)) {
                                filteredList.add(provinceList.get(i));
                            }
                        }
                        provinceAdapter.getData().clear();
                        provinceAdapter.addData(filteredList);
                    }
                } catch (Exception e) {
                    // Any exception is logged; if it comes during the scan, the adapter keeps its
                    // previous data because it is cleared only after the loop.
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Reads citys.json through GetJsonDataUtil, flattens every province's cities into citysNames,
     * turns them into sort models, sorts them and hands them to the adapter. If the JSON does not
     * parse to an object, it returns early and both lists stay as they were.
     */
    public void loadCities() {
        // 获取全国所有省
        GetJsonDataUtil util = new GetJsonDataUtil();
        String json = util.getJson(context, "citys.json");
        Gson gson = new Gson();
        CitysBean citysBeans = gson.fromJson(json, CitysBean.class);
        if (citysBeans == null) return;
        List<CitysBean.ProvincesBean> provinces = citysBeans.getProvinces();
        if (citysNames == null) citysNames = new ArrayList<>();
        else citysNames.clear();
        Map<String, String> letters = new HashMap<>();
        for (CitysBean.ProvincesBean x : provinces) {
            for (CitysBean.ProvincesBean.Citys y : x.getCitys()) {
                String name = y.getCitysName();
                // A trailing 市 is cut, so such a name is stored, searched and shown without that
                // last character.
                if (name.endsWith("市")) {
                    name = name.substring(0, name.length() - 1);
                }
                citysNames.add(name);
                // A letter given in the JSON replaces the pinyin-derived one below; if two cities
                // share a name, the letter read last wins.
                if (y.getLetter() != null) letters.put(name, y.getLetter());
            }
        }
        List<ProvinceSortModel> data = toSortModels(citysNames);
        for (ProvinceSortModel model : data) {
            if (letters.containsKey(model.getName())) model.setSortLetters(letters.get(model.getName()));
        }
        Collections.sort(data, pinyinComparator);
        provinceList.clear();
        // provinceList gets its own copy of the elements, while the adapter receives data itself.
        provinceList.addAll(data);
        provinceAdapter.setNewData(data);// 数据和UI绑定

    }

    /**
     * Builds one model per name, with a sort letter taken from the first character of its pinyin
     * in upper case: pinyin starting with "b" gives "B", and a first character that is not a
     * letter gives "#". An exception, such as an empty pinyin making substring fail, ends the
     * loop, so the result holds only the names converted before it.
     */
    private List<ProvinceSortModel> toSortModels(List<String> citisNames) {
        List<ProvinceSortModel> provinceSortModelList = new ArrayList<>();
        try {
            ProvinceSortModel sortModel;
            for (int i = 0; i < citisNames.size(); i++) {
                String cityName = MyUtil.isNotEmptyString(citisNames.get(i));
                sortModel = new ProvinceSortModel();
                sortModel.setName(cityName);
                String pingyin = PinyinUtils.getPingYin(cityName);
                String firstLetter = pingyin.substring(0, 1).toUpperCase(); //转大写
                if (firstLetter.matches("[A-Z]")) {
                    sortModel.setSortLetters(firstLetter.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                provinceSortModelList.add(sortModel);
            }

        } catch (Exception e) {
            MyApplication.logError(e);

        }
        return provinceSortModelList;
    }

    /**
     * Set by the scroll listener on each event and compared only within that same event.
     */
    public int lastVisiblePosition;
    public boolean itemClicked;


    /**
     * The order below matters: onInitHook must create the adapter and comparator before initSearch
     * and loadCities use them.
     */
    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(R.drawable.icon_back_b);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.black));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarTitle.setText(getString(R.string.position_title));

        pendingCount = 0;
        Intent intent = getIntent();
        // A missing "type" extra gives -1, the saved-city mode; any value other than -1 or 1
        // leaves the label unset.
        cityType = intent.getIntExtra("type", -1);
        if (cityType == -1) {
            // Reads the "City" key from the "user" preferences.
            String city = PreferencesUtil.readPreferences(context, "user", "City");
            mShowCityTv.setText(MyUtil.isNotEmptyString(city));
        } else if (cityType == 1) {
            String city = intent.getStringExtra("city");
            mShowCityTv.setText(MyUtil.isNotEmptyString(city));

        }

        onInitHook();
        initSearch();
        provinceList = new ArrayList<>();
        filteredList = new ArrayList<>();
        loadCities();
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * Builds the result returned to the caller: by default the label's text, which an item click
     * or a located city has already set. With unlimited chosen and cityType 1, the result becomes
     * the unlimited string and nothing is saved; in every other mode the unlimited string is saved
     * through saveCity, while the result still carries the label text.
     */
    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        String city = mShowCityTv.getText().toString();
        if (cityType == 1) {
            if (unlimitedSelected) {
                city = getString(R.string.unlimited);
            }

        } else {
            if (unlimitedSelected)
                saveCity(getString(R.string.unlimited));
        }
        Intent intent = getIntent();
        // The launching intent is reused, so its own extras, such as type, go back together with
        // the result.
        intent.putExtra("city", city);
        setResult(5, intent);
    }


    @OnClick({R.id.back_img, R.id.show_city_tv, R.id.location_tv, R.id.location_iv, R.id.unlimited_tv})
    public void onClick(View view) {
        // Repeat taps reported by NoDoubleClickUtils are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.show_city_tv:
                finishActivity();
                break;
            case R.id.location_tv:
            case R.id.location_iv:
                startLocate();
                break;
            case R.id.unlimited_tv:
                // The flag is set before finishing so the result step can read it.
                unlimitedSelected = true;
                finishActivity();
                break;

        }
    }

    /**
     * Set only by the unlimited item and read when the result is built.
     */
    public boolean unlimitedSelected;
    /**
     * Reset to 0 in init.
     */
    public int pendingCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        // Binding right after setContentView fills the @BindView fields that init and onInitHook
        // rely on.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public LetterAdapter letterAdapter;

    @Override
    public void onInitHook() {
        provinceAdapter = new PositionAdapter(R.layout.province_item_layout);
        gridLayoutManager = new MyGridLayoutManager(context, 1, 1, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(provinceAdapter);
        getLifecycle().addObserver(provinceAdapter);
        pinyinComparator = new PinyinComparator2();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    RecyclerView.LayoutManager mm = recyclerView.getLayoutManager();
                    if (mm instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mm;
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();//最后一项的位置
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();//第一项的位置
                        if (provinceAdapter.getData().size() == 0) return;
                        // The section is handled as a character code: the header shows it cast to
                        // char, and currentSection + 1 is the next code.
                        int currentSection = provinceAdapter.getSectionForPosition(firstVisibleItemPosition);
                        int nextSection = provinceAdapter.getPositionForSection(currentSection + 1);
                        // When more than one item is visible, the header goes back to its normal
                        // place and its letter is updated.
                        if (firstVisibleItemPosition != lastVisiblePosition) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) xuanfuLayout.getLayoutParams();
                            params.topMargin = 0;
                            xuanfuLayout.setLayoutParams(params);
                            xuanfaText.setText(String.valueOf((char) currentSection));
                        }
                        // If the next section starts right below the first visible item, the
                        // header is pushed up by the overlap. With a 60 px header and the first
                        // child's bottom at 40 px, topMargin becomes -20, so the header's bottom
                        // meets that child's bottom; once the bottom reaches the header height,
                        // the margin returns to 0.
                        if (nextSection == firstVisibleItemPosition + 1) {
                            View childView = recyclerView.getChildAt(0);
                            if (childView != null) {
                                int xuanfuHeight = xuanfuLayout.getHeight();
                                int bottom = childView.getBottom();
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) xuanfuLayout.getLayoutParams();
                                if (bottom < xuanfuHeight) {
                                    params.topMargin = (int) (bottom - xuanfuHeight);
                                    xuanfuLayout.setLayoutParams(params);
                                } else {
                                    // Params are set only when the margin really changes, since
                                    // setLayoutParams requests a new layout on every call.
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        xuanfuLayout.setLayoutParams(params);

                                    }
                                }

                            }

                        }
                        lastVisiblePosition = firstVisibleItemPosition;
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

        });


        // Picking a city marks it selected, shows it on the label, saves it through saveCity and
        // finishes, so the result built from the label carries this name.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    itemClicked = true;
                    final String cityName = provinceAdapter.getData().get(position).getName();// 获取城市名称
                    provinceAdapter.setSelectedPosition(position);// 设置当前选择的 Position
                    mShowCityTv.setText(cityName);
                    saveCity(cityName);
                    finishActivity();
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }
        });


        letterAdapter = new LetterAdapter(R.layout.letter_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(letter_rv.getContext(), LinearLayoutManager.VERTICAL, false);
        letter_rv.setLayoutManager(layoutManager);
        letter_rv.setAdapter(letterAdapter);

        // A fixed index of 22 letters; items whose sort letter is "#" or a letter not listed here
        // have no entry and are reached only by scrolling.
        String s = "A B C D E F G H J K L M N P Q R S T W X Y Z";
        List<String> strings = Arrays.asList(s.split(" "));
        letterAdapter.setNewData(strings);
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String title = letterAdapter.getData().get(position);
                List<ProvinceSortModel> data = provinceAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Scrolls the first item with the tapped letter to the top; a letter with no
                    // cities does nothing.
                    if (title.equals(data.get(i).getSortLetters())) {
                        gridLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onPauseHook() throws Exception {
        super.onPauseHook();

    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();

    }


    @Override
    public void showCity(String city) {
        super.showCity(city);
        // The located city replaces the label and so becomes the returned city.
        mShowCityTv.setText(city);
    }

    @Override
    public void onFailureWithCode(String objTag, String code) {
        // Counts down on each failure but stops at zero, so more failures than the count never
        // make it negative.
        if (pendingCount != 0) {
            pendingCount--;

        }

    }


}
