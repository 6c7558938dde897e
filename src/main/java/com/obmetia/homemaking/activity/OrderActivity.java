/*
 * Hosts a single OrderFragment, with seek mode turned on, inside the replace_fl container. It has
 * no presenter of its own, and its DataCallback methods are empty.
 */
package com.obmetia.homemaking.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.fragment.OrderFragment;

import app.base.DataCallback;

public class OrderActivity extends BaseActivity<BasePresenter, DataCallback> implements DataCallback {

    public FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order);
        // A new fragment instance is built on every onCreate, but it is added only on a fresh
        // start. On recreation the fragment manager restores the previously added fragment, so
        // adding again would place a second copy in replace_fl.
        OrderFragment orderFragment = OrderFragment.newInstance();
        orderFragment.setSeekMode(true);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.replace_fl, orderFragment);
            transaction.show(orderFragment);
            transaction.commit();
        }

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so the inherited presenter field stays null for this screen.
        return null;
    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }

    @Override
    public void initViews() {

    }

}
