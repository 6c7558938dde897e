/*
 * Opens a search screen that hosts one list fragment in the replace_fl container. Employers get a
 * SeekFragment and everyone else a WorkFragment, and each is switched into search mode before it
 * is added. The activity has no presenter and ignores failure callbacks, so all behaviour lives in
 * the chosen fragment.
 */
package com.obmetia.homemaking.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.fragment.SeekFragment;
import com.obmetia.homemaking.fragment.WorkFragment;

import app.base.DataCallback;

public class SearchActivity extends BaseActivity<BasePresenter, DataCallback> implements DataCallback {
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // isEmployer only chooses the fragment type; the transaction steps are the same in both
        // branches. setSearchMode is called before the fragment is added, so the flag is already
        // set when the transaction runs.
        if (isEmployer()) {
            SeekFragment fragment = SeekFragment.newInstance();
            fragment.setSearchMode(true);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.replace_fl, fragment);
            transaction.show(fragment);
            transaction.commit();
        } else {
            WorkFragment workFragment = WorkFragment.newInstance();
            workFragment.setSearchMode(true);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.replace_fl, workFragment);
            transaction.show(workFragment);
            transaction.commit();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onFailureWithCode(String methodName, String errMsg) {

    }
}
