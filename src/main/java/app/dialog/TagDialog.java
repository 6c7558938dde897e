/*
 * Dialog that shows a list of tags for single or multiple selection and writes the chosen titles
 * back into a caller's TextView. Before the first show, the caller passes tags, title, hint, mode,
 * result view and input listener through setup. onCreate then builds the adapter, and loadTags
 * turns each tag into an unselected entry. When the title equals the job_certificate string
 * resource, a trailing entry without a tag is added, and tapping it opens an InputEditDialog
 * instead of toggling. Commit joins the selected titles, updates the result view, notifies the
 * listener and dismisses.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.ChangeStatusAdapter;
import com.obmetia.homemaking.bean.ChildTagBean;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;

public class TagDialog extends Dialog implements View.OnClickListener {
    public TextView commitView;
    public TextView resultView;
    public TextView titleView;
    public TextView hintView;
    public RecyclerView recyclerView;
    public Context context;
    public OnTagCommitListener listener;
    public ChangeStatusAdapter itemAdapter;
    public List<CategoriesSelectBean> items;
    /**
     * Position of the last tapped entry; in single mode it is also the only selected one.
     */
    public int selectedPosition;
    /**
     * Reused buffer for the joined titles, created on the first commit and emptied before each
     * join.
     */
    public StringBuffer selectedNames;
    public List<ChildTagBean> tags;
    public List<String> itemNames;
    public int initialIndex;
    public String title, hint;
    public String text;
    public MyGridLayoutManager layoutManager;
    public boolean singleSelect;
    public InputEditDialog inputDialog;
    public ArrayList<Integer> selectedIds;

    public TagDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    /**
     * In multi mode a tap flips only that entry, so tapping it twice restores it. In single mode
     * every entry's flag is rewritten so only the tapped one stays set.
     */
    private void selectItem(int position) {
        selectedPosition = position;
        List<CategoriesSelectBean> data = itemAdapter.getData();
        if (!singleSelect) {
            CategoriesSelectBean bean = data.get(selectedPosition);
            // The trailing placeholder item opens the input dialog instead of toggling
            if (bean.getBean() == null && data.size() - 1 == position) {
                if (inputDialog != null)
                    inputDialog.show();
                return;
            }
            bean.setSelect(!bean.isSelect());
        } else
            for (int i = 0; i < data.size(); i++) {
                CategoriesSelectBean bean = data.get(i);
                bean.setSelect(i == position);
            }
        itemAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        itemAdapter = new ChangeStatusAdapter(R.layout.status_item);
        layoutManager = new MyGridLayoutManager(this.context, 3, StaggeredGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        itemAdapter.bindToRecyclerView(recyclerView);
        selectedPosition = 0;
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });
        items = new ArrayList<>();
        loadTags();
    }

    /**
     * Rebuilds the entries from tags, dropping earlier selections. If tags is still null, it
     * returns before touching the adapter or the title and hint views.
     */
    private void loadTags() {
        if (tags == null)
            return;
        items.clear();
        for (int i = 0; i < tags.size(); i++) {
            ChildTagBean tag = tags.get(i);
            items.add(new CategoriesSelectBean(tag, false));
        }
        if (context.getString(R.string.job_certificate).equals(title)) {
            items.add(new CategoriesSelectBean(null, false));
        }
        itemAdapter.setNewData(items);
        titleView.setText(MyUtil.isNotEmptyString(title));
        hintView.setText(MyUtil.isNotEmptyString(hint));
    }

    public void setInitialIndex(int initialIndex) {
        this.initialIndex = initialIndex;
    }

    /**
     * Collects the id of every selected entry into the reused list and serializes it with Gson.
     * For selected tags with ids 4 and 9 the result is "[4,9]". Returns null before the dialog is
     * created or when nothing is selected.
     */
    public String getSelectedIds() {
        if (itemAdapter == null)
            return null;
        selectedIds.clear();
        List<CategoriesSelectBean> data = itemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CategoriesSelectBean bean = data.get(i);
            if(bean.isSelect()) {
                selectedIds.add(((ChildTagBean) bean.getBean()).getId());
            }
        }
        if (selectedIds.size()>0){
            return new Gson().toJson(selectedIds);
        }else {
            return null;
        }
    }

    public OnTagCommitListener getTagDialogClick() {
        return listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.commit_tv:
                if (itemAdapter == null)
                    return;
                if (selectedNames == null)
                    selectedNames = new StringBuffer();
                // Clearing first keeps titles from an earlier commit out of the result.
                selectedNames.delete(0, selectedNames.length());
                List<CategoriesSelectBean> data = itemAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CategoriesSelectBean bean = data.get(i);
                    if (bean.isSelect()) {
                        // The separator goes only between titles. One selected title gives just
                        // that title, two give title, separator, title, and none give an empty
                        // string.
                        if (selectedNames.length() > 0)
                            selectedNames.append(context.getString(R.string.caesura_chinese));
                        selectedNames.append(((ChildTagBean) bean.getBean()).getTitle());
                    }
                }
                resultView.setText(selectedNames.toString());
                if (listener != null) {
                    listener.onTagDialogCommitClickListener(selectedNames.toString());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tag);
        // Neither an outside tap nor the default back handling can cancel the dialog. Instead,
        // onKeyDown closes it through dismiss on back.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        commitView = (TextView) findViewById(R.id.commit_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        hintView = (TextView) findViewById(R.id.title_hint_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.close_iv).setOnClickListener(this);
        commitView.setOnClickListener(this);
        selectedIds = new ArrayList<>();
        initAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is consumed even when the dialog is not showing, so it never reaches the default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isShowing())
                dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setTagDialogClick(OnTagCommitListener commitClick) {
        this.listener = commitClick;
    }

    /**
     * Must run before the dialog is first shown, because onCreate reads these values. The input
     * dialog is created once and reused; later calls only replace its listener.
     */
    public void setup(List<ChildTagBean> tags, String title, String hint, boolean singleSelect, InputEditDialog.OnEditClickListener onItemClick, TextView view) {
        this.resultView = view;
        this.tags = tags;
        this.title = title;
        this.hint = hint;
        this.singleSelect = singleSelect;
        if (inputDialog == null)
            inputDialog = new InputEditDialog(context);
        inputDialog.setOnEditClickListener(onItemClick);
    }

    /**
     * Reloads the list in place. Use it only once the dialog has been created, since loadTags
     * needs the adapter and views set up in onCreate.
     */
    public void setTags(List<ChildTagBean> tags) {
        this.tags = tags;
        loadTags();
    }

    public interface OnTagCommitListener {
        void onTagDialogCommitClickListener(String name);
    }

}
