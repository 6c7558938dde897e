/*
 * Covers news retrieval: requestNewsDetail fetches one item by id through getNewsInfo, and
 * requestNewsList fetches a page through getNewsList, each subscribed with the caller's observer
 * via the inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class NewsRequest extends BaseModel {
    public Disposable requestNewsDetail(ResultObserver<NewsDetailBean> observer, String id) {
        Observable<BaseBean<NewsDetailBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getNewsInfo(id);
        return subscribe(commonPage, observer);
    }

    public Disposable requestNewsList(ResultObserver<NewsListBean> observer, String page) {
        // The page string is forwarded together with a fixed "10"; for page "1" the endpoint
        // receives ("1", "10").
        Observable<BaseBean<NewsListBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getNewsList(page, "10");
        return subscribe(commonPage, observer);
    }
}
