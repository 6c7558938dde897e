/*
 * Screen for writing a comment, or for editing one when launched with isChange 1, on an item
 * identified by the "id" and "type" intent extras. onCreate inflates the layout and binds the
 * views through CommentActivity_ViewBinding. init styles the toolbar, reads the extras into
 * commentId and commentType and, for an edit, asks WriteCommentPresenter to load the existing
 * text, which is filled in by showCommentInfo. The commit button sends the trimmed text to the
 * presenter, and showCommentInfoResult closes the screen with result code 1.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.CommentInfoBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.WriteCommentPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.mvp.view.CommentInfoView;

public class CommentActivity extends BaseActivity<WriteCommentPresenter<CommentInfoView>, CommentInfoView> implements CommentInfoView {

    /**
     * Both fields are read from the launching intent in init and passed unchanged to loadComment
     * and submitComment; each is null when its extra is missing.
     */
    public String commentId;
    public String commentType;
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


    @BindView(R.id.comment_et)
    public EditText mCommentEt;

    @BindView(R.id.commit_tv)
    public TextView mCommitTv;

    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.title_rl)
    public RelativeLayout title_rl;


    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.orderApply_comment));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_rl.setBackgroundColor(getResources().getColor(R.color.white));
        mCommentEt.setBackgroundColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        commentId = intent.getStringExtra("id");
        commentType = intent.getStringExtra("type");

        // When editing an existing comment, load its current content first
        int isChange  = intent.getIntExtra("isChange", -1);
        // A missing extra yields -1, so only an explicit 1 loads the old comment; any other value
        // leaves the box empty for a new comment.
        if (isChange == 1) {
            presenter.loadComment(commentId, commentType);
        }
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }
    @OnClick({R.id.back_img, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.commit_tv:
                // Whitespace-only input trims to an empty string, so it is rejected with the hint
                // tip and not submitted.
                String content = mCommentEt.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    showTip(getString(R.string.comment_hint), 0,0);
                } else {
                    presenter.submitComment(commentId, commentType, content);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // annotated view in it and throws if a required one is absent.
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
    }

    @Override
    public void onInitHook() {
        super.onInitHook();
    }

    @Override
    public WriteCommentPresenter<CommentInfoView> createPresenter() {
        return new WriteCommentPresenter<>();
    }

    @Override
    public void showCommentInfo(CommentInfoBean commentInfoBean) {
        mCommentEt.setText(MyUtil.isNotEmptyString(commentInfoBean.getContent()));
        // Moves the cursor to the end of the loaded text so further typing appends to it.
        mCommentEt.setSelection( mCommentEt.getText().toString().length());
    }

    @Override
    public void showCommentInfoResult(EmptyBean emptyBean) {
        showTip(getString(R.string.comment_success), 0,0);
        // Result code 1 tells the launching screen that a comment was saved; it is set before
        // finishing so the caller receives it.
        setResult(1);
        finishActivity();
    }

    public void onRequestComplete() {
    }

}
