/*
 * Checks and submits a job-search profile through JobSearchRequest, reporting to a JobSearchView.
 * checkJobSearch treats one specific failure code as a result in its own right. submitJobSearch
 * forwards fifteen profile strings to the request in the order they are declared.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.JobSearchCheckBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.core.mvp.model.JobSearchRequest;
import app.mvp.view.JobSearchView;

public class JobSearchPresenter<T extends DataCallback> extends BasePresenter {
    public JobSearchRequest model = new JobSearchRequest();


    public void checkJobSearch() {
        if (model!=null&& view!=null) {
            addDisposable(model.requestJobSearchCheck(new ResultObserver<JobSearchCheckBean>() {
                @Override
                public void onFailure(String code, String message, BaseBean<JobSearchCheckBean> data) {
                    //状态码
                    String code_202=MyApplication.getContext().getString(R.string.code_202);
                    // The failure code is compared with the string resource code_202; on a match
                    // the payload carried by the failure response goes to
                    // showJobSearchCheckResult, and any other failure code shows nothing.
                    if (code_202.equals(code)) {
                        ((JobSearchView) view.get()).showJobSearchCheckResult(data.getData());
                    }
                }

                // A plain success goes to showJobSearchCheck, a different callback from the
                // matched-failure path.
                @Override
                public void onSuccess(JobSearchCheckBean data) {
                    ((JobSearchView) view.get()).showJobSearchCheck(data);
                }
            }));

        }
    }

    /**
     * Parameter order must match requestJobSearchSubmit's, since all fifteen are plain strings and
     * a swap would not be caught at compile time.
     */
    public void submitJobSearch(String serviceAbility, String usualAddress, String usualDestinations, String willingWorkType,
                                String overseasExprience, String hasBeenOverseasBefore, String willingOverseasWork,
                                String expectedSalary, String privacyInfo, String nationality, String name, String sex, String birthday,
                                String maritalStatus,String advantages) {
        if (model!=null&& view!=null) {
            addDisposable(model.requestJobSearchSubmit(new ResultObserver<EmptyBean>() {
                @Override
                public void onFailure(String code,String message,BaseBean<EmptyBean> data) {
                    // A tip is shown only when the message is not empty, while onFailureWithCode
                    // is called for every failure.
                    if (StringUtil.isNotEmpty(message)){
                        ((JobSearchView) view.get()).showTip(message,0,0);
                    }
                    ((JobSearchView) view.get()).onFailureWithCode(code,message);
                }
                @Override
                public void onSuccess(EmptyBean emptyBean) {
                        //通知界面显示成功信息
                        ((JobSearchView) view.get()).showJobSearchDone(emptyBean);
                }
                }, serviceAbility,  usualAddress,  usualDestinations,  willingWorkType,  overseasExprience,  hasBeenOverseasBefore,
                     willingOverseasWork,  expectedSalary,  privacyInfo,  nationality,  name,  sex,  birthday ,maritalStatus,advantages));
        }
    }
}
