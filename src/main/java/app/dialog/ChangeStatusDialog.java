/*
 * Dialog that lets the user pick one of five status options and reports the choice as a 1-based
 * number. The options are built from string resources in onCreate, and the entry matching the
 * preset status starts selected. Taps keep selectIndex and the adapter's flags in step, and the
 * commit button hands selectIndex + 1 to the registered listener. setStatus must be called before
 * the dialog is first shown, because the list is built only once, in onCreate.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.ChangeStatusAdapter;
import com.obmetia.homemaking.bean.base.CategoriesSelectBean;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;

public class ChangeStatusDialog extends Dialog implements View.OnClickListener {
    public ChangeStatusAdapter statusAdapter;
    public OnStatusCommitListener commitClickListener;
    /**
     * 用户状态列表
     */
    public List<CategoriesSelectBean> statusLists;
    /**
     * 0-based position of the chosen option; the value reported on commit is this plus one.
     */
    public int selectIndex;
    public Context context;
    public List<String> mStatusDatas;
    /**
     * 1-based preset status, read once when the list is built. A value outside 1..5 leaves every
     * option unselected while selectIndex stays 0, so an unchanged commit reports 1.
     */
    public int status;

    public MyGridLayoutManager layoutManager;
    public TextView commitView;
    public RecyclerView recyclerView;
    public String text;

    public ChangeStatusDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps exactly one option flagged by setting each bean's flag to whether its index equals the
     * tapped position. It then redraws the whole list so the previous highlight clears.
     */
    private void selectItem(int position) {
        selectIndex = position;
        List<CategoriesSelectBean> data = statusAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CategoriesSelectBean bean = data.get(i);
            bean.setSelect(i == position);
        }
        statusAdapter.notifyDataSetChanged();
    }

    private void initStatusList() {
        statusAdapter = new ChangeStatusAdapter(R.layout.status_item);
        layoutManager = new MyGridLayoutManager(this.context, 3, StaggeredGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 15 off-screen item views cached so the short list is not rebound while
        // scrolling.
        recyclerView.setItemViewCacheSize(15);
        statusAdapter.bindToRecyclerView(recyclerView);
        selectIndex = 0;
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });
        statusLists = new ArrayList<>();
        mStatusDatas = new ArrayList<>();
        mStatusDatas.add(context.getString(R.string.mine_status_type1));
        mStatusDatas.add(context.getString(R.string.mine_status_type2));
        mStatusDatas.add(context.getString(R.string.mine_status_type3));
        mStatusDatas.add(context.getString(R.string.mine_status_type4));
        mStatusDatas.add(context.getString(R.string.mine_status_type5));
        for (int i = 0; i < mStatusDatas.size(); i++) {
            // Maps the 1-based status to the 0-based index. For status 3, i = 2 is flagged and
            // selectIndex becomes 2, so an unchanged commit reports 3 again.
            if (i + 1 == status) {
                selectIndex = i;
                statusLists.add(new CategoriesSelectBean(mStatusDatas.get(i), true));
            } else {
                statusLists.add(new CategoriesSelectBean(mStatusDatas.get(i), false));
            }
        }
        statusAdapter.setNewData(statusLists);
    }

    public ChangeStatusDialog.OnStatusCommitListener getChangeStatusDialogClick() {
        return commitClickListener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            // Commit only notifies the listener and leaves the dialog open; closing it is up to
            // the listener or the close button.
            case R.id.commit_tv:
                if (commitClickListener != null) {
                    commitClickListener.onStatusCommitClickListener(selectIndex + 1);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changestatus);
        commitView = (TextView) findViewById(R.id.commit_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ((View)findViewById(R.id.close_iv)).setOnClickListener(this);
        commitView.setOnClickListener(this);
        initStatusList();
    }

    public void setChangeStatusDialogClick(ChangeStatusDialog.OnStatusCommitListener commitClick) {
        this.commitClickListener = commitClick;
    }

    public interface OnStatusCommitListener {
        void onStatusCommitClickListener(int status);
    }
}
