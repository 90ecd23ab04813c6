/*
 * Drives the form for publishing a part-time job post, for editing an existing post, or for
 * copying one. afterViews loads the resource labels, the employer profile, the long-or-short job
 * mode, the district list and any template or server-fetched job into fields and views.
 * Sub-screens for invite count, work days, salary, map location, type, district and cutoff time
 * return their values through the result handlers and dialog listeners. On submit, preCheck
 * validates the form. getAttraction then posts getFormParams to a score endpoint and asks for
 * confirmation, and savePt posts the same form to the save endpoint. User-facing labels are
 * translated to and from server codes by comparing them with strings loaded in initData.
 */
package com.belnevia.msc.b.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.UserPrefs_;
import com.belnevia.msc.b.models.ParttimeJobEntity;
import com.belnevia.msc.b.models.PtTypeEntity;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.utils.DateUtils;
import com.belnevia.msc.b.views.DateTimePickerDialog;
import com.belnevia.msc.b.views.DateTimePickerDialog_;
import com.belnevia.msc.b.views.DistrictChooseDialog;
import com.belnevia.msc.b.views.DistrictChooseDialog_;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.HttpClientFactory;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.widget.http.GsonProvider;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.SwitchButton;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.http.Header;
import org.apache.thrift.async.AsyncMethodCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its form state partly in fields and partly in view text. Submission therefore reads both:
 * the tv_* labels for district, city and cutoff, and the fields for counts, salary and
 * coordinates.
 */
@EActivity(R.layout.activity_publish_ptjob)
public class PublishPtJobActivity extends BaseActivity {


    public static final String TAG = "PublishPtJobActivity";
    /**
     * Job type picked for a brand-new post. When it is set, initLongOrShort takes the long flag
     * and average salary from it, and afterViews uses the distrcits extra as the district list.
     */
    @Extra
    PtTypeEntity entity;

    /**
     * Template job whose values loadTplData copies into the form. Its presence also makes
     * getFormParams and onResult use entityfromTpl in place of entity for the category.
     */
    @Extra
    ParttimeJobEntity parttimeJobEntity;
    /**
     * Category derived by getCatId from a template or a fetched job. getFormParams reads its key
     * and the type-change result overwrites it, so it stays null when getCatId finds no matching
     * item.
     */
    private PtTypeEntity entityfromTpl;
    @Extra
    boolean isLong;
    /**
     * Decides the layout and which fields are sent. Long jobs hide work days, always add the
     * resume special and send a fixed work time. Short jobs send dates and are marked scheduled.
     * It is set by initLongOrShort, getloadRepostData and onResult.
     */
    private boolean islongPtJob;
    /**
     * Sent as the id parameter. It stays "0" for new posts and copies, and getloadRepostData
     * replaces it with pt_id only when copy is "false", which makes the save update that job.
     */
    private String id = "0";
    /**
     * Work days of a short job. Each one is sent as epoch milliseconds under pt.anyDays[]. The
     * list is replaced by loadDates or setJobTime and passed back to the work-days screen.
     */
    private ArrayList<Date> selectDates = new ArrayList<>();
    /**
     * When non-null, getloadRepostData fetches that job from the server and fills the form with
     * it.
     */
    @Extra
    String pt_id;
    /**
     * Sent to the server with pt_id. The text "false" marks an edit, which keeps the id and
     * restores dates; any other value only copies the form contents.
     */
    @Extra
    String copy;

    /**
     * 数组中放地区名字串，用于Dialog显示
     */
    private ArrayList<String> districtArray = new ArrayList<>();
    /**
     * Invite count and the gender label. Together they decide which pt.limit* parameter carries
     * the count, and they are set by setInviteNums or loadData.
     */
    private String nums;
    private String gender;
    /**
     * Salary amount plus the display labels for salary unit and payoff type. getFormParams maps
     * these labels to server codes by comparing them with the static label strings.
     */
    private String salary;
    private String salary_way;
    private String payoff_way;
    private String worktime;
    /**
     * Payoff schedule text from the salary screen or a loaded job. While it is null, preCheck
     * blocks a short job and offers to open the salary screen.
     */
    private String payoff_dates;
    /**
     * Chooses pt.days "ALL" over "ANY" for short jobs. It is set from the work-days screen result.
     */
    private boolean needEveryday;
    /**
     * Map coordinates kept as text, one pair for the interview place and one for the job place.
     * They are filled by setLoc or loadData, and clickSameJobLoc copies the job pair into the
     * interview pair.
     */
    private String late6_interview;
    private String lnge6_interview;
    private String late6_job;
    private String lnge6_job;
    /**
     * District name that getFormParams reads from tv_district at submit time. setDistrict then
     * turns it into districtvalue.
     */
    private String district;
    private String title;
    /**
     * Reset to false in getFormParams on every build, so pt.sms is always sent as "false".
     */
    private boolean sms;
    /**
     * Taken from the cb_privacy checkbox on each build and sent as saveTpl.
     */
    private boolean saveTpl;
    /**
     * Special-requirement flags. getSpecial refreshes them only while their sections are visible,
     * and getFormParams reads them only in that same case.
     */
    private boolean special_bank_card;
    private boolean special_health_card;
    private boolean special_height_weight;
    private boolean special_photos;
    private boolean specials_required;
    /**
     * Assigned this in afterViews. Network callbacks, toasts and intent builders all use it, so it
     * must be set before any of them run.
     */
    private Context context;
    /**
     * Request code for the type-chooser screen, handled by onResult.
     */
    public static final int REQUEST_CHANGE_PTTYPE = 1;
    /**
     * Codes given to showSncStyleDialog and compared only in the two dialog-button callbacks
     * below. They are never passed to an activity-result handler, so they can share values with
     * the REQUEST_* codes.
     */
    private static final int FILL_SALARY = 2;
    private static final int PUBLISH_PTJOB = 4;
    private static final int QUIT_EDIT = 1;
    private static final int DELETE_INTERVIEW = 3;
    public static final int REQUEST_INVITE_NUMS = 2;
    public static final int REQUEST_SALARY = 4;
    public static final int REQUEST_JOB_DAYS = 3;
    public static final int REQUEST_MAP_LOC = 5;
    /**
     * Area id sent as pt.areaIds. setDistrict sets it at submit, and loadData sets it from a job's
     * first area id. When no district name matches, it keeps its earlier value.
     */
    private String districtvalue;
    /**
     * 男女不限
     */
    private static String male_female;
    /**
     * 男生优先
     */
    private static String male_only;
    /**
     * 女生优先
     */
    private static String female_only;
    /**
     * 日结
     */
    private static String payoff_day;
    /**
     * 周结
     */
    private static String payoff_week;
    /**
     * 月结
     */
    private static String payoff_month;
    /**
     * 完成单位后结算
     */
    private static String payoff_unit;
    /**
     * 按小时算
     */
    private static String salary_hour;
    /**
     * 按天算
     */
    private static String salary_day;

    /**
     * 按月算
     */
    private static String salary_month;
    /**
     * 按件算
     */
    private static String salary_bill;
    /**
     * 南京
     */
    private static String city_nj;
    /**
     * 上海
     */
    private static String city_sh;
    /**
     * 杭州
     */
    private static String city_hz;
    /**
     * 厦门
     */
    private static String city_xm;
    /**
     * 武汉
     */
    private static String city_wh;
    /**
     * 成都
     */
    private static String city_cd;
    /**
     * Domain identifiers sent as pt.domain. getFormParams chooses one by matching the tv_city text
     * against the city_* labels and falls back to domain_nj when none match.
     */
    private static String domain_nj;
    private static String domain_sh;
    private static String domain_hz;
    private static String domain_xm;
    private static String domain_wh;
    private static String domain_cd;
    /**
     * Request parameter names. The ones ending in "[]" are added several times to send a list of
     * values.
     */
    private static final String PT_TITLE = "pt.title";
    private static final String PT_LIMITANY = "pt.limitAny";
    private static final String PT_LIMITMALE = "pt.limitMale";
    private static final String PT_LIMITFEMALE = "pt.limitFemale";
    private static final String PT_SALARYUNIT = "pt.salaryUnit";
    private static final String PT_SALARY = "pt.salary";
    private static final String PT_CLEARINGTYPE = "pt.clearingType";
    private static final String LOCATION_ADDRESS = "location.address";
    private static final String LOCATION_LATE6 = "location.latE6";
    private static final String LOCATION_LNGE6 = "location.lngE6";
    private static final String DISTRICT = "district";
    private static final String PT_AREAIDS = "pt.areaIds";
    private static final String PT_MEETTIME = "pt.meetTime";
    private static final String MLOCATION_ADDRESS = "mLocation.address";
    private static final String MLOCATION_LATE6 = "mLocation.latE6";
    private static final String MLOCATION_LNGE6 = "mLocation.lngE6";
    private static final String MLOCATION_ID = "mLocation.id";
    private static final String PT_SPECIALS = "pt.specials[]";
    private static final String SPECIAL_REQUIRED = "pt.specialsRequired";
    /**
     * Special-requirement codes sent under pt.specials[]. loadData matches the same literals when
     * restoring selections, and RESUME is added only for long jobs.
     */
    private static final String RESUME = "RESUME";
    private static final String HEALTH = "HEALTH";
    private static final String PHOTO = "PHOTO";
    private static final String HW = "HW";
    private static final String BANK = "BANK";
    private static final String PT_WORKTIME = "pt.workTime";
    private static final String PT_BODY = "pt.body";
    private static final String PT_CONTACTTEL = "pt.contactTel";
    private static final String PT_CONTACT = "pt.contact";
    private static final String PT_SMS = "pt.sms";
    private static final String SAVETPL = "saveTpl";
    private static final String PT_DOMAIN = "pt.domain";
    private static final String LOCATION_ID = "location.id";
    private static final String PT_CUTOFFAT = "pt.cutoffAt";
    private static final String PT_SCHEDULED = "pt.scheduled";
    private static final String PT_DAYS = "pt.days";
    private static final String PT_ANYDAYS = "pt.anyDays[]";
    private static final String ID = "id";
    private static final String PT_CATIDS = "pt.catIds";
    private static final String PT_USERCALL = "pt.userCall";
    private static final String PT_CLEARINGTIME = "pt.clearingTime";
    /**
     * Passed to MapActivity as comeView and read back in setLoc to decide whether the job or the
     * interview coordinates receive the result.
     */
    private static final String VIEW_INTERVIEW = "view_interview";
    private static final String VIEW_JOB = "view_job";


    @Pref
    UserPrefs_ userPrefs;

    @Bean
    CacheManager cacheManager;
    /**
     * Put around the score message returned by getAttraction to build the confirmation text.
     */
    @StringRes(R.string.tip_public_ptjob_prefix)
    String tipPublishJobPrefix;
    @StringRes(R.string.tip_public_ptjob_suffix)
    String tipPublishJobSuffix;
    @StringRes(R.string.tip_publish_ptjob)
    String tipPublishPtjob;
    /**
     * Async service that loadTmProfileData uses to fetch the employer profile.
     */
    @Inject
    TEmployerService.AsyncIface employerService;
    /**
     * Job fetched by pt_id. Non-null means the form came from the server, so getFormParams and
     * onResult work through entityfromTpl. It is reset to null when the fetch or its parsing
     * fails.
     */
    private ParttimeJobEntity repost_parttimeJobEntity = null;

    /**
     * Separator lines whose visibility setDifferentView switches between the long and short
     * layouts.
     */
    @ViewById
    View divider_line1, divider_line2,
            divider_line3, divider_line4;
    @ViewById(R.id.iv_appenddispear2)
    ImageButton iv_appenddispear2;
    @ViewById(R.id.ll_special_requirement)
    LinearLayout ll_requirement;
    /**
     * Its checked state becomes specials_required, and it is read only while ll_needornot_speical
     * is visible.
     */
    @ViewById(R.id.cb_special_requirement)
    CheckBox cb_special;
    @ViewById(R.id.ll_needornot_special)
    LinearLayout ll_needornot_speical;
    @ViewById(R.id.rl_add_special)
    RelativeLayout rl_add_special;
    /**
     * 招聘特色
     */
    @ViewById(R.id.rl_signup_addition)
    RelativeLayout rl_signup_addition;
    @ViewById(R.id.tv_need_contact)
    TextView tv_need_contact;
    @ViewById(R.id.tv_choose_days)
    TextView tv_choose_days;
    @ViewById(R.id.iv_appenddispear)
    ImageButton imageButton;
    /**
     * Its checked state is sent as saveTpl.
     */
    @ViewById(R.id.cb_privacy)
    CheckBox cb_privacy;
    @ViewById(R.id.tv_payoffways)
    TextView tv_payoffways;
    @ViewById(R.id.et_interviewtime)
    EditText et_interviewtime;
    @ViewById(R.id.et_interviewlocations)
    EditText et_interview_loc;
    @ViewById(R.id.ll_interview_loc)
    LinearLayout ll_interview_loc;
    @ViewById(R.id.tv_photos)
    TextView tv_photos;
    @ViewById(R.id.tv_emdical_certificate)
    TextView tv_emdical_certificate;
    @ViewById(R.id.tv_height_weight)
    TextView tv_height_weight;
    @ViewById(R.id.tv_bank_card)
    TextView tv_bank_card;
    @ViewById(R.id.et_job_locations)
    EditText et_job_locations;
    @ViewById(R.id.ll_map_locations)
    LinearLayout ll_map_locations;
    @ViewById(R.id.et_contacts)
    EditText et_contacts;
    @ViewById(R.id.et_job_phone)
    EditText et_phone;
    @ViewById(R.id.et_job_name)
    EditText et_job_name;
    /**
     * Cutoff time label. Together with tv_date it holds the only copy of the cutoff, which
     * preCheck, getFormParams and clickJoinClose join and parse.
     */
    @ViewById(R.id.tv_time)
    TextView tv_time;
    @ViewById(R.id.tv_date)
    TextView tv_date;
    @ViewById(R.id.et_job_requirement)
    RichEditor et_job_requirement;
    @ViewById(R.id.tv_invite_gender)
    TextView tv_gender;
    @ViewById(R.id.tv_invite_nums)
    TextView tv_nums;
    @ViewById(R.id.btn_needContact)
    SwitchButton btn_needContact;
    @ViewById(R.id.tv_need_everyday)
    TextView tv_need_everyday;
    @ViewById(R.id.ll_job_days)
    LinearLayout ll_job_days;
    @ViewById(R.id.tv_salary)
    TextView tv_salary;
    @ViewById(R.id.ll_salary)
    LinearLayout ll_salary;
    @ViewById(R.id.ll_special_requirement)
    LinearLayout ll_special_requirement;
    /**
     * Its visibility decides whether interview time and place are validated in preCheck and sent
     * in getFormParams.
     */
    @ViewById(R.id.ll_interview_info)
    LinearLayout ll_interview_info;
    @ViewById(R.id.tv_same_jobloc)
    TextView tv_same_jobloc;
    @ViewById
    View view_line;
    @ViewById(R.id.ll_invite_num)
    LinearLayout ll_invite_num;
    @ViewById(R.id.ll_join_close)
    LinearLayout ll_join_close;
    @ViewById(R.id.ll_job_requirement)
    LinearLayout ll_job_requirement;
    @ViewById(R.id.tv_district)
    TextView tv_district;
    @ViewById(R.id.ll_district)
    LinearLayout ll_district;
    @ViewById(R.id.tv_city)
    TextView tv_city;
    @ViewById(R.id.ll_city)
    LinearLayout ll_city;
    /**
     * The two "located" labels. Non-empty text is what preCheck treats as proof that a map
     * location was picked.
     */
    @ViewById(R.id.tv_already_loc_interview)
    TextView tv_already_loc_interview;
    @ViewById(R.id.tv_already_loc_job)
    TextView tv_already_loc_job;
    @ViewById(R.id.tv_tips_special)
    TextView tv_tips_special;
    @Inject
    Session session;

    /**
     * Average salary handed to the salary screen. It defaults to "90" and is replaced from the
     * type extra or from a loaded job's salary attributes.
     */
    private String averageSalary = "90";

    /**
     * Sets the title from the chosen type, or from the template category through getCatId. It
     * wires the right action to validation and scoring, and the right image to the type chooser.
     */
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        if (entity != null) {
            titleBar.setTitleName(entity.getValue());
        }
        if (parttimeJobEntity != null) {
            // Fills entityfromTpl so the title can show the template's category name. loadData
            // calls getCatId again for fetched jobs.
            getCatId(parttimeJobEntity);
            if (entityfromTpl != null) {
                titleBar.setTitleName(entityfromTpl.getValue());
            }
        }

        titleBar.setTitleRightImageVisibility(View.VISIBLE);
        titleBar.showTitleRightImage(R.mipmap.com_ttb_menu_bt_down_normal);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.submit_review);
        titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftActionChanged() {
                onBackPressed();
            }

            @Override
            public void onRightActionChanged() {
                // Scoring starts only after every check passes. The publish confirmation dialog is
                // shown later from the score response.
                if (preCheck()) {
                    getAttraction();
                }
            }

            @Override
            public void onLeftToggleDomainAction() {

            }

            @Override
            public void onRightSecondryAction() {

            }
        });

        titleBar.setTitleRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type chooser with the current long flag. The chosen type comes back to
                // onResult under REQUEST_CHANGE_PTTYPE.
                ChoosePtTypeActivity_.intent(context)
                        .activity(PublishPtJobActivity.class)
                        .isLongJob(islongPtJob)
                        .startForResult(REQUEST_CHANGE_PTTYPE);
            }
        });
    }

    /**
     * Resolves the job's first category id to a PtTypeEntity. It searches prCatIds items for long
     * jobs and catIds items for short ones, comparing item keys with the id as text. Example:
     * category ids [12] give "12", and an item with key "12" supplies the value and key. If
     * several items match, the last one wins; if none match, entityfromTpl is left as it was.
     */
    private void getCatId(ParttimeJobEntity parttimeJobEntity) {
        if (parttimeJobEntity.getCatIds().getValue() != null) {
            // Only the first category is used, so the value list must contain at least one id.
            String ptType = String.valueOf(parttimeJobEntity.getCatIds().getValue().get(0));
            if (islongPtJob) {
                List<ParttimeJobEntity.PrCatIdsEntity.ItemsEntity> pttypeList = parttimeJobEntity.getPrCatIds().getItems();
                for (ParttimeJobEntity.PrCatIdsEntity.ItemsEntity item : pttypeList) {
                    if (item.getKey().equals(ptType)) {
                        if (entityfromTpl == null)
                            entityfromTpl = new PtTypeEntity();
                        entityfromTpl.setValue(item.getValue());
                        entityfromTpl.setKey(item.getKey());
                        entityfromTpl.setIsLong(islongPtJob);
                    }
                }
            } else {
                List<ParttimeJobEntity.CatIdsEntity.ItemsEntity> pttypeList = parttimeJobEntity.getCatIds().getItems();
                for (ParttimeJobEntity.CatIdsEntity.ItemsEntity item : pttypeList) {
                    if (item.getKey().equals(ptType)) {
                        if (entityfromTpl == null)
                            entityfromTpl = new PtTypeEntity();
                        entityfromTpl.setValue(item.getValue());
                        entityfromTpl.setKey(item.getKey());
                        entityfromTpl.setIsLong(islongPtJob);
                    }
                }
            }

        }
    }

    /**
     * Builds the parameters shared by getAttraction and savePt from fields and view text. It also
     * has side effects: it updates district, districtvalue, the special flags, sms, saveTpl and,
     * for long jobs, worktime. It relies on preCheck having stored the trimmed title first.
     */
    private RequestParams getFormParams() {
        RequestParams params = new RequestParams();
        params.add(ID, id);
        //发布兼职时添加了typeid或者通过模板选择了typeid才能用TptypeEntity里面的key
        if (repost_parttimeJobEntity == null && parttimeJobEntity == null) {
            // For a brand-new post, the category comes from the type extra. Otherwise it comes
            // from entityfromTpl, and no category is sent when that is null.
            params.add(PT_CATIDS, entity.getKey());
        } else {
            if (entityfromTpl != null) {
                params.add(PT_CATIDS, entityfromTpl.getKey());
            }
        }
        params.add(PT_TITLE, title);
        // Only one limit parameter is sent, chosen by the gender label. Example: gender equal to
        // male_only with nums "5" sends pt.limitMale=5. A label that matches none of the three
        // sends no limit.
        if (gender.equals(male_female)) {
            params.add(PT_LIMITANY, nums);
        } else {
            if (gender.equals(male_only)) {
                params.add(PT_LIMITMALE, nums);
            } else if (gender.equals(female_only)) {
                params.add(PT_LIMITFEMALE, nums);
            }
        }
        // Short jobs send each chosen day as epoch milliseconds, plus whether every day is
        // required. Long jobs send neither.
        if (!islongPtJob) {
            for (Date date : selectDates) {
                params.add(PT_ANYDAYS, "" + date.getTime());
            }
            if (needEveryday) {
                params.add(PT_DAYS, "ALL");
            } else {
                params.add(PT_DAYS, "ANY");
            }
        }
        params.add(PT_SALARY, salary);
        // Turns the salary-unit label into a server code, the reverse of the switch in loadData.
        // An unmatched label sends no unit.
        if (salary_way.equals(salary_hour)) {
            params.add(PT_SALARYUNIT, "HOUR");
        } else if (salary_way.equals(salary_day)) {
            params.add(PT_SALARYUNIT, "DAY");
        } else if (salary_way.equals(salary_month)) {
            params.add(PT_SALARYUNIT, "MONTH");
        } else if (salary_way.equals(salary_bill)) {
            params.add(PT_SALARYUNIT, "UNIT");
        }
        // Turns the payoff label into a server clearing type in the same way. An unmatched label
        // sends none.
        if (payoff_way.equals(payoff_day)) {
            params.add(PT_CLEARINGTYPE, "DAILY");
        } else if (payoff_way.equals(payoff_week)) {
            params.add(PT_CLEARINGTYPE, "WEEKLY");
        } else if (payoff_way.equals(payoff_month)) {
            params.add(PT_CLEARINGTYPE, "MONTHLY");
        } else if (payoff_way.equals(payoff_unit)) {
            params.add(PT_CLEARINGTYPE, "WORKED");
        }
        params.add(PT_CLEARINGTIME, payoff_dates);
        params.add(LOCATION_ADDRESS, et_job_locations.getText().toString());
        params.add(LOCATION_LATE6, late6_job);
        params.add(LOCATION_LNGE6, lnge6_job);

        // Reads the district from the label at submit time so a dialog choice is picked up.
        // setDistrict has to run after this assignment because it matches on district.
        district = tv_district.getText().toString();
        params.add(DISTRICT, district);
        setDistrict();
        params.add(PT_AREAIDS, districtvalue);
        // With the interview section shown, the typed time, place and coordinates are sent. With
        // it hidden, empty text and "0" coordinates are sent in their place.
        if(ll_interview_info.getVisibility() == View.VISIBLE){
        params.add(PT_MEETTIME, et_interviewtime.getText().toString());
        params.add(MLOCATION_ADDRESS, et_interview_loc.getText().toString());
        params.add(MLOCATION_LATE6, late6_interview);
        params.add(MLOCATION_LNGE6, lnge6_interview);
        params.add(MLOCATION_ID, "");
        }else{
            params.add(PT_MEETTIME, "");
            params.add(MLOCATION_ADDRESS, "");
            params.add(MLOCATION_LATE6, "0");
            params.add(MLOCATION_LNGE6, "0");
            params.add(MLOCATION_ID, "");
        }
        // Refreshes the special flags from the selected state of the text views before they are
        // read below.
        getSpecial();
        //有特殊要求则进行传值，没有为空
        if (ll_special_requirement.getVisibility() == View.VISIBLE) {
            // With the section open but nothing selected, the literal "[]" is sent as the only
            // value. Each selected option adds its own pt.specials[] entry; for example, health
            // and bank selected send HEALTH and then BANK.
            if (special_bank_card == false &&
                    special_health_card == false &&
                    special_photos == false &&
                    special_height_weight == false) {
                params.add(PT_SPECIALS, "[]");
            }
            if (special_health_card) {
                params.add(PT_SPECIALS, HEALTH);
            }
            if (special_photos) {
                params.add(PT_SPECIALS, PHOTO);
            }
            if (special_height_weight) {
                params.add(PT_SPECIALS, HW);
            }
            if (special_bank_card) {
                params.add(PT_SPECIALS, BANK);
            }
            // Sent as "1" or "0" only when the special section is shown.
            params.add(SPECIAL_REQUIRED, specials_required ? "1" : "0");
        } else {
            params.add(PT_SPECIALS, "[]");
        }
        // Long jobs always add RESUME and send the user-call switch as "true" or "false". They
        // also overwrite the worktime field with a fixed range, which later builds reuse.
        if (islongPtJob) {
            //需要简历
            params.add(PT_SPECIALS, RESUME);
            //询问电话
            params.add(PT_USERCALL, String.valueOf(btn_needContact.isChecked()));
            worktime = "09:00-17:00";
        }
        params.add(PT_WORKTIME, worktime);

        // Sends the rich editor's HTML, or an empty string when the HTML is null or empty.
        params.add(PT_BODY, et_job_requirement.getHtml() != null ? (et_job_requirement.getHtml().length() == 0 ? "" : et_job_requirement.getHtml()) : "");
        params.add(PT_CONTACTTEL, et_phone.getText().toString());
        params.add(PT_CONTACT, et_contacts.getText().toString());
        sms = false;
        saveTpl = cb_privacy.isChecked();
        params.add(PT_SMS, String.valueOf(sms));
        params.add(SAVETPL, String.valueOf(saveTpl));
        // Maps the city label to a domain. Example: a tv_city text equal to city_sh sends
        // domain_sh. Any text matching no label, including empty text, sends domain_nj.
        String city = tv_city.getText().toString();
        String city_id = domain_nj;
        if (city.equals(city_nj)) {
            city_id = domain_nj;
        } else if (city.equals(city_sh)) {
            city_id = domain_sh;
        } else if (city.equals(city_hz)) {
            city_id = domain_hz;
        } else if (city.equals(city_xm)) {
            city_id = domain_xm;
        } else if (city.equals(city_wh)) {
            city_id = domain_wh;
        } else if (city.equals(city_cd)) {
            city_id = domain_cd;
        }
        params.add(PT_DOMAIN, city_id);
        params.add(LOCATION_ID, "");
        // Short jobs are sent as scheduled "true" and long jobs as "false". initLongOrShort and
        // getloadRepostData read the flag the other way round.
        params.add(PT_SCHEDULED, String.valueOf(!islongPtJob));
        // Joins the date and time labels with a space and parses them through DateUtils into epoch
        // milliseconds. Both labels must keep the layout that the picker and setJobTime write.
        String joinCloject = tv_date.getText().toString() + " " + tv_time.getText().toString();
        Log.d("cj", "ymdhm" + joinCloject);
        params.add(PT_CUTOFFAT, String.valueOf(DateUtils.getDateFromYMDHM(joinCloject).getTime()));
        return params;
    }

    /**
     * Posts the form with the session token header. A response code of "0" shows the score inside
     * the prefix and suffix texts in a PUBLISH_PTJOB dialog. Its positive button saves and its
     * negative button returns focus to the title. Any other code shows the server message.
     * Decoding or JSON errors are only printed, and transport failure shows a toast that includes
     * the error.
     */
    private void getAttraction() {

        RequestParams params = getFormParams();

        AsyncHttpClient client = HttpClientFactory.getAsyncHttpClient();
        client.addHeader("m_st", session.getToken());

        String url = AppUtils.getWebUrl(context, "/mbp/pt/getAttractScore");
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = null;
                try {
                    result = new String(responseBody, "UTF-8");
                    Log.d("cj", "result:" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        String msg = jsonObject.getString("msg");
                        String showMsg = tipPublishJobPrefix + msg + tipPublishJobSuffix;
                        showSncStyleDialog(PUBLISH_PTJOB, showMsg, R.string.not_modify, R.string.wanna_modify);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show(context, msg);
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(context, "发布兼职失败 " + error);
            }
        });

    }

    /**
     * Posts the same form to the save endpoint. On code "0" it closes the publishing screens and
     * opens the result web page. On any other code, or on a parse or transport failure, it shows a
     * toast and keeps the form open.
     */
    private void savePt() {

        RequestParams params = getFormParams();

        AsyncHttpClient client = HttpClientFactory.getAsyncHttpClient();
        client.addHeader("m_st", session.getToken());

        String url = AppUtils.getWebUrl(context, "/mbp/pt/save");
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = null;
                try {
                    result = new String(responseBody, "UTF-8");
                    Log.d("cj", "result:" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        //进入发布成功页面
                        String url = AppUtils.getWebUrl(context, "/mbp?__noheader=1#/editresult/0");
                        // On API 16 and up, finishAffinity closes this activity and the ones below
                        // it in the task that share its affinity. Older versions broadcast the
                        // finish string, which onEvent in registered activities acts on, and then
                        // finish this one.
                        if (Build.VERSION.SDK_INT >= 16) {
                            PublishPtJobActivity.this.finishAffinity();
                        } else {
                            EventBus.getDefault().post("com.belnevia.msc.b.finishActivity");
                            PublishPtJobActivity.this.finish();
                        }
                        WebBroswerActivity_.intent(context).webUrl(url).start();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show(context, msg);
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(context, "发布兼职失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(context, "发布兼职失败 " + error);
            }
        });
        // Runs as soon as the request is queued, before any response arrives.
        Log.d("cj", "params" + params.toString());
    }

    /**
     * 将所选的区域设置为对应的Id
     * 来源：AreaIds里面
     */
    private void setDistrict() {
        // Looks up the area id whose item value equals the district name, and the last match wins.
        // If nothing matches, districtvalue keeps its earlier value. areaLists must already be set
        // by afterViews or loadData.
        for (ParttimeJobEntity.AreaIdsEntity.ItemsEntity entity : areaLists) {
            if (entity.getValue().equals(district))
                districtvalue = entity.getKey();
        }
    }

    /**
     * 获取特殊要求选项
     */
    private void getSpecial() {
        // Reads the flags only while the section is visible. A hidden section leaves earlier
        // values, and getFormParams ignores them in that case.
        if (ll_special_requirement.getVisibility() == View.VISIBLE) {
            special_bank_card = tv_bank_card.isSelected();
            special_height_weight = tv_height_weight.isSelected();
            special_photos = tv_photos.isSelected();
            special_health_card = tv_emdical_certificate.isSelected();
            Log.d("cj", "special:" + special_bank_card + special_height_weight + special_photos + special_health_card);
        }
        if (ll_needornot_speical.getVisibility() == View.VISIBLE) {
            specials_required = cb_special.isChecked();
        }
    }

    /**
     * 发布前检查必填项
     */
    private boolean preCheck() {
        // Checks the fields in a fixed order, and the first failure shows a message and returns
        // false. The title must be 1 to 10 characters after trimming. Short jobs also need chosen
        // days and payoff dates. The interview fields are checked only when that section is
        // visible. A missing payoff date opens a dialog in place of a toast.
        boolean ret = false;
        // Stores the trimmed title in the field that getFormParams sends, so this method must run
        // before the form is built.
        title = et_job_name.getText().toString().trim();
        //标题
        if (title.length() == 0) {
            ToastUtils.show(context, "标题不能为空");
        } else if(title.length() > 10){
            ToastUtils.show(context, "标题的长度不能超过10");
        }  else if (tv_nums.getText().length() == 0 || tv_gender.getText().length() == 0) {
            ToastUtils.show(context, "招聘人数必须选择");
        } else if (!islongPtJob && tv_choose_days.getText().length() == 0) {
            ToastUtils.show(context, "工作日期必须选择");
        } else if (tv_salary.getText().length() == 0 || tv_payoffways.getText().length() == 0) {
            ToastUtils.show(context, "薪资必须选择");
        } else {
            if (et_job_locations.getText().toString().trim().length() == 0) {
                ToastUtils.show(context, "工作地址必须填写");
            } else if (tv_district.getText().toString().trim().length() == 0) {
                ToastUtils.show(context, "工作区域必须选择");
            } else if (tv_already_loc_job.getText().toString().length() == 0) {
                ToastUtils.show(context, "工作地址必须定位");
            } else {
                //面试信息选择时需要全部填写才行
                if (ll_interview_info.getVisibility() == View.VISIBLE) {
                    if (et_interviewtime.getText().toString().trim().length() == 0) {
                        ToastUtils.show(context, "面试时间必须填写");
                        return ret;
                    } else if (et_interview_loc.getText().toString().trim().length() == 0) {
                        ToastUtils.show(context, "面试地点必须填写");
                        return ret;
                    } else if (tv_already_loc_interview.getText().toString().length() == 0) {
                        ToastUtils.show(context, "面试地点必须定位");
                        return ret;
                    }
                }
                // Only the date label is checked for emptiness, because the cutoff picker and
                // setJobTime always write the time label at the same moment.
                if (tv_date.getText().toString().length() == 0) {
                    ToastUtils.show(context, "报名截止时间必须选择");
                    return ret;
                } else {
                    //比较时间
                    String joinCloject = tv_date.getText().toString() + " " + tv_time.getText().toString();
                    // Parses the same "date time" text that getFormParams later sends.
                    Date date = DateUtils.getDateFromYMDHM(joinCloject);
                    Date currentDate = DateUtils.getCurrentDate();
                    // The cutoff must not be earlier than the current time. It is parsed from the
                    // same joined text that getFormParams sends.
                    if (date.before(currentDate)) {
                        ToastUtils.show(context, "报名截止时间不能早于当前时间");
                        return ret;
                    }
                }

                if (et_contacts.getText().toString().trim().length() == 0) {
                    ToastUtils.show(context, "联系人必须填写");
                    return ret;
                } else if (et_phone.getText().toString().trim().length() == 0) {
                    ToastUtils.show(context, "联系方式必须填写");
                    return ret;
                }

                // The dialog's positive button opens the salary screen through clickLayouts, with
                // the current salary values filled in.
                if (islongPtJob == false) {
                    if (payoff_dates == null) {
                        showSncStyleDialog(FILL_SALARY, "薪资结算时间必须填写哦", R.string.action_go_fill, R.string.action_cancel);
                        return ret;
                    }
                }
                ret = true;
            }

        }
        return ret;
    }


    /**
     * The order of calls matters. context and the static labels must exist before any loading, and
     * the long flag must be known before setDifferentView. District items come from the extra only
     * for a new type. The template fills the form right away, while the profile and pt_id fetches
     * complete later and may overwrite fields on arrival.
     */
    @AfterViews
    void afterViews() {
        context = this;
        loadTmProfileData();
        initData();
        initLongOrShort();
        if (entity != null) {
            areaLists = distrcits;
            initDistrict();
        }
        loadTplData();
        getloadRepostData();
        setDifferentView();
    }

    /**
     * Fills contact name, mobile number and city label from the employer profile. Errors are
     * ignored, so those fields stay as they were.
     */
    private void loadTmProfileData() {

      employerService.getProfile(new AsyncMethodCallback<TEmProfile>() {
          @Override
          public void onComplete(TEmProfile value) {
              et_contacts.setText(value.getContact());
              et_phone.setText(value.getMobile());
              tv_city.setText(value.getRegion().getValue());
          }

          @Override
          public void onError(Exception exception) {

          }
      });
    }

    /**
     * District items passed with a new job type. They become areaLists only when entity is set.
     */
    @Extra
    ArrayList<ParttimeJobEntity.AreaIdsEntity.ItemsEntity> distrcits;
    /**
     * Source for both the dialog names and the id lookups. loadData fills it only while it is
     * still null.
     */
    private List<ParttimeJobEntity.AreaIdsEntity.ItemsEntity> areaLists;


    /**
     * Adds each district name to districtArray without clearing it first, and shows the first name
     * as the default choice. A null or empty list clears the district label.
     */
    private void initDistrict() {
        if (areaLists != null && areaLists.size() != 0) {
            for (ParttimeJobEntity.AreaIdsEntity.ItemsEntity entity : areaLists) {
                String disStr = entity.getValue();
                districtArray.add(disStr);
            }
            if(districtArray.size()>0)
            tv_district.setText(districtArray.get(0));
        } else {
            tv_district.setText("");
        }
    }

    /**
     * Switches between the long-job and short-job sections. It must run again whenever islongPtJob
     * changes, which happens after startup, after a fetch and after a type change.
     */
    private void setDifferentView() {
        if (islongPtJob) {
            ll_job_days.setVisibility(View.GONE);//工作日期
            rl_signup_addition.setVisibility(View.VISIBLE);//招聘特色（长期兼职才有这一项）
            rl_add_special.setVisibility(View.GONE);//特殊要求
            divider_line1.setVisibility(View.VISIBLE);
            divider_line2.setVisibility(View.VISIBLE);
            divider_line3.setVisibility(View.GONE);
            divider_line4.setVisibility(View.GONE);
            btn_needContact.setVisibility(View.VISIBLE);//只有长期兼职才显示
            tv_need_contact.setVisibility(View.VISIBLE);//只有长期兼职才显示
        } else {
            ll_job_days.setVisibility(View.VISIBLE);//工作日期
            rl_signup_addition.setVisibility(View.GONE);//招聘特色（长期兼职才有这一项）
            rl_add_special.setVisibility(View.VISIBLE);//特殊要求
            divider_line1.setVisibility(View.GONE);
            divider_line2.setVisibility(View.GONE);
            divider_line3.setVisibility(View.VISIBLE);
            divider_line4.setVisibility(View.VISIBLE);
            btn_needContact.setVisibility(View.GONE);//只有长期兼职才显示
            tv_need_contact.setVisibility(View.GONE);//只有长期兼职才显示
        }
    }

    /**
     * The type extra takes priority over the template. A template whose scheduled value is false
     * counts as a long job. A null average salary falls back to "90".
     */
    private void initLongOrShort() {
        if (entity != null) {
            islongPtJob = entity.isLong();
            averageSalary = entity.getAverageSalary()==null?"90":entity.getAverageSalary();
        }else if (parttimeJobEntity != null) {
            islongPtJob = !parttimeJobEntity.getScheduled().isValue();
        }
    }

    /**
     * Fetches the job with its id and the copy flag, then turns the "form" text inside "data" into
     * a ParttimeJobEntity with Gson. After that it resets the long flag and layout and fills the
     * form. Dates and the real id are restored only when copy is "false", so a copy keeps id "0"
     * and starts with no dates.
     */
    private void getloadRepostData() {
        if (pt_id != null) {
            AsyncHttpClient client = HttpClientFactory.getAsyncHttpClient();
            client.addHeader("m_st", session.getToken());
            String url = AppUtils.getWebUrl(this, "/mbp/pt/get");
            RequestParams params = new RequestParams();
            params.add(ID, pt_id);
            params.add("copy", copy);
            client.post(this, url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        String result = new String(bytes, "UTF-8");
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String form = dataObject.getString("form");

                        Gson gson = GsonProvider.getInstance();
                        repost_parttimeJobEntity = gson.fromJson(form, ParttimeJobEntity.class);
                        //从模板和编辑过来的都只更新view,编辑过来的需要更新日期相关
                        islongPtJob = !repost_parttimeJobEntity.getScheduled().isValue();
                        setDifferentView();
                        loadData(repost_parttimeJobEntity);
                        // copy must be non-null here, because equals is called on it.
                        if (copy.equals("false")) {
                            id = pt_id;
                            loadDates(repost_parttimeJobEntity);

                        }

                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                        repost_parttimeJobEntity = null;
                        ToastUtils.show(context, "获取信息失败");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    repost_parttimeJobEntity = null;
                    ToastUtils.show(context, "获取信息失败");
                }
            });
        }
    }

    /**
     * Restores meet time, the cutoff labels, payoff dates and, for short jobs, the work days. Days
     * in the past are dropped. Days come from the anyDays list when it has entries; otherwise they
     * come from the beginAt to endAt range.
     */
    private void loadDates(ParttimeJobEntity parttimeJobEntity) {
        ArrayList<Date> datesArray = new ArrayList<>();
        Date currentData = DateUtils.getCurrentDate();
        if (parttimeJobEntity != null) {
            if (parttimeJobEntity.getMeetTime().getValue() != null)
                et_interviewtime.setText(parttimeJobEntity.getMeetTime().getValue());

            //报名截止时间
            if (parttimeJobEntity.getCutoffAt() != null) {
                Date cutoffDate = new Date(parttimeJobEntity.getCutoffAt().getValue());
                // The month label is getMFromDate plus one, the same adjustment setJobTime makes.
                // The label then parses back to the same date in preCheck.
                tv_date.setText(DateUtils.getYFromDate(cutoffDate) + "-" + (DateUtils.getMFromDate(cutoffDate) + 1) + "-" + DateUtils.getDFromDate(cutoffDate));
                tv_time.setText(DateUtils.intToTimeStr(DateUtils.getHFromDate(cutoffDate)) + ":" + DateUtils.intToTimeStr(DateUtils.getMinuteFromDate(cutoffDate)));
            }
            if (parttimeJobEntity.getClearingTime().getValue() != null) {
                payoff_dates = parttimeJobEntity.getClearingTime().getValue();
            }
            //短期
            if (islongPtJob == false) {
                if (parttimeJobEntity.getAnyDays() != null) {
                    if (parttimeJobEntity.getAnyDays().getValue().size() > 0) {
                        List<Long> datesList = parttimeJobEntity.getAnyDays().getValue();
                        for (Long d : datesList) {
                            Date date = new Date(d.longValue());
                            if(!date.before(currentData))
                                datesArray.add(date);
                        }
                    } else {
                        long beginDate = 0;
                        long endDate = 0;
                        if (parttimeJobEntity.getBeginAt() != null) {
                            beginDate = parttimeJobEntity.getBeginAt().getValue();
                        }
                        if (parttimeJobEntity.getEndAt() != null) {
                            endDate = parttimeJobEntity.getEndAt().getValue();
                        }
                        if (beginDate != 0 && endDate != 0) {
                            // Whole days between begin and end, counted with integer division, and
                            // the loop includes both ends. Example: an end 2.5 days after the
                            // begin gives allDays 2, producing dates at begin, begin+1d and
                            // begin+2d.
                            long allDays = (endDate - beginDate) / (24 * 60 * 60 * 1000);
                            for (long i = 0; i <= allDays; i++) {
                                Date date = new Date(beginDate + i * (24 * 60 * 60 * 1000));
                                if(!date.before(currentData))
                                    datesArray.add(date);
                            }
                        }

                    }
                }
                // The selection is replaced even when every day was in the past. The label updates
                // only when days remain, so an empty result leaves the old label text in place.
                selectDates.clear();
                selectDates.addAll(datesArray);
                if (selectDates.size() > 0) {
                    tv_choose_days.setText("已选" + selectDates.size() + "天");
                }
            }

        }
    }

    /**
     * Fills the form from the template extra, if one was given.
     */
    private void loadTplData() {
        if (parttimeJobEntity != null) {
            loadData(parttimeJobEntity);
        }
    }


    /**
     * Copies a job's values into fields and views, shared by the template and the fetched job. The
     * area lookup near the end needs areaLists, which the first step supplies when it is missing.
     */
    private void loadData(ParttimeJobEntity parttimeJobEntity) {
        // Used only when no list was given by the type extra, so the extra list takes priority.
        if (parttimeJobEntity.getAreaIds().getItems() != null && areaLists == null) {
            //从模板来的没有在AfterView这里加载数据
            areaLists = parttimeJobEntity.getAreaIds().getItems();
            initDistrict();
        }
        if (parttimeJobEntity.getTitle().getValue() != null) {
            et_job_name.setText(parttimeJobEntity.getTitle().getValue());
            // Puts the cursor after the trimmed title text.
            if (parttimeJobEntity.getTitle().getValue().length() > 0)
                et_job_name.setSelection(parttimeJobEntity.getTitle().getValue().trim().length());
        }
        // The three limits are checked in turn, and the last non-zero one wins. Example: male 3
        // and any 5 end with gender male_female and nums "5".
        if (parttimeJobEntity.getLimitMale().getValue() != 0) {
            nums = String.valueOf(parttimeJobEntity.getLimitMale().getValue());
            gender = male_only;
            tv_gender.setText(gender);
            tv_nums.setText("每天" + nums + "人");
        }
        if (parttimeJobEntity.getLimitFemale().getValue() != 0) {
            nums = String.valueOf(parttimeJobEntity.getLimitFemale().getValue());
            gender = female_only;
            tv_gender.setText(gender);
            tv_nums.setText("每天" + nums + "人");
        }
        if (parttimeJobEntity.getLimitAny().getValue() != 0) {
            nums = String.valueOf(parttimeJobEntity.getLimitAny().getValue());
            gender = male_female;
            tv_gender.setText(gender);
            tv_nums.setText("每天" + nums + "人");
        }

        if (parttimeJobEntity.getSalary().getValue() != null) {
            salary = parttimeJobEntity.getSalary().getValue();
        }
        if(parttimeJobEntity.getSalary().getAttrs() != null && parttimeJobEntity.getSalary().getAttrs().getAvg() != null){
            averageSalary = parttimeJobEntity.getSalary().getAttrs().getAvg();
        }
        // Maps server unit codes back to the display strings that getFormParams compares against. An
        // unknown code leaves salary_way unchanged.
        if (parttimeJobEntity.getSalaryUnit().getValue() != null) {
            String salaryWay = parttimeJobEntity.getSalaryUnit().getValue();
            switch (salaryWay) {
                case "HOUR":
                    salary_way = salary_hour;
                    break;
                case "DAY":
                    salary_way = salary_day;
                    break;
                case "MONTH":
                    salary_way = salary_month;
                    break;
                case "UNIT":
                    salary_way = salary_bill;
                    break;
            }
        }
        if (parttimeJobEntity.getClearingType().getValue() != null) {
            String payoffWay = parttimeJobEntity.getClearingType().getValue();
            switch (payoffWay) {
                case "DAILY":
                    payoff_way = payoff_day;
                    break;
                case "WEEKLY":
                    payoff_way = payoff_week;
                    break;
                case "MONTHLY":
                    payoff_way = payoff_month;
                    break;
                case "WORKED":
                    payoff_way = payoff_unit;
                    break;
            }
        }
        // The salary label is set only when both amount and unit are known. The payoff label is
        // set even when payoff_way is null.
        if (salary != null && salary_way != null) {
            tv_salary.setText(salary + "元/" + salary_way);
        }
        tv_payoffways.setText(payoff_way);
        // A stored job location sets the coordinates and the "located" label, so preCheck accepts
        // it without opening the map.
        if (parttimeJobEntity.getLocationId().getValue() != null) {
            ParttimeJobEntity.LocationIdEntity.ValueEntity valueEntity = parttimeJobEntity.getLocationId().getValue();
            late6_job = String.valueOf(valueEntity.getLatE6());
            lnge6_job = String.valueOf(valueEntity.getLngE6());
            et_job_locations.setText(valueEntity.getAddress());
            tv_already_loc_job.setText("已定位");
        }

        // A stored interview location opens the interview section, so its values are validated and
        // sent.
        if (parttimeJobEntity.getMeetLocId().getValue() != null) {
            ParttimeJobEntity.MeetLocIdEntity.ValueEntity valueEntity = parttimeJobEntity.getMeetLocId().getValue();
            ll_interview_info.setVisibility(View.VISIBLE);
            late6_interview = String.valueOf(valueEntity.getLatE6());
            lnge6_interview = String.valueOf(valueEntity.getLngE6());
            et_interview_loc.setText(valueEntity.getAddress());
            tv_already_loc_interview.setText("已定位");
            imageButton.setImageResource(R.mipmap.com_bt_list_close);
        }
        if(parttimeJobEntity.getBody().getValue() != null){
            et_job_requirement.setHtml(parttimeJobEntity.getBody().getValue());
        }

        if(parttimeJobEntity.getBeginAt() != null){
            Log.d("cj","beginAt:"+parttimeJobEntity.getBeginAt().getValue());
        }
        if(parttimeJobEntity.getEndAt() != null){
            Log.d("cj","endAt:"+parttimeJobEntity.getEndAt().getValue());
        }

        if (parttimeJobEntity.getCatIds() != null) {
            getCatId(parttimeJobEntity);
            if (entityfromTpl != null) {
                getTitleBar().setTitleName(entityfromTpl.getValue());
            }
        }

        // The special section opens only if it is hidden and its add row is visible, which happens
        // only in the short-job layout. The matching options are marked selected in either case,
        // and codes other than the four listed are skipped.
        if (parttimeJobEntity.getSpecials().getValue() != null) {
            if (parttimeJobEntity.getSpecials().getValue().size() > 0) {
                if (ll_requirement.getVisibility() == View.GONE && rl_add_special.getVisibility() == View.VISIBLE) {
                    ll_requirement.setVisibility(View.VISIBLE);
                    iv_appenddispear2.setImageResource(R.mipmap.com_bt_list_close);
                    tv_tips_special.setVisibility(View.VISIBLE);
                    ll_needornot_speical.setVisibility(View.VISIBLE);
                }
                for (String str : parttimeJobEntity.getSpecials().getValue()) {
                    if (str != null) {
                        if (str.equals("HW")) {
                            tv_height_weight.setSelected(true);
                        } else if (str.equals("HEALTH")) {
                            tv_emdical_certificate.setSelected(true);
                        } else if (str.equals("BANK")) {
                            tv_bank_card.setSelected(true);
                        } else if (str.equals("PHOTO")) {
                            tv_photos.setSelected(true);
                        }
                    }

                }
            }
        }
        if(parttimeJobEntity.getWorkTime().getValue() != null){
            worktime = parttimeJobEntity.getWorkTime().getValue();
        }
        // Selects the district for the first area id. The value list must have at least one entry
        // and areaLists must be non-null for the loop.
        if(parttimeJobEntity.getAreaIds().getValue().get(0) != null){
            districtvalue = String.valueOf(parttimeJobEntity.getAreaIds().getValue().get(0));
            for(ParttimeJobEntity.AreaIdsEntity.ItemsEntity entity: areaLists){
                if(entity.getKey().equals(districtvalue)){
                    tv_district.setText(entity.getValue());
                }
            }
        }
        if(parttimeJobEntity.getContact() != null&& parttimeJobEntity.getContact().getValue() != null){
            et_contacts.setText(parttimeJobEntity.getContact().getValue());
        }
        if (parttimeJobEntity.getContactTel() != null && parttimeJobEntity.getContactTel().getValue() != null) {
            et_phone.setText(parttimeJobEntity.getContactTel().getValue());
        }

        // The domain value is matched to its item key to pick the city name. On send, getFormParams
        // maps that name back to a domain_* string.
        if (parttimeJobEntity.getDomain() != null) {
            List<ParttimeJobEntity.DomainEntity.ItemsEntity> list = parttimeJobEntity.getDomain().getItems();
            // The domain value is turned into text so it can be compared with the item keys, which
            // are strings.
            String id = String.valueOf(parttimeJobEntity.getDomain().getValue());
            for (ParttimeJobEntity.DomainEntity.ItemsEntity entity : list) {
                if (entity.getKey().equals(id))
                    tv_city.setText(entity.getValue());
            }
        }

    }

    /**
     * Loads the display labels that getFormParams and loadData compare against, so it must run
     * before either of them. The fields are static, so every instance shares them and each run
     * overwrites them.
     */
    private void initData() {
        male_female = getString(R.string.male_female);
        male_only = getString(R.string.male_only);
        female_only = getString(R.string.female_only);
        payoff_day = getString(R.string.payoff_day);
        payoff_week = getString(R.string.payoff_week);
        payoff_month = getString(R.string.payoff_month);
        payoff_unit = getString(R.string.payoff_work);
        salary_hour = getString(R.string.salary_hour);
        salary_day = getString(R.string.salary_day);
        salary_month = getString(R.string.salary_month);
        salary_bill = getString(R.string.salary_bill);
        city_nj = getString(R.string.city_nanjing);
        city_sh = getString(R.string.city_shanghai);
        city_hz = getString(R.string.city_hangzhou);
        city_xm = getString(R.string.city_xiamen);
        city_wh = getString(R.string.city_wuhan);
        city_cd = getString(R.string.city_chengdu);
        domain_nj = getString(R.string.domain_nj);
        domain_sh = getString(R.string.domain_sh);
        domain_hz = getString(R.string.domain_hz);
        domain_xm = getString(R.string.domain_xm);
        domain_wh = getString(R.string.domain_wh);
        domain_cd = getString(R.string.domain_cd);
    }


    /**
     * Back never leaves at once; it always asks for confirmation through the QUIT_EDIT dialog.
     */
    @Override
    public void onBackPressed() {
        showSncStyleDialog(QUIT_EDIT, "你确定取消此次编辑吗?", R.string.action_ok, R.string.action_cancel);
    }

    /**
     * Handles the positive button for each dialog code. Quitting closes the affinity stack on API
     * 16 and up, or just this activity on older versions. FILL_SALARY reuses the salary click
     * path, and PUBLISH_PTJOB performs the save.
     */
    @Override
    protected void onClickDialogPositiveButton(int requestCode) {
        if (requestCode == QUIT_EDIT) {
            if (Build.VERSION.SDK_INT >= 16) {
                PublishPtJobActivity.this.finishAffinity();
            } else {
                PublishPtJobActivity.this.finish();
            }
        } else if (requestCode == FILL_SALARY) {
            clickLayouts(ll_salary);
        } else if (requestCode == DELETE_INTERVIEW) {
            // Hiding the section keeps the typed interview values in their views, but
            // getFormParams sends blanks while it is hidden.
            ll_interview_info.setVisibility(View.GONE);
            imageButton.setImageResource(R.mipmap.com_bt_list_open);
        } else if (requestCode == PUBLISH_PTJOB) {
            savePt();
        }
    }

    /**
     * Declining the publish prompt returns focus to the title with the cursor at its end. The
     * focus change is posted to the view's queue so it runs after the current click handling.
     * Other codes use the base behaviour.
     */
    @Override
    protected void onClickDialogNegativeButton(int requestCode) {
        if (requestCode == PUBLISH_PTJOB)
            et_job_name.post(new Runnable() {     // 获取焦点
                @Override
                public void run() {
                    et_job_name.requestFocus();
                    et_job_name.setSelection(et_job_name.getText().toString().length());
                }
            });
        else
            super.onClickDialogNegativeButton(requestCode);
    }

    /**
     * Applies a new type from the chooser and then switches layouts to the returned long flag,
     * which defaults to false.
     */
    @OnActivityResult(REQUEST_CHANGE_PTTYPE)
    void onResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String type_name = data.getStringExtra("type_name");
                // Updates whichever type holder getFormParams reads. For a template or a loaded job,
                // entityfromTpl must already exist.
                if (parttimeJobEntity == null && repost_parttimeJobEntity == null) {
                    entity.setKey(data.getStringExtra("type_id"));
                    entity.setValue(type_name);
                    entity.setIsLong(data.getBooleanExtra("args_islong", false));
                } else {
                    entityfromTpl.setKey(data.getStringExtra("type_id"));
                    entityfromTpl.setValue(type_name);
                    entityfromTpl.setIsLong(data.getBooleanExtra("args_islong", false));
                }
                getTitleBar().setTitleName(type_name);
                islongPtJob = data.getBooleanExtra("args_islong", false);
                setDifferentView();
            }
        }
    }

    /**
     * Opens the interview section straight away. Closing it needs confirmation through the
     * DELETE_INTERVIEW dialog.
     */
    @Click({R.id.iv_appenddispear, R.id.ll_interview_info})
    void imageButton() {
        if (ll_interview_info.getVisibility() == View.GONE) {
            ll_interview_info.setVisibility(View.VISIBLE);
            imageButton.setImageResource(R.mipmap.com_bt_list_close);
        } else if (ll_interview_info.getVisibility() == View.VISIBLE) {
            showSncStyleDialog(DELETE_INTERVIEW, "确定删除面试信息？", R.string.action_ok, R.string.action_cancel);
        }
    }

    /**
     * Opens the fill-in screen for invite count, work days or salary, seeded with the current
     * values. Results come back to setInviteNums, setJobTime and setSalary.
     */
    @Click({R.id.ll_invite_num, R.id.ll_job_days, R.id.ll_salary})
    void clickLayouts(View view) {
        int requestCode;
        switch (view.getId()) {
            case R.id.ll_invite_num:
                requestCode = REQUEST_INVITE_NUMS;
                if (nums != null) {
                    // nums must be numeric text here, because Integer.valueOf parses it.
                    FillPtInfoActivity_.intent(context).requestCode(requestCode).extras_nums(Integer.valueOf(nums)).extras_gender(gender).isLongJob(islongPtJob).startForResult(requestCode);
                } else {
                    FillPtInfoActivity_.intent(context).requestCode(requestCode).isLongJob(islongPtJob).startForResult(requestCode);
                }
                break;
            case R.id.ll_job_days:
                requestCode = REQUEST_JOB_DAYS;
                // Passes the current days, the every-day flag and the work time so the screen can
                // show the existing choice.
                FillPtInfoActivity_.intent(context).requestCode(requestCode).extras_workdates(selectDates).extras_needcome(needEveryday).extras_worktime(worktime).startForResult(requestCode);
                break;
            case R.id.ll_salary:
                requestCode = REQUEST_SALARY;
                FillPtInfoActivity_.intent(context)
                        .requestCode(requestCode)
                        .extras_salary(salary)
                        .extras_salary_way(salary_way)
                        .extras_payoffdate(payoff_dates)
                        .extras_payoffway(payoff_way)
                        .isLongJob(islongPtJob)
                        .averageSalary(averageSalary)
                        .startForResult(requestCode);
                break;
        }
    }

    /**
     * Both locations use one request code and are told apart by comeView. The current coordinates
     * are passed so the map can start from them, and they may still be null.
     */
    @Click({R.id.ll_interview_loc, R.id.ll_map_locations})
    void clickLocLayouts(View view) {
        switch (view.getId()) {
            case R.id.ll_map_locations:
                MapActivity_.intent(context)
                        .comeView(VIEW_JOB)
                        .requestCode(REQUEST_MAP_LOC)
                        .lat(late6_job).lng(lnge6_job)
                        .startForResult(REQUEST_MAP_LOC);
                break;
            case R.id.ll_interview_loc:
                MapActivity_.intent(context)
                        .comeView(VIEW_INTERVIEW)
                        .requestCode(REQUEST_MAP_LOC)
                        .lat(late6_interview).lng(lnge6_interview)
                        .startForResult(REQUEST_MAP_LOC);
                break;
        }
    }


    @Click(R.id.ll_district)
    void clickDistrict() {
        // Does nothing when there are no district names to offer.
        if(districtArray==null||districtArray.size()==0)
            return;
        String[] arr = new String[districtArray.size()];
        String[] districts = districtArray.toArray(arr);
        final DistrictChooseDialog dialog = DistrictChooseDialog_.builder()
                .districts(districts)
                .build();
        // The picked name only changes the label. setDistrict resolves it to an id at submit time.
        dialog.show(getSupportFragmentManager(), "");
        dialog.setOnSelectListener(new DistrictChooseDialog.OnSelectListener() {
            @Override
            public void onClickPositiveBtnListener(String chooseDistrict) {
                tv_district.setText(chooseDistrict);
            }
        });
    }

    /**
     * Copies the job address and coordinates to the interview place and marks it located. It runs
     * only when a job address is typed, and it copies the job coordinates as they stand.
     */
    @Click(R.id.tv_same_jobloc)
    void clickSameJobLoc() {
        if (et_job_locations.getText().length() > 0) {
            et_interview_loc.setText(et_job_locations.getText().toString());
            tv_already_loc_interview.setText("已定位");
            late6_interview = late6_job;
            lnge6_interview = lnge6_job;
        }
    }

    @Click(R.id.ll_join_close)
    void clickJoinClose() {
        Date lastDate = null;
        Date selectDate = null;
        // An existing cutoff becomes the picker's starting value. Without one, the last chosen
        // work day is passed as lastDate.
        if (tv_date.getText().length() > 0 && tv_time != null) {
            String joinClosejet = tv_date.getText().toString() + " " + tv_time.getText().toString();
            selectDate = DateUtils.getDateFromYMDHM(joinClosejet);
        } else {
            lastDate = DateUtils.getLastWorkDate(selectDates);
        }
        final DateTimePickerDialog dialog = DateTimePickerDialog_.builder()
                .lastDate(lastDate)
                .selectDate(selectDate)
                .build();
        dialog.show(getSupportFragmentManager(), "");
        dialog.setOnSelectListener(new DateTimePickerDialog.OnSelectListener() {
            @Override
            public void onClickPositiveBtnListener(String year, String month, String dayOfMonth, String hour, String minute) {
                // The labels must keep the "year-month-day" and "hour:minute" layout, because
                // preCheck and getFormParams join and parse them.
                String date = year + "-" + month + "-" + dayOfMonth;
                tv_date.setText(date);
                String time = hour + ":" + minute;
                tv_time.setText(time);
            }
        });
    }

    /**
     * Toggles the special-requirement section. While it is hidden, getFormParams sends "[]" and
     * omits specialsRequired, but the option selections stay on their views.
     */
    @Click({R.id.ll_add_special, R.id.tv_tips_special})
    void clickSpecial() {
        if (ll_requirement.getVisibility() == View.GONE) {
            ll_requirement.setVisibility(View.VISIBLE);
            iv_appenddispear2.setImageResource(R.mipmap.com_bt_list_close);
            tv_tips_special.setVisibility(View.VISIBLE);
            ll_needornot_speical.setVisibility(View.VISIBLE);
        } else if (ll_requirement.getVisibility() == View.VISIBLE) {
            ll_requirement.setVisibility(View.GONE);
            iv_appenddispear2.setImageResource(R.mipmap.com_bt_list_open);
            tv_tips_special.setVisibility(View.GONE);
            ll_needornot_speical.setVisibility(View.GONE);
        }
    }

    @Click(R.id.ll_job_requirement)
    void clickJobRequirement() {
        // The keyboard is shown only if the editor actually took focus.
        et_job_requirement.focusEditor();
        if (et_job_requirement.isFocused()) {
            DeviceUtil.showIME(this, et_job_requirement);
        }
    }

    @Click({R.id.tv_bank_card, R.id.tv_emdical_certificate, R.id.tv_height_weight, R.id.tv_photos})
    void clickSpecialText(View view) {
        // The selected state of the view is the stored choice that getSpecial reads.
        boolean isSelect = view.isSelected();
        view.setSelected(!isSelect);
    }

    /**
     * Stores the amount and the unit and payoff labels returned by the salary screen.
     * getFormParams maps those labels to codes later.
     */
    @OnActivityResult(REQUEST_SALARY)
    void setSalary(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                salary = data.getStringExtra("salary_money");
                salary_way = data.getStringExtra("salary_ways");
                payoff_dates = data.getStringExtra("payoff_dates");
                if (salary != null && salary_way != null) {
                    tv_salary.setText(salary + "元/" + salary_way);
                }
                payoff_way = data.getStringExtra("payoff_ways");
                tv_payoffways.setText(payoff_way);
            }
        }
    }

    @OnActivityResult(REQUEST_INVITE_NUMS)
    void setInviteNums(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Both values are stored as returned, and nums is expected to be numeric text for
                // the next clickLayouts call.
                gender = data.getStringExtra("gender");
                nums = data.getStringExtra("student_nums");
                tv_gender.setText(gender);
                tv_nums.setText("每天" + nums + "人");
            }
        }
    }

    @OnActivityResult(REQUEST_MAP_LOC)
    void setLoc(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The comeView echoed back by the map decides which location receives the result.
                // Coordinates arrive as text.
                String view = data.getStringExtra("comeView");
                String address = data.getStringExtra("address");
                switch (view) {
                    case VIEW_JOB:
                        tv_already_loc_job.setText("已定位");
                        late6_job = data.getStringExtra("late6");
                        lnge6_job = data.getStringExtra("lnge6");
                        if (address != null) {
                            et_job_locations.setText(address);
                            et_job_locations.setSelection(address.length());
                        }
                        break;
                    case VIEW_INTERVIEW:
                        tv_already_loc_interview.setText("已定位");
                        late6_interview = data.getStringExtra("late6");
                        lnge6_interview = data.getStringExtra("lnge6");
                        if (address != null) {
                            et_interview_loc.setText(address);
                            et_interview_loc.setSelection(address.length());
                        }
                        break;
                }

            }
        }
    }

    /**
     * Replaces the work days and the every-day flag. It also resets the cutoff to the day before
     * the last work day at 16:00. Example: a last work day D gives a date label of D minus one day
     * and the time "16:00", replacing any cutoff picked earlier.
     */
    @OnActivityResult(REQUEST_JOB_DAYS)
    void setJobTime(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectDates.clear();
                // The extra is cast to a list of dates, and addAll needs it to be present.
                ArrayList<Date> dates = (ArrayList<Date>) data.getSerializableExtra("select_dates");
                selectDates.addAll(dates);
                Date lastWorkTime = DateUtils.getLastWorkDate(dates);
                Date yesterDayFromTime = DateUtils.getYesterDayFromDate(lastWorkTime);
                tv_date.setText(DateUtils.getYFromDate(yesterDayFromTime)
                        + "-" + (DateUtils.getMFromDate(yesterDayFromTime) + 1)
                        + "-" + DateUtils.getDFromDate(yesterDayFromTime));
                tv_time.setText("16:00");

                needEveryday = data.getBooleanExtra("everyday_come", false);
                if (needEveryday)
                    tv_need_everyday.setText("需要学生每天都上岗");
                else
                    tv_need_everyday.setText("");
                if (selectDates.size() > 0) {
                    tv_choose_days.setText("已选" + selectDates.size() + "天");
                }
                // The returned work time replaces the stored one. For long jobs, getFormParams
                // overwrites it again with the fixed range.
                worktime = data.getStringExtra("worktime");
            }
        }
    }
    /**
     * Registers with EventBus so onEvent can receive the finish broadcast. onDestroy unregisters
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes only on the finish string that savePt posts on API levels below 16. Any other
     * string is ignored.
     */
    public void onEvent(String packageName) {
        if (packageName.equals("com.belnevia.msc.b.finishActivity")) {
            finish();
        }
    }
}
