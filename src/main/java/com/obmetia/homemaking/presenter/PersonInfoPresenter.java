/*
 * Sends personal profile updates and a certification form through one PersonInfoRequest, and
 * reports the outcome to a PerfectInfoView. updatePersonInfo passes a single mode string and hands
 * the calling dialog and the mode back on success. submitPerfectInfo forwards its many string
 * fields to requestPerfectInfo and turns loading on before the request and off in both callbacks.
 * Both return early when the model or view is null, and both register the returned disposable with
 * addDisposable.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.PerfectCommitBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.dialog.InputEditDialog;
import app.mvp.view.PerfectInfoView;
import app.core.main.request.PersonInfoRequest;

/**
 * <p> 类描述：编辑个人资料
 */
public class PersonInfoPresenter<T extends DataCallback> extends BasePresenter {

   /**
    * Public and non-final; the null checks in both methods cover it being reassigned.
    */
   public PersonInfoRequest personInfoModel = new PersonInfoRequest();

    /**
     * 更新个人信息
     *
     * @param mode String
     */
    public void updatePersonInfo(final String mode, final InputEditDialog dialog) {
        if (personInfoModel == null || view == null) {
            return;
        }
        // The dialog is not used here; it is only captured and passed back to showPerfectResult
        // with mode, so the view decides what to do with it.
        addDisposable(personInfoModel.requestPersonInfo(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((PerfectInfoView) view.get()).showPerfectResult(emptyBean, dialog, mode);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                ((PerfectInfoView) view.get()).showFailure(code, errorMsg);
            }
        }, mode));
    }

    /**
     * 提交认证资料
     */
    public void submitPerfectInfo(String headType, String head, String backType, String backHead, String name, String sex, String birthday, String myidentity, String postcode, String nativeadr, String origin, String health, String age, String flag, String education, String experience, String profession, String bankcard, String socialSecurity, String huabeiAvatar, String tag, String certificate, String workorder, String relation, String moble_short, String relation_other, String moble_short_other, String upTime, String downTIme) {
        if (personInfoModel == null || view == null) {return;}
        ((PerfectInfoView) view.get()).showLoading(true);
        // The arguments after the observer are all plain Strings matched by position, so a
        // reordered pair would still compile but send fields under the wrong names.
        addDisposable(personInfoModel.requestPerfectInfo(new ResultObserver<PerfectCommitBean>() {
            @Override
            public void onSuccess(PerfectCommitBean emptyBean) {
                ((PerfectInfoView) view.get()).showLoading(false);
                ((PerfectInfoView) view.get()).showPerfectCommit(emptyBean);
            }

            // showLoading(false) runs on both success and failure, so the loading shown before the
            // request is cleared once either result arrives.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<PerfectCommitBean> result) {
                ((PerfectInfoView) view.get()).showLoading(false);
                ((PerfectInfoView) view.get()).showFailure(code, errorMsg);
            }
        }, headType, head, backType, backHead, name, sex, birthday, myidentity,
                postcode, nativeadr, origin, health, age, flag, education,
                experience, profession, bankcard, socialSecurity, huabeiAvatar, tag,
                certificate, workorder, relation, moble_short, relation_other,
                moble_short_other, upTime, downTIme));
    }

}
