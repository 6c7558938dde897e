package com.obmetia.baseliabrary.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.base.ResultObserver;

/**
 * The backend's envelope {code, message, data}: only code "200" (sent as a number or a string)
 * reaches onSuccess; any other code reaches onFailure with the message and the whole bean.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseBeanTest {

    private static BaseBean<UpFileBean> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseBean<UpFileBean>>() {
        }.getType());
    }

    private static class RecordingObserver extends ResultObserver<UpFileBean> {
        final List<UpFileBean> successes = new ArrayList<>();
        final List<String> failures = new ArrayList<>();
        BaseBean<UpFileBean> failedBean;

        @Override
        public void onSuccess(UpFileBean data) {
            successes.add(data);
        }

        @Override
        public void onFailure(String code, String message, BaseBean<UpFileBean> result) {
            failures.add(code + ":" + message);
            failedBean = result;
        }
    }

    @Test
    public void numericOrStringCode200IsSuccess() {
        for (String code : new String[]{"200", "\"200\""}) {
            RecordingObserver observer = new RecordingObserver();
            observer.onNext(parse("{\"code\":" + code + ",\"message\":\"ok\",\"data\":{\"key\":\"a.jpg\"}}"));
            assertEquals(1, observer.successes.size());
            assertEquals("a.jpg", observer.successes.get(0).getKey());
            assertEquals(0, observer.failures.size());
        }
    }

    @Test
    public void otherCodeIsFailureWithMessageAndBean() {
        RecordingObserver observer = new RecordingObserver();
        BaseBean<UpFileBean> bean = parse("{\"code\":500,\"message\":\"手机号已注册\",\"data\":null}");
        observer.onNext(bean);
        assertEquals(0, observer.successes.size());
        assertEquals("500:手机号已注册", observer.failures.get(0));
        assertSame(bean, observer.failedBean);
        assertNull(bean.getData());
    }
}
