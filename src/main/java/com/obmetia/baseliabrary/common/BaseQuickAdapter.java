/*
 * Adapts a list of T to a RecyclerView that has one inflated layout per data row. It can add one
 * header row and one footer row, or show a lone empty row when there is no data. Adapter positions
 * become data indexes by subtracting getHeaderLayoutCount, and getItemViewType, onBindViewHolder,
 * the click listeners and the grid span lookup all use the same rule. Each added header or footer
 * goes into a single vertical wrapper, so several headers still take one position. Holders are
 * built by reflection from the K the subclass declares, and each holder gets this adapter so its
 * child clicks can reach the listener.
 */
package com.obmetia.baseliabrary.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * 通用的 RecyclerView adapter：一个条目布局，子类在 convert 里绑定数据；
 * 支持头部、尾部、空布局，条目与子控件点击回调，GridLayoutManager 下的跨列设置。
 *
 * @param <T> 数据类型
 * @param <K> 条目 ViewHolder 类型（BaseViewHolder 或它的子类，需有 (View) 构造方法）
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the three wrapper rows. Data rows use 0, so these only need to differ from 0
     * and from each other.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * made.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    /**
     * Made on the first addHeaderView, addFooterView or setEmptyView call. Each wrapper is one
     * view that fills exactly one adapter row.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    /**
     * Set only through bindToRecyclerView.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<>();
    }

    /**
     * 绑定一条数据；position 为数据下标（不含头部）
     */
    public abstract void convert(K helper, T item, int position);

    /**
     * 设置给 recyclerView 并记住它
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The view is remembered before setAdapter, which triggers onAttachedToRecyclerView.
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    /**
     * 换成新的数据（直接使用传入的 list）
     */
    public void setNewData(List<T> data) {
        // A null argument becomes a new empty list, so mData is never null and getItemCount can
        // always call size.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addData(Collection<? extends T> newData) {
        // newData must not be null, because addAll is called on it directly. Every row is then
        // rebound.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The wrapper uses the first header's Context. Later headers are stacked below earlier
            // ones in the same vertical layout.
            mHeaderLayout = newWrapLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newWrapLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        // Without a footer there is nothing to remove. The emptied wrapper is kept for the next
        // addFooterView.
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * 数据为空时只显示 emptyView（不显示头部和尾部）
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is kept, so a second call replaces the first.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * GridLayoutManager 下每条数据占几列；不设置时每条占 1 列，头部、尾部、空布局占满一行
     */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    /**
     * 有头部时为 1，否则为 0
     */
    public int getHeaderLayoutCount() {
        // Counts the wrapper, not the views in it, so three headers still give 1. This is the
        // offset between adapter position and data index.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isShowEmpty() {
        // Both an empty view and zero data items are needed. With no data and no empty view, only
        // the header and footer rows show.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.size() == 0;
    }

    @Override
    public int getItemCount() {
        // For example, a header, 3 items and a footer give 1 + 3 + 1 = 5 rows. An empty view with
        // no data gives 1.
        if (isShowEmpty()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowEmpty()) {
            return EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        // With a header and 3 items, position 0 is HEADER_VIEW, positions 1 to 3 are data (3 - 1 =
        // 2 < 3), and position 4 is FOOTER_VIEW.
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        if (position - headerCount < mData.size()) {
            return 0;
        }
        return FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // There is only one wrapper view. If the RecyclerView still holds it under an
                // older holder, it is taken off that parent before it becomes the new holder's
                // itemView.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                holder = createBaseViewHolder(view);
                // Only data rows get the row click, so header, footer and empty rows never reach
                // OnItemClickListener.
                bindItemClick(holder);
                break;
        }
        // Every holder gets the adapter, so BaseViewHolder.addOnClickListener can find the child
        // click listener.
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Wrapper rows already hold their own views, so only type 0 goes to convert.
        if (holder.getItemViewType() == 0) {
            // For example, with a header, adapter position 1 binds mData.get(0) with index 0.
            int dataPosition = position - getHeaderLayoutCount();
            convert(holder, mData.get(dataPosition), dataPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present when the adapter is attached gets this lookup. A
        // manager set later keeps its default spans.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Wrapper rows take the full row. A data row takes 1 span, or what
                    // mSpanSizeLookup returns for its data index.
                    int type = getItemViewType(position);
                    if (type != 0) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        return 1;
                    }
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                // The position is read at click time, so it follows inserts and removals.
                // NO_POSITION, given while a row is being removed, drops the click.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The header count is subtracted, so the listener gets a data index. For example,
                // position 2 with a header becomes 1.
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    private LinearLayout newWrapLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 头部/尾部/空布局只有一个 View，新建 holder 前先从旧的父控件上取下
     */
    private View detach(View view) {
        // Removing the view from its old parent lets the same view become another holder's
        // itemView without an error about a view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * 用子类声明的 K 的 (View) 构造方法创建 holder
     */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // getConstructor finds only a public (View) constructor. A missing one, or a holder that
        // is a non-static inner class, ends in IllegalStateException.
        Class<?> holderClass = getHolderClass();
        try {
            return (K) holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> getHolderClass() {
        Class<?> cls = getClass();
        // Walks from the concrete subclass up to BaseQuickAdapter and checks each generic
        // superclass for a type argument that is a BaseViewHolder class. For example, extends
        // BaseQuickAdapter<Item, QuickViewHolder> yields QuickViewHolder. If K is left as a type
        // variable, no class matches and BaseViewHolder is used.
        while (cls != null && cls != BaseQuickAdapter.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return BaseViewHolder.class;
    }

    /**
     * position is the data index, not the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * position is the data index. BaseViewHolder ignores the returned boolean.
         */
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        /**
         * Asked only for data rows, with their data index. The result is the number of columns
         * that row takes.
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
