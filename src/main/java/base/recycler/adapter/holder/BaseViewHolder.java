/*
 * Holds one BaseQuickAdapter row. getView finds a child by id once and caches it, and each setter
 * uses getView and returns this so calls can be chained. addOnClickListener sends child clicks to
 * the listener of the adapter given through setAdapter, turning the adapter position into a data
 * index.
 */
package base.recycler.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

/**
 * BaseQuickAdapter 的条目 ViewHolder：按 id 缓存子控件，提供常用的设置方法。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 已查找过的子控件，key 为控件 id
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * 所属的 adapter，子控件点击时通过它回调 OnItemChildClickListener
     */
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * 由 BaseQuickAdapter 在创建 holder 时调用
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A view that was found once is served from the cache. A missing id is stored as null,
        // which looks the same as no entry, so it is searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // viewId must name a TextView, or the cast inside getView throws ClassCastException here.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * false 时为 GONE，不占位置
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 文字颜色，colorRes 为颜色资源 id
     */
    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // The colour is read through the item's own Context, so the resource id is resolved
        // against the current theme and configuration.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /**
     * 用 Glide 把 url 的图片加载到 viewId 的 ImageView
     */
    public BaseViewHolder loadImage(int viewId, Context context, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    /**
     * 点击 viewId 的子控件时回调 adapter 的 OnItemChildClickListener，position 为数据下标（不含头部）
     */
    public BaseViewHolder addOnClickListener(final int viewId) {
        View view = getView(viewId);
        // An id that is not in this item gives null, and then no listener is set.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so it may be set on the adapter
                    // after holders exist.
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    // For example, with a header row, adapter position 3 is reported as data index
                    // 2. A click on a row that is being removed gives NO_POSITION and is dropped.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v,
                            position - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
