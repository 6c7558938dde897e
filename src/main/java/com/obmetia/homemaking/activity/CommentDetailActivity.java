/*
 * Shows a single comment that arrives as a Serializable CommentBean under the "bean" extra,
 * together with an apply button whose look depends on the comment's status. init fills in the
 * author's avatar, name, time and text, then calls showApplyState. Tapping apply while the status
 * is 1 opens a confirmation dialog, and its OK button sends the comment id to
 * MyCommentPresenter.deleteComment. When showCommentResult is called, the bean is marked status 2,
 * the screen returns result code 2 with the new status and id, and the button is redrawn in its
 * applied look. The list and paging callbacks of CommentView have empty bodies here.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.CommentBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.MyCommentPresenter;
import com.minminaya.widget.GeneralRoundFrameLayout;

import app.ui.dialog.MessageDialog;
import app.mvp.view.CommentView;
import com.bumptech.glide.Glide;

import java.io.Serializable;

public class CommentDetailActivity extends BaseActivity<MyCommentPresenter, CommentView> implements CommentView {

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

    @BindView(R.id.evaluate_icon_iv)
    public ImageView mEvaluateIconIv;
    @BindView(R.id.evaluate_icon_gf)
    public GeneralRoundFrameLayout mEvaluateIconGf;
    @BindView(R.id.evaluate_name_tv)
    public TextView mEvaluateNameTv;
    @BindView(R.id.evaluate_time_tv)
    public TextView mEvaluateTimeTv;
    @BindView(R.id.evaluate_content_tv)
    public TextView mEvaluateContentTv;
    @BindView(R.id.apply_tv)
    public TextView mApplyTv;


    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;


    /**
     * Stays null until init receives a CommentBean. onClick and showCommentResult check it for
     * null first, and showApplyState is only reached after it is set.
     */
    public CommentBean commentBean;


    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.myComment_detail_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Intent intent = getIntent();
        Serializable bean = intent.getSerializableExtra("bean");
        // A type extra of 1 hides the apply button. This runs before the bean check, so the button
        // stays hidden even when no bean arrives.
        if (intent.getIntExtra("type", -1) == 1) {
            mApplyTv.setVisibility(View.GONE);
        }
        // Without a CommentBean the views keep their layout defaults and commentBean stays null.
        if (bean == null || !(bean instanceof CommentBean)) {
            return;
        }
        commentBean = (CommentBean) bean;
        Glide.with(context).load(commentBean.getAvatar()).into(mEvaluateIconIv);
        mEvaluateNameTv.setText(commentBean.getName());
        mEvaluateTimeTv.setText(commentBean.getCreated_at());
        mEvaluateContentTv.setText(commentBean.getContent());
        showApplyState();
    }

    // Shows the apply button as active (status 1) or already applied
    private void showApplyState() {
        if (commentBean.getStatus() == 1) {
            mApplyTv.setText(context.getString(R.string.comment_apply));
            mApplyTv.setTextColor(context.getResources().getColor(R.color.base_black));
            mApplyTv.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_null_32));
        } else {
            mApplyTv.setText(context.getString(R.string.comment_applyed));
            mApplyTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            mApplyTv.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_32));
        }
    }

    @OnClick({R.id.back_img, R.id.apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.apply_tv:
                // Taps are ignored when there is no bean or once the status is no longer 1, so the
                // request can only be confirmed from the active state.
                if (commentBean != null) {
                    if (commentBean.getStatus() == 1) {
                        showApplyDialog(commentBean.getId());
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
    }

    @Override
    public MyCommentPresenter createPresenter() {
        return new MyCommentPresenter<>();
    }

    public void onRequestComplete() {
    }

    @Override
    public void showCommentList(CommentListBean commentListBean) {

    }

    @Override
    public void showCommentResult(EmptyBean emptyBean) {
        onMessage(getString(R.string.commenApplySc));
        if (commentBean == null) {
            return;
        }
        // Changing the local status to 2 makes later taps on the button do nothing and gives it
        // the greyed look in showApplyState.
        commentBean.setStatus(2);
        // The extras are added to the launching intent itself, which is then returned with result
        // code 2 so the previous screen can update its entry by id.
        getIntent().putExtra("status", 2).putExtra("id", commentBean.getId());
        setResult(2, getIntent());
        showApplyState();
    }

    @Override
    public void showCommentPosted(String next_page, String last) {

    }


    public int commentId;

    private void showApplyDialog(int id) {
        // The dialog is created once and reused. Each call replaces the OK listener, so OK always
        // sends the id passed most recently.
        if (dialog == null) {
            dialog = new MessageDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(26.0F, R.color.login_dialog_title, 0, 22.0F, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.hint));
        dialog.setContentText(getString(R.string.comment_apply_hint));
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                commentId = id;
                presenter.deleteComment(id);
            }
        });
    }

}
