package com.obmetia.baseliabrary.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.quick.adapter.holder.QuickViewHolder;

/**
 * The adapter binds its data under a header, reports clicks by data position (header not
 * counted), gives header and empty view a full grid row, and shows only the empty view when the
 * data is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseQuickAdapterTest {

    static class NameAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
        final List<Integer> boundPositions = new ArrayList<>();

        NameAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        public void convert(QuickViewHolder helper, String item, int position) {
            boundPositions.add(position);
            helper.setText(android.R.id.text1, item);
            helper.addOnClickListener(android.R.id.text1);
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    private NameAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new MyGridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(1000, 3000));
        adapter = new NameAdapter();
        adapter.bindToRecyclerView(recyclerView);
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 3000);
    }

    @Test
    public void bindsDataUnderTheHeaderAndReportsDataPositions() {
        TextView header = new TextView(activity);
        header.setText("header");
        adapter.addHeaderView(header);
        adapter.setNewData(new ArrayList<>(Arrays.asList("张三", "李四", "王五")));
        final List<Integer> clicked = new ArrayList<>();
        final List<Integer> childClicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));
        adapter.setOnItemChildClickListener((a, view, position) -> childClicked.add(position));
        layout();

        assertEquals(4, adapter.getItemCount());
        assertEquals(Arrays.asList(0, 1, 2), adapter.boundPositions);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(1));

        RecyclerView.ViewHolder second = recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("李四", ((TextView) second.itemView.findViewById(android.R.id.text1)).getText().toString());
        second.itemView.findViewById(android.R.id.text1).performClick();
        assertEquals(Arrays.asList(1), childClicked);

        adapter.setOnItemChildClickListener(null);
        recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Arrays.asList(2), clicked);
    }

    @Test
    public void emptyDataShowsOnlyTheEmptyView() {
        TextView footer = new TextView(activity);
        adapter.addFooterView(footer);
        TextView empty = new TextView(activity);
        empty.setText("nothing");
        adapter.setEmptyView(empty);
        layout();
        assertEquals(1, adapter.getItemCount());
        assertTrue(empty.isShown());
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(0));

        adapter.setNewData(new ArrayList<>(Arrays.asList("张三")));
        adapter.getData().addAll(Arrays.asList("李四"));
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(3, adapter.getItemCount());

        adapter.removeAllFooterView();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, adapter.getItemCount());
    }
}
