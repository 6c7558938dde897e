/*
 * A fragment with no presenter that shows R.layout.fragment_other and switches off lazy loading
 * during initData. It also serves as its own DataCallback, though none of its methods fetch data.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.BaseFragment;
import app.base.DataCallback;

public class OtherFragment extends BaseFragment<BasePresenter, DataCallback> implements DataCallback {

    /**
     * The Bundle is empty, so the fragment carries no arguments; it is created only to call
     * setArguments.
     */
    public static OtherFragment newInstance() {
        Bundle args = new Bundle();
        OtherFragment fragment = new OtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Lazy loading is turned off here, during initData.
        setLazyLoadEnabled(false);
    }

    @Override
    public void lazyLoad() {
        // The only action in lazyLoad is an error-level log line under TAG.
        Log.e(TAG, "initRequest: ");
    }

    @Override
    public void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the base class receives null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other;
    }
}
