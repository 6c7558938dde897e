/*
 * Binds a grid list of certificate entries, one cell per certificate showing only its title. The
 * adapter registers itself as its own span lookup so every cell takes a single column, and it can
 * be registered as a lifecycle observer for the destroy event.
 */
package com.obmetia.homemaking.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.NannyDetailBean;
import com.obmetia.homemaking.utils.base.MyUtil;

import base.recycler.adapter.holder.BaseViewHolder;

/**
 * CertificateAdapter
 * Description 证书列表
 */

public class CertificateAdapter extends BaseQuickAdapter<NannyDetailBean.CertificateBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public CertificateAdapter(int layoutResId) {
        // The base adapter inflates cells from the given layout resource, which must contain a
        // view with id classify_tv.
        super(layoutResId);
        // Passing this adapter as the lookup makes getSpanSize below decide each cell's width.
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, NannyDetailBean.CertificateBean item, int position) {
        TextView textView = helper.getView(R.id.classify_tv);
        // The title goes through MyUtil.isNotEmptyString before it reaches the TextView, and no
        // other field of the bean is shown.
        textView.setText(MyUtil.isNotEmptyString(item.getTitle()));
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
        // Every cell spans exactly one column whatever its position, so the grid's column count
        // alone sets the layout.
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
