/*
 * Employer profile panel for a TEmProfile. bindView fills in the head image, name, mobile, star
 * rating, certification status, trust badge and wallet balance. Each row's click opens a related
 * activity, passing the profile or a web URL. Everything is read from model.getContent(), so a
 * model must be set before bindView or any click handler runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.AboutActivity_;
import com.belnevia.msc.b.activities.BEmployerProfileEditActivity_;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.activities.GalleryActivity;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.IdentityLevelActivity_;
import com.belnevia.msc.b.activities.PayCenterActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.b_employer_home_view)
public class BEmployerHomeView extends BaseItemModel<TEmProfile>{

    @ViewById
    ImageView iv_head;

    @ViewById
    TextView tv_name;

    @ViewById
    TextView tv_phone;

    @ViewById
    TextView tv_credit_status;

    @ViewById
    RatingBar rating_bar;

    @ViewById
    TextView tv_paycenter;

    @ViewById
    ImageView ivLevel;

    /**
     * This supplies the image-loader display options used for the head image.
     */
    @Bean
    DisplayOption displayOption;

    /**
     * The constructor's context is kept for the feedback chat.
     */
    private Context context;

    public BEmployerHomeView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView() {
        ImageLoader.getInstance().displayImage(model.getContent().getEmployer().getIconUrl(), iv_head, displayOption.mBusinessLicenceOptions);
        tv_name.setText(model.getContent().getContact());
        tv_phone.setText(model.getContent().getMobile());
        if(model.getContent().getEmployer().getContent().getStat() != null){
            // The average is truncated to an int, divided by 20 and rounded. For example, 87 gives
            // 4.35, which becomes 4 stars, and 90 gives 4.5, which becomes 5 stars.
            rating_bar.setRating(Math.round(model.getContent().getEmployer().getContent().getStat().getRateAvg().intValue() / 20f));
        }

        bindCertified();
        bindTrust();
        bindWallet();
    }

    private void bindWallet() {
        // The attribute holds an integer count of hundredths as a string. An empty value shows
        // 0.00 with no unit.
        String value = (String)model.getContent().getAttrs().get("wallet_emp");
        if(StringUtils.isEmpty(value)){
            tv_paycenter.setText("0.00");
        }else{
            int iValue = Integer.parseInt(value);
            // For example, "1234" becomes 12.34 followed by the yuan unit. A value that is not an
            // integer makes parseInt throw NumberFormatException.
            float fValue = (float)iValue/100;
            tv_paycenter.setText(String.format("%.2f", fValue) + "元");
        }
    }

    private void bindTrust() {
        String rank = (String)model.getContent().getAttrs().get("emp.credit.rank");
        // The rank attribute must be present, because it is dereferenced without a null check.
        // Values other than 0, 1 and 2 leave the badge unchanged.
        if(rank.equals("0")){
            ivLevel.setImageResource(R.mipmap.b_my_ic_label_nointegrity);
        } else if(rank.equals("1")){
            ivLevel.setImageResource(R.mipmap.b_my_ic_label_true);
        } else if(rank.equals("2")){
            ivLevel.setImageResource(R.mipmap.b_my_ic_label_integrity);
        }
    }

    private void bindCertified() {

        // A status outside the four handled cases leaves the status text as it was.
        switch (model.getContent().getEmployer().getContent().getStatus()){

            case AUDITING:
                tv_credit_status.setText("审核中");
                break;
            case ENABLED:
                //认证状态
                if(model.getContent().getCertify().intValue() == 2){
                    tv_credit_status.setText("已认证");
                }else {
                    tv_credit_status.setText("已通过");
                }

                break;
            case REJECTED:
                tv_credit_status.setText("被退回");
                break;
            case DISABLED:
                tv_credit_status.setText("未认证");
                break;
        }

    }

    @Click(R.id.rl_company_cert)
    void rl_company_cert(){
        BEmployerProfileEditActivity_.intent(getContext()).emProfile(model.getContent()).start();
    }

    @Click(R.id.rl_level)
    void rl_level(){
        IdentityLevelActivity_.intent(getContext()).profile(model.getContent()).start();
    }

    @Click(R.id.rl_paycenter)
    void rl_paycenter(){
        PayCenterActivity_.intent(getContext()).start();
    }

    @Click(R.id.iv_head)
    void iv_head(){
        // The gallery opens only when an icon URL exists, passing it as a server image.
        if (!StringUtils.isEmpty(model.getContent().getEmployer().getIconUrl())) {
            GalleryActivity_.intent(getContext()).imageProperty(GalleryActivity.ImageProperty.SERVER).imageUri(model.getContent().getEmployer().getIconUrl()).start();
        }
    }

    @Click(R.id.rl_about)
    void rl_about(){
        AboutActivity_.intent(getContext()).start();
    }

    @Click(R.id.rl_feedback)
    void rl_feedback(){
        TUser tUser = new TUser();
        // Feedback opens a chat with a fixed user whose id is 10 and whose name is the feed_back
        // string resource.
        tUser.setId(10L);
        tUser.setName(context.getString(R.string.feed_back));
        ChatActivity_.intent(context).tUser(tUser).start();
    }

    @Click(R.id.rl_qa)
    void rl_qa(){
        // AppUtils.getWebUrl turns the relative page path into the URL passed to the browser
        // activity.
        WebBroswerActivity_.intent(getContext()).webUrl(AppUtils.getWebUrl(getContext(), "/pub/html/qa/cjwt-b.html")).start();
    }

}
