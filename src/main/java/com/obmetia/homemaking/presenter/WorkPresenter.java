/*
 * Loads a page of the work list through a WorkListRequest model and hands it to a WorkListView,
 * reporting failures through showWorkPosted.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.WorkListBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.WorkListRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.WorkListView;

/**
 * 工作列表页面Presenter
 */
public class WorkPresenter<T extends DataCallback> extends BasePresenter {

    public WorkListRequest workModel = new WorkListRequest();

    /**
     * 查询工作列表
     */
    public void loadWorkList(int offset, int size, String n) {
        if (null != workModel && view != null) {
            // offset and size are turned into decimal strings and sent before n, so
            // loadWorkList(0, 20, n) sends "0", "20" and n; neither number is range-checked.
            addDisposable(workModel.requestWorkList(new ResultObserver<WorkListBean>() {
                @Override
                public void onSuccess(WorkListBean o) {
                    ((WorkListView)view.get()).showWorkList(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<WorkListBean> listBaseBean) {
                    ((WorkListView)view.get()).showWorkPosted(code, msg);
                }
            }, String.valueOf(offset), String.valueOf(size), n));

        }
    }
}
