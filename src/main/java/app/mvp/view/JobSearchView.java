/*
 * Callbacks for a job-search screen: a classify result redeclared from DataCallback, a
 * search-check bean delivered through two separate methods, and an empty-bean done signal.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.JobSearchCheckBean;

public interface JobSearchView extends DataCallback {
    @Override
    void onClassify(ClassifyBean result);

    void showJobSearchCheckResult(JobSearchCheckBean result);

    void showJobSearchDone(EmptyBean result);

    void showJobSearchCheck(JobSearchCheckBean result);
}
