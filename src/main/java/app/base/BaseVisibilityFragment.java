/*
 * Adds visibility tracking for both fragment show and hide transactions and pager visibility
 * hints. Each sets visibleToUser and calls onVisible or onInvisible. onVisible and the end of
 * onViewCreated both call the subclass's loadDataIfVisible, where viewCreated and visibleToUser
 * can be checked together.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.common.base.BasePresenter;

public abstract class BaseVisibilityFragment<T extends BasePresenter, V extends DataCallback> extends BaseFragment<T,V> {

    public boolean viewCreated;
    public boolean visibleToUser;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示  -> 不隐藏
        // 隐藏  -> 这一次隐藏了
        if (!hidden) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            // Set only after the base setup, including initData and lazyLoad, has run, because
            // visibility hints may arrive before the view exists.
            viewCreated = true;
            loadDataIfVisible();
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断用户是否可见
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    public void onVisible(){
        loadDataIfVisible();
    }

    public abstract void loadDataIfVisible();

    // 用户不可见时执行的操作
    public void onInvisible() {

    }
}
