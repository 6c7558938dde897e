/*
 * Shows one titled page chosen by the Intent extras "type", "title" and "url". With a non-empty
 * url, init configures the WebView, registers a JsBridge named "client" and loads the bundled
 * pdf.html. Each finished page load then posts to pdfHandler, which calls the page's getpdf2 with
 * the escaped url. Without a url, the presenter fetches the page for type, and onSinglePage writes
 * its rich-text info into the same WebView. releaseExtra clears and destroys the WebView.
 */
package com.obmetia.homemaking.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;

public class SinglePageActivity extends BaseActivity<BasePresenter<DataCallback>, DataCallback>
        implements DataCallback, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * The message code posted to pdfHandler. handleMessage does not read msg.what, so any message
     * has the same effect.
     */
    public static final int DEFAULT_FLAG = 1;
    /**
     * 当前页面需要显示单页面的类型
     */
    public String type;
    public String title;
    public String url;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.meetingDetail_ll)
    public WebView mMeetingDetailLl;
    /**
     * Local viewer page from the app's assets. The document url reaches it later through getpdf2
     * or client.dismissProgress.
     */
    public String pdfUrl = "file:///android_asset/pdf.html";

    @Override
    public BasePresenter<DataCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scorerule);
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        mToolbarTitle.setText(title);
        // An empty url falls through to the presenter fetch at the end of init instead of the
        // WebView viewer.
        if (StringUtil.isNotEmpty(url)) {
            WebSettings settings = mMeetingDetailLl.getSettings();
            // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and goes to the
            // network only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            // JavaScript must be on both for the "client" bridge and for the javascript: call made
            // by pdfHandler.
            settings.setJavaScriptEnabled(true);
            //缩放比例
            settings.setUseWideViewPort(true);
            mMeetingDetailLl.getSettings().setSupportZoom(true);//是否可以缩放
            mMeetingDetailLl.getSettings().setBuiltInZoomControls(true);//是否显示控制器
            settings.setDomStorageEnabled(true);

            // Registered before loadUrl because a WebView exposes an added interface only to pages
            // loaded after the call.
            mMeetingDetailLl.addJavascriptInterface(new JsBridge(this, url), "client");
            mMeetingDetailLl.loadUrl(pdfUrl);

            mMeetingDetailLl.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // This runs on every finished load, including pages opened through
                    // shouldOverrideUrlLoading, so getpdf2 can be called more than once.
                    pdfHandler.sendEmptyMessage(SinglePageActivity.DEFAULT_FLAG);
                    Toast.makeText(context, "开始请求pdf文件", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String request) {
                    // 拦截 url 跳转,在当前 WebView 中打开
                    view.loadUrl(request);
                    return true;
                }
            });
            // Returning here keeps the presenter fetch from running for a url page.
            return;
        }
        presenter.fetchSinglePage(type);
    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }

    @Override
    public void onComplete() {
    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                break;
        }
    }


    @Override
    public void onSinglePage(SinglePageBean result) {
        // A null result leaves the WebView as it is; otherwise getInfo is rendered as rich text by
        // MyUtil.
        if (result == null) {
            return;
        }
        MyUtil.setWebviewLoadRichText(mMeetingDetailLl, result.getInfo());
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * Exposed to page script under the name "client". dismissProgress hands the script the url
     * given to the constructor.
     */
    public class JsBridge {
        public Activity activity;
        public String url;

        public JsBridge(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @JavascriptInterface
        public String dismissProgress() {
            return url;
        }
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * activity, and handleMessage makes its WebView call there.
     */
    public Handler pdfHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // 转义后放入 JS 字符串字面量
            String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
            // safeUrl doubles backslashes before escaping quotes, so the added backslashes are not
            // doubled again. For example, url a'b\c becomes a\'b\\c and the call reads
            // getpdf2('a\'b\\c').
            String js = "javascript: getpdf2('" + safeUrl + "')";
            mMeetingDetailLl.loadUrl(js);

        }
    };

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();
        // Returns early when the WebView is already gone, so a repeated release does nothing.
        if (mMeetingDetailLl == null) {
            return;
        }
        mMeetingDetailLl.clearCache(true);
        mMeetingDetailLl.clearHistory();
        mMeetingDetailLl.clearFormData();
        // destroy comes after the clear calls because a destroyed WebView must not be used again,
        // and the field is nulled for the same reason.
        mMeetingDetailLl.destroy();
        mMeetingDetailLl = null;
    }

}
