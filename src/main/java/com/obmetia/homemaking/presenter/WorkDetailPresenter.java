/*
 * Backs the work detail screen with three calls on one WorkInfoRequest model: fetching a nanny's
 * application info, applying for a work item, and fetching the work info, each keyed by an id
 * string. Results go to matching show methods on a WorkInfoView, and every failure goes to the
 * same showFailure. Each call is skipped when workDetailModel or view is null, and its
 * subscription is handed to addDisposable.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.NannyApplyInfoBean;
import com.obmetia.homemaking.bean.WorkInfoBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.WorkInfoRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.WorkInfoView;

/**
 * 工作详情页面Presenter
 */
public class WorkDetailPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * One model instance serves all three methods, so replacing it changes every request this
     * presenter makes.
     */
    public WorkInfoRequest workDetailModel = new WorkInfoRequest();

    /**
     * 获取阿姨应聘信息
     */
    public void getNannyApplyInfo(String id) {
        if (null != workDetailModel && view != null) {
            addDisposable(workDetailModel.requestNannyApplyInfo(new ResultObserver<NannyApplyInfoBean>() {
                @Override
                public void onSuccess(NannyApplyInfoBean o) {
                    ((WorkInfoView)view.get()).showNannyApplyInfo(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<NannyApplyInfoBean> listBaseBean) {
                    ((WorkInfoView)view.get()).showFailure(code, msg);
                }
            }, id));
        }
    }

    /**
     * Applies for the work with this id. The empty response goes to showWorkResult so the view
     * can react to completion.
     */
    public void applyWork(String id) {
        if (null != workDetailModel && view != null) {
            // The model call used here is requestWorkDelete, which takes only the id.
            addDisposable(workDetailModel.requestWorkDelete(new ResultObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean o) {
                    ((WorkInfoView)view.get()).showWorkResult(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> listBaseBean) {
                    ((WorkInfoView)view.get()).showFailure(code, msg);
                }
            }, id));

        }
    }

    /**
     * 查询工作信息
     */
    public void getWorkInfo(String id) {
        if (null != workDetailModel && view != null) {
            // The id is passed through unchanged, with no check for null or empty values before
            // the request.
            addDisposable(workDetailModel.requestWorkInfo(new ResultObserver<WorkInfoBean>() {
                @Override
                public void onSuccess(WorkInfoBean o) {
                    ((WorkInfoView)view.get()).showWorkInfo(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<WorkInfoBean> listBaseBean) {
                    ((WorkInfoView)view.get()).showFailure(code, msg);
                }
            }, id));
        }
    }
}
