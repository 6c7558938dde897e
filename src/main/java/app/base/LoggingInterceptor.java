/*
 * Runs as an OkHttp interceptor on every request. It throws NoNetWorkException when the device is
 * offline, otherwise adds token and city headers from MyApplication, proceeds, and logs the
 * exchange. Body logging covers only URLs that contain AppConfig.API_HOST. The response body is
 * read from a clone of the buffered source, so it stays readable downstream. Any failure while
 * logging is reported through MyApplication.reportError and never fails the request.
 */
package app.base;

import android.content.Context;
import android.util.Log;

import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.baseliabrary.utils.NetworkUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.utils.base.MyUtil;

import app.network.AppConfig;
import app.util.common.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

//拦截器：检查网络状态，添加请求头，并打印请求与响应日志
public class LoggingInterceptor<T> implements Interceptor {
    /**
     * Fallback charset when a body's content type names none.
     */
    public final Charset charset = Charset.forName("UTF-8");
    public HashMap<String, Object> extras;

    public LoggingInterceptor(Context context) {
        this.context = context;
        this.extras = new HashMap();
    }

    public Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Fails before anything is sent. ResultObserver.onError turns this exception into the
        // network error tip.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            throw new NoNetWorkException();
        }
        Request request = chain.request();
        if (AppConfig.DEBUG) {
            Log.d("http_request", "intercept: request header=" + request.url() + "/\r" + " body=" + request.body());
        }

        // header replaces any existing value of the same name rather than adding a second one.
        Request newRequest = request.newBuilder()
                .header("token", MyApplication.getAuthorization())
                .header("city", MyApplication.getEncodedCity())
                .build();

        //拿到响应数据
        Response response = chain.proceed(newRequest);

        // The token is masked in the log, and the city value is read back from the rewritten
        // request.
        Logger.error("http", "headers\nurl：%s\ntoken：%s\ncity：%s",
                request.url(), "***", newRequest.headers().get("city"));

        // isUrlCorrect is passed as true, so the request-line log inside logExchange is skipped
        // and only the response summary is printed.
        logExchange(response, chain, true);

        return response;
    }

    private void logExchange(Response response,
                             Interceptor.Chain chain,
                             boolean isUrlCorrect) {
        try {
            Request request = chain.request();


            // Read from the original request, before the token and city headers were added.
            RequestBody requestBody = request.body();
            String requestStr = null;
            //只打印发往本应用接口地址的请求
            if (!request.url().toString().contains(AppConfig.API_HOST)) return;
            if (requestBody != null) {

                Charset charset = this.charset;
                Buffer requestBuffer = new Buffer();

                //获取到请求体
                requestBody.writeTo(requestBuffer);
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // A charset named in the request's content type overrides UTF-8 and also
                    // becomes the default for the response.
                    charset = contentType.charset(this.charset);
                }

                //获取到请求体的字符串
                requestStr = requestBuffer.readString(charset);
            }

            if (!isUrlCorrect) {
                Logger.error("http", "发送请求\nmethod：%s\nurl：%s\nheaders: %s" + "body：%s", request.method(),
                        request.url(),
                        request.headers(), new String(requestStr.getBytes("UTF-8"), "UTF-8"));
            }
            long startTime = System.nanoTime();

            // Elapsed milliseconds between OkHttp's sent and received timestamps.
            long tookMs = response.receivedResponseAtMillis() - response.sentRequestAtMillis();


            //拿到响应数据的实体对象ResponseBody
            ResponseBody responseBody = response.body();
            //如果响应的response不等于null，我就将responseBody转为可读的字符串
            if (response.body() != null) {


                // Requesting Long.MAX_VALUE buffers the whole response body in memory, including
                // large downloads from the API host.
                BufferedSource source = responseBody.source();
                // Buffer the entire body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();


                Charset approach = charset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // An unsupported charset keeps the request-side charset.
                        approach = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }

                //克隆buffer再读取，不消耗原响应体
                String responseString = buffer.clone().readString(approach);

                Logger.error("http", "收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s"
                        , response.code(), response.message(), tookMs, response.request().url(),
                        requestStr, MyUtil.uniDecode(responseString));
            }


        } catch (Exception e) {
            // Logging errors are reported and swallowed, so the response is still returned.
            MyApplication.reportError(e);
        }
    }
}
