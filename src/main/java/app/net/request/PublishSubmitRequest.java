/*
 * Submits a published work entry: submitPublish forwards thirteen strings to addWord and passes
 * the Observable with the caller's observer to the inherited subscribe, whose Disposable it
 * returns.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.PublishSuccessBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class PublishSubmitRequest extends BaseModel {

    /**
     * The constructor sets up nothing, so any instance is ready for submitPublish at once.
     */
    public PublishSubmitRequest() {

    }

    /**
     * Every field arrives as a String, numeric ones such as salary_id and recruit_num included,
     * and none is validated or trimmed here.
     */
    public Disposable submitPublish(
            ResultObserver<PublishSuccessBean> observer,
            String image,
            String title,
            String abstract_title,
            String content,
            String work_time,
            String salary_id,
            String city_area,
            String recruit_num,
            String work_type,
            String public_position,
            String order_id,
            String phone,
            String wechat) {
        // Arguments are forwarded to addWord in exactly the declared order; since all are Strings,
        // swapping two of them would still compile but send values to the wrong fields.
        Observable<BaseBean<PublishSuccessBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .addWord(
                                image,
                                title,
                                abstract_title,
                                content,
                                work_time,
                                salary_id,
                                city_area,
                                recruit_num,
                                work_type,
                                public_position,
                                order_id,
                                phone,
                                wechat);

        return subscribe(commonPage, observer);
    }

}
