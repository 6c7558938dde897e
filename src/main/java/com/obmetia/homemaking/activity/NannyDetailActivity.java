/*
 * Shows one nanny's profile and switches between a full view and a masked view depending on
 * membership. init reads the id and entry type from the launching Intent, asks the presenter for
 * the detail and checks membership. The presenter callbacks showNannyDetail and onUserInfo meet
 * through two shared fields, nannyDetail and isVip: whichever arrives second redraws with both.
 * Phone and apply clicks send non-members to VipActivity with request code 1, and a result code of
 * 1 on return runs the membership check again. The render methods fill the adapters that
 * onInitHook creates.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.StatusBarUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.adapter.CertificateAdapter;
import com.obmetia.homemaking.adapter.CommentAdapter;
import com.obmetia.homemaking.adapter.EvaluateImageAdapter;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.CommentBean;
import com.obmetia.homemaking.bean.NannyDetailBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.NannyDetailPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.mvp.view.NannyDetailView;
import app.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 保姆详情
 */
public class NannyDetailActivity extends BaseActivity<NannyDetailPresenter<NannyDetailView>, NannyDetailView> implements NannyDetailView {
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    /**
     * Supplies the presenter that loads the detail, fetches user info and the phone number, and
     * submits the apply request.
     */
    @Override
    public NannyDetailPresenter<NannyDetailView> createPresenter() {
        return new NannyDetailPresenter<>();
    }

    @BindView(R.id.input_sl)
    public NestedScrollView mInputSl;
    @BindView(R.id.head_iv)
    public ImageView mHeadIv;//头像
    @BindView(R.id.status_tv)
    public TextView mStatusTv;//状态
    @BindView(R.id.name_tv)
    public TextView mNameTv;//姓名
    @BindView(R.id.year_tv)
    public TextView mYearTv;//年龄
    @BindView(R.id.education_tv)
    public TextView mEducationTv;//学历
    @BindView(R.id.native_tv)
    public TextView mNativeTv;//籍贯
    @BindView(R.id.experience_tv)
    public TextView mExperienceTv;//工作经验
    @BindView(R.id.height_tv)
    public TextView mHeightTv;//身高
    @BindView(R.id.weight_tv)
    public TextView mWeightTv;//体重
    @BindView(R.id.bloodType_tv)
    public TextView mBloodTypeTv;//血型
    @BindView(R.id.nation_tv)
    public TextView mNationTv;//民族
    @BindView(R.id.zodiac_tv)
    public TextView mZodiacTv;//生肖
    @BindView(R.id.constellation_tv)
    public TextView mConstellationTv;//星座
    @BindView(R.id.marriage_tv)
    public TextView mMarriageTv;//婚姻状态
    @BindView(R.id.perfession_tv)
    public TextView mPerfessionTv;//职业
    @BindView(R.id.serveType_tv)
    public TextView mServeTypeTv;//服务类型
    @BindView(R.id.expectCity_tv)
    public TextView mExpectCityTv;//期望工作城市
    @BindView(R.id.nowCity_tv)
    public TextView mNowCityTv;//现居住城市
    @BindView(R.id.skill_tv)
    public TextView mSkillTv;//技能
    /**
     * Placeholder for the health certificate, visible only in the masked view; the full view hides
     * it and shows mHealthCardIv instead.
     */
    @BindView(R.id.healthCardNothing_ll)
    public LinearLayout mHealthCardNothingLl;//健康证降级
    @BindView(R.id.healthCardTime_tv)
    public TextView mHealthCardTimeTv;//健康证到期时间
    @BindView(R.id.healthCard_iv)
    public ImageView mHealthCardIv;//健康证图片
    @BindView(R.id.experienceHistory_tv)
    public TextView mExperienceHistoryTv;//工作经历
    @BindView(R.id.certificate_rv)
    public RecyclerView mCertificateRv;//证书recyclerview
    @BindView(R.id.one_img)
    public ImageView mOneImg;//无权限背景1
    @BindView(R.id.two_img)
    public ImageView mTwoImg;//无权限背景2
    @BindView(R.id.evaluate_image_rv)
    public RecyclerView mEvaluateImageRv;//获评图片
    @BindView(R.id.comment_rv)
    public RecyclerView mCommentRv;//评价列表
    @BindView(R.id.commentVip_tv)
    public TextView mCommentVipTv;//评价领取会员
    /**
     * Visible only in the masked view, where the comment list and the more-comments link are
     * hidden.
     */
    @BindView(R.id.commentNothing_ll)
    public LinearLayout mCommentNothingLl;//评价无权限
    @BindView(R.id.healthCardMsg_rl)
    public RelativeLayout mHealthCardMsgRl;//健康证信息
    @BindView(R.id.healthCardTitle_tv)
    public TextView mHealthCardTitleTv;//健康证标题
    @BindView(R.id.commentMore_ll)
    public LinearLayout mCommentMoreLl;//更多评论
    @BindView(R.id.baseMsg_ll)
    public LinearLayout mBaseMsgLl;//基本信息分段
    @BindView(R.id.experienceMsg_ll)
    public LinearLayout mExperienceMsgLl;//工作经历分段
    @BindView(R.id.jobMsg_ll)
    public LinearLayout mJobMsgLl;//求职意向分段
    @BindView(R.id.certificateMsg_ll)
    public LinearLayout mCertificateMsgLl;//证书分段
    @BindView(R.id.view1)
    public View mView1;//客户评价上面横线
    @BindView(R.id.commentMore_tv)
    public TextView mCommentMoreTv;//更多评论
    @BindView(R.id.apply_tv)
    public TextView mApplyTv;//申请面试
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;//取消匹配
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;//底部View
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    /**
     * Whole comment section, hidden in both views whenever the detail has a null or empty comment
     * list.
     */
    @BindView(R.id.comment_ll)
    public LinearLayout mCommentLl;//评论View

    /**
     * Image list given to the evaluation adapter in the masked view; it is cleared and refilled
     * only when the combined image list has more than one entry, otherwise it keeps whatever it
     * held before.
     */
    public List<String> showImages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nannydetail);
        ButterKnife.bind(this);
    }


    /**
     * Builds three lists: certificates in a 3-column grid, evaluation images in a 4-column grid
     * and comments in a single column. The certificate list has nested scrolling off, so it
     * scrolls with the surrounding NestedScrollView.
     */
    @Override
    public void onInitHook() {
        super.onInitHook();
        showImages = new ArrayList<>();
        certificateAdapter = new CertificateAdapter(R.layout.certificate_item);
        certificateLayoutManager = new MyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mCertificateRv.setLayoutManager(certificateLayoutManager);
        mCertificateRv.setHasFixedSize(true);
        mCertificateRv.setNestedScrollingEnabled(false);
        mCertificateRv.setItemViewCacheSize(15);
        certificateAdapter.bindToRecyclerView(mCertificateRv);
        certificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        MyGridLayoutManager evaluateImageLayoutManager = new MyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mEvaluateImageRv.setLayoutManager(evaluateImageLayoutManager);
        evaluateImageAdapter = new EvaluateImageAdapter(R.layout.evaluate_image_item);
        evaluateImageAdapter.bindToRecyclerView(mEvaluateImageRv);
        MyGridLayoutManager commentLayoutManager = new MyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        mCommentRv.setLayoutManager(commentLayoutManager);
        commentAdapter = new CommentAdapter(R.layout.comment_item_layout);
        commentAdapter.bindToRecyclerView(mCommentRv);
    }


    //是否显示完整信息
    public boolean isVip;
    public NannyDetailBean nannyDetail;
    /**
     * Taken from the Intent extra "type", -1 when absent; the value 2 hides the bottom bar and
     * makes onUserInfo choose the full view even without membership.
     */
    public int entryType;
    //id
    public int nannyId;
    //证书adapter
    public CertificateAdapter certificateAdapter;
    public MyGridLayoutManager certificateLayoutManager;
    //客户评价图片
    public EvaluateImageAdapter evaluateImageAdapter;
    //评价列表
    public CommentAdapter commentAdapter;

    /**
     * Styles the toolbar with a white back icon and a bold white title, reads the extras, then
     * starts both the detail load and the membership check.
     */
    @Override
    public void init() throws Exception {
        super.init();
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_w));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getString(R.string.detail));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Intent intent = getIntent();
        nannyId = intent.getIntExtra("id", -1);
        entryType = intent.getIntExtra("type", -1);

        // Entry type 2 hides the bottom bar with the apply and cancel actions.
        if (entryType == 2) {
            mBottomLl.setVisibility(View.GONE);
        }

        // The load is requested before showVipState runs, and showNannyDetail reads isVip when the
        // answer comes back. The first drawing therefore depends on what is known at that moment,
        // and onUserInfo redraws the stored detail later.
        presenter.loadNannyDetail(nannyId);
        // The profession row stays hidden even though both render methods still set its text.
        mPerfessionTv.setVisibility(View.GONE);
        showVipState();

    }

    /**
     * Phone and apply are gated on the base-class isVip() check; non-members open VipActivity with
     * request code 1, which onActivityResult listens for.
     */
    @OnClick({R.id.phone_ll, R.id.apply_tv, R.id.commentMore_ll, R.id.back_img, R.id.vip_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_ll:
                if (isVip()) {
                    // Updating the field here makes later detail callbacks draw the full view.
                    isVip = true;
                    // The phone lookup needs the uid from the loaded detail, so a tap before the
                    // detail arrives does nothing.
                    if (nannyDetail != null) {
                        presenter.fetchAliPhone(nannyDetail.getUid(), 1);
                    }
                } else {
                    startActivityForResult(new Intent(context, VipActivity.class), 1);
                }
                break;
            case R.id.apply_tv:
                if (isVip()) {
                    isVip = true;
                    showConfirmDialog(getString(R.string.apply_hint));
                } else {
                    startActivityForResult(new Intent(context, VipActivity.class), 1);
                }
                break;
            case R.id.vip_tv:
                startActivityForResult(new Intent(context, VipActivity.class), 1);
                break;
            case R.id.commentMore_ll:
                // Passes the id under the same "id" key this screen reads in init.
                startActivity(new Intent(context, CommentListActivity.class).putExtra("id", nannyId));
                break;
            case R.id.back_img:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * For members, the phone icon and the phone label are set at once. For non-members, the
     * membership prompt is shown and user info is fetched again. The answer arrives in onUserInfo,
     * which makes the final choice and can switch the view to full.
     */
    private void showVipState() {
        if (isVip()) {
            isVip = true;
            mPhoneIv.setVisibility(View.VISIBLE);
            mPhoneTv.setText(getString(R.string.nanny_phone));
        } else {
            isVip = false;
            presenter.fetchUserInfo();
            mPhoneIv.setVisibility(View.VISIBLE);
            mPhoneTv.setText(getString(R.string.nanny_vip));
        }
    }

    //确认Apply弹窗
    private void showConfirmDialog(String msg) {
        if (dialog == null) {
            dialog = new MessageDialog(context, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        dialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.hint));
        dialog.setContentText(msg);
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.think));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then sends the remove request for nannyId; success comes back
                // through showNannyResult as a tip.
                presenter.removeNanny(nannyId);
            }
        });
    }

    @BindView(R.id.phone_iv)
    public ImageView mPhoneIv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.vip_tv)
    public TextView mVipTv;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /**
     * Rebuilt from scratch on each full render, so skills never carry over from an earlier detail.
     */
    public StringBuffer skillBuffer;

    /**
     * Unhides the health card image, the comment list and the more-comments link, then fills each
     * row as its label resource followed by the raw bean value.
     */
    private void showFullDetail(NannyDetailBean nannyDetail) {
        evaluateImageAdapter.setShowAll(true);
        mHealthCardNothingLl.setVisibility(View.GONE);
        mCommentNothingLl.setVisibility(View.GONE);
        mCommentRv.setVisibility(View.VISIBLE);
        mCommentMoreLl.setVisibility(View.VISIBLE);
        mHealthCardIv.setVisibility(View.VISIBLE);
        loadImage(nannyDetail.getAvatar(), mHeadIv);//头像
        // The status string is parsed with Integer.valueOf, so a null or non-numeric status throws
        // NumberFormatException and stops the rendering at this point.
        mStatusTv.setText(getMineStatusText(Integer.valueOf(nannyDetail.getStatus())));//状态
        mNameTv.setText(MyUtil.isNotEmptyString(nannyDetail.getName()));
        mYearTv.setText(getString(R.string.years_left) + nannyDetail.getAge() + getString(R.string.years));//年龄
        mEducationTv.setText(getString(R.string.education_left) + nannyDetail.getEducation());//学历
        mNativeTv.setText(getString(R.string.native_left) + nannyDetail.getNative_place());//籍贯
        mExperienceTv.setText(getString(R.string.experience_left) + nannyDetail.getExperience());//工作经验
        mHeightTv.setText(getString(R.string.height_left) + nannyDetail.getHeight());//身高
        mWeightTv.setText(getString(R.string.weight_left) + nannyDetail.getWeight());//体重
        mBloodTypeTv.setText(getString(R.string.bloodTyep_left) + nannyDetail.getBlood_type());//血型
        mNationTv.setText(getString(R.string.nation_left) + nannyDetail.getNation());//民族
        mZodiacTv.setText(getString(R.string.zodiac_left) + nannyDetail.getZodiac());//生肖
        mConstellationTv.setText(getString(R.string.constellation_left) + nannyDetail.getConstellation());//星座
        mMarriageTv.setText(getString(R.string.marriage_left) + nannyDetail.getMarriage());//婚姻状态
        mPerfessionTv.setText(getString(R.string.perfession_left) + nannyDetail.getMarriage());//职业
        mServeTypeTv.setText(MyUtil.isNotEmptyString(nannyDetail.getCategory()));//服务类型
        mExpectCityTv.setText(MyUtil.isNotEmptyString(nannyDetail.getWork_add()));//期望工作城市
        mNowCityTv.setText(MyUtil.isNotEmptyString(nannyDetail.getCurrent_add()));//现居住城市
        // Joins the skills, adding the separator only once the buffer holds text: ["A","B","C"]
        // becomes A, separator, B, separator, C. An empty first skill leaves the buffer empty, so
        // no separator goes before the second one.
        List<String> skill = nannyDetail.getSkill();
        skillBuffer = new StringBuffer();
        for (int i = 0; i < skill.size(); i++) {
            if (skillBuffer.length() > 0) {
                skillBuffer.append(getString(R.string.caesura_chinese));//分隔符
            }
            skillBuffer.append(skill.get(i));
        }
        mSkillTv.setText(skillBuffer.toString());//技能
        mHealthCardTimeTv.setText(nannyDetail.getHealth_certificate_end_at() + getString(R.string.timeEnd));//证书时间
        loadImage(nannyDetail.getHealth_certificate(), mHealthCardIv);//健康证图片
        mExperienceHistoryTv.setText(nannyDetail.getCourse());//工作经历
        //证书
        List<NannyDetailBean.CertificateBean> certificate = nannyDetail.getCertificate();
        certificateAdapter.setNewData(certificate);
        // Builds a new list and appends the video as the last item even when show_imgs is null.
        // Three images give four items, and no images gives a single video item.
        List<String> show_imgs = new ArrayList<>();
        if (nannyDetail.getShow_imgs() != null) {
            show_imgs.addAll(nannyDetail.getShow_imgs());
        }
        show_imgs.add(nannyDetail.getVideo());
        evaluateImageAdapter.setNewData(show_imgs);
        List<CommentBean> comment = nannyDetail.getComment();
        if (comment == null || comment.size() == 0) {
            mCommentLl.setVisibility(View.GONE);
        } else {
            mCommentLl.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(comment);
        }
    }


    /**
     * Keeps the avatar, status, age, education, native place, experience, work history and
     * certificates. Most other rows are masked with the star resource, the name is reduced to its
     * first character, and the health card, comments and images are hidden or trimmed.
     */
    private void showLimitedDetail(NannyDetailBean nannyDetail) {
        evaluateImageAdapter.setShowAll(false);
        mHealthCardNothingLl.setVisibility(View.VISIBLE);
        mCommentNothingLl.setVisibility(View.VISIBLE);
        mCommentRv.setVisibility(View.GONE);
        mCommentMoreLl.setVisibility(View.GONE);
        mHealthCardIv.setVisibility(View.GONE);
        loadImage(nannyDetail.getAvatar(), mHeadIv);//头像
        mStatusTv.setText(getMineStatusText(Integer.valueOf(nannyDetail.getStatus())));//状态
        String name = MyUtil.isNotEmptyString(nannyDetail.getName());
        // Keeps only the first character and adds the name_right resource; "ABC" becomes "A" plus
        // that suffix. An empty name is shown unchanged.
        if (StringUtil.isNotEmpty(name)) {
            mNameTv.setText(name.substring(0, 1) + context.getString(R.string.name_right));
        } else {
            mNameTv.setText(name);
        }
        mYearTv.setText(getString(R.string.years_left) + nannyDetail.getAge() + getString(R.string.years));//年龄
        mEducationTv.setText(getString(R.string.education_left) + nannyDetail.getEducation());//学历
        mNativeTv.setText(getString(R.string.native_left) + nannyDetail.getNative_place());//籍贯
        mExperienceTv.setText(getString(R.string.experience_left) + nannyDetail.getExperience());//工作经验
        mHeightTv.setText(getString(R.string.height_left) + getString(R.string.star));//身高
        mWeightTv.setText(getString(R.string.weight_left) + getString(R.string.star));//体重
        mBloodTypeTv.setText(getString(R.string.bloodTyep_left) + getString(R.string.star));//血型
        mNationTv.setText(getString(R.string.nation_left) + getString(R.string.star));//民族
        mZodiacTv.setText(getString(R.string.zodiac_left) + getString(R.string.star));//生肖
        mConstellationTv.setText(getString(R.string.constellation_left) + getString(R.string.star));//星座
        mMarriageTv.setText(getString(R.string.marriage_left) + getString(R.string.star));//婚姻状态
        mPerfessionTv.setText(getString(R.string.perfession_left) + getString(R.string.star));//职业
        mServeTypeTv.setText(getString(R.string.star));//服务类型
        mExpectCityTv.setText(getString(R.string.star));//期望工作城市
        mNowCityTv.setText(getString(R.string.star));//现居住城市
        mSkillTv.setText(getString(R.string.star));//技能
        // The health certificate date is replaced by the nothing resource instead of a star.
        mHealthCardTimeTv.setText(getString(R.string.nothing));//健康证时间
        mExperienceHistoryTv.setText(nannyDetail.getCourse());//工作经历
        //证书
        List<NannyDetailBean.CertificateBean> certificate = nannyDetail.getCertificate();
        certificateAdapter.setNewData(certificate);
        // Copies before appending the video, so the bean's own list is left unchanged. When
        // show_imgs is null, no video is added and showImgs stays null.
        List<String> showImgs = nannyDetail.getShow_imgs();
        if (showImgs != null) {
            showImgs = new ArrayList<>(showImgs);
            showImgs.add(nannyDetail.getVideo());
        }
        //只展示第一张图片，后面补一个占位
        if (showImgs != null && showImgs.size() > 1) {
            showImages.clear();
            showImages.add(showImgs.get(0));
            showImages.add(null);
        }

        evaluateImageAdapter.setNewData(showImages);

        List<CommentBean> comment = nannyDetail.getComment();
        if (comment == null || comment.size() == 0) {
            mCommentLl.setVisibility(View.GONE);
        } else {
            mCommentLl.setVisibility(View.VISIBLE);
            commentAdapter.setNewData(comment);
        }
    }


    /**
     * Shows the server message as a tip only when it is non-empty; the code argument is not used.
     */
    @Override
    public void onFailureWithCode(String code, String msg) {
        if (StringUtil.isNotEmpty(msg)) {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
    }

    private void handleType(int type) {
    }

    /**
     * Only request code 1 with result code 1 from VipActivity triggers a new membership check,
     * which may fetch user info and redraw through onUserInfo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {  //弹出VIP页返回
            showVipState();
        }
    }

    @Override
    public void onClassify(ClassifyBean classify) {

    }

    public void onLoadComplete() {

    }


    /**
     * Hides the whole scrolling content when the load returns an empty result.
     */
    @Override
    public void showEmptyResult(EmptyBean emptyBean) {
        mInputSl.setVisibility(View.GONE);
    }

    /**
     * Stores the detail so onUserInfo can redraw it later, then chooses the view from the cached
     * isVip field rather than calling isVip() again.
     */
    @Override
    public void showNannyDetail(NannyDetailBean nannyDetail) {
        this.nannyDetail = nannyDetail;
        if (isVip) {
            showFullDetail(nannyDetail);
        } else {
            showLimitedDetail(nannyDetail);
        }
    }

    @Override
    public void showNannyResult(EmptyBean emptyBean) {
        showTip(getString(R.string.commitSuccess), 0, 0);
    }

    /**
     * Members, and any entry of type 2, get the full view and the phone icon; everyone else gets
     * the masked view, with the phone icon hidden. The stored detail is redrawn only if it has
     * already arrived.
     */
    @Override
    public void onUserInfo(UserInfoDataBean userInfo) {
        super.onUserInfo(userInfo);
        if (!(isVip() || entryType == 2)) {
            isVip = false;
            mPhoneIv.setVisibility(View.GONE);
            mPhoneTv.setText(getString(R.string.nanny_vip));
            if (nannyDetail != null) {
                showLimitedDetail(nannyDetail);
            }
        } else {
            isVip = true;
            mPhoneIv.setVisibility(View.VISIBLE);
            mPhoneTv.setText(getString(R.string.nanny_phone));
            if (nannyDetail != null) {
                showFullDetail(nannyDetail);
            }
        }
    }

    /**
     * Dark status bar mode is set again each time the screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtil.setDarkMode(this);
    }
}
