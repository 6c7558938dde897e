/*
 * Callbacks for a news list bean, its count and total strings, and a single news detail bean.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;

public interface NewsView extends DataCallback {
    void showNewsList(NewsListBean result);

    void showNewsPosted(String count, String total);

    void showNewsDetail(NewsDetailBean result);
}
