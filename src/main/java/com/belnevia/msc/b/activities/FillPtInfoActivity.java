/*
 * Provides an edit screen for one of three groups of job details, chosen by requestCode: 2 is
 * headcount and gender, 3 is work dates, daily hours and an everyday-attendance switch, and 4 is
 * salary amount, salary unit, payout way and payout date. afterViews shows the matching section
 * through setView, then initDatas fills it from the @Extra values. Dialogs and listeners then
 * update the views and a shared tip box, where each check method yields either an empty string or
 * its default tip and setTipText adds or removes that text. The title bar's right action runs
 * checkFinish and, only if it passes, setresult returns the edited values with RESULT_OK.
 */
package com.belnevia.msc.b.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.CommonUtils;
import com.belnevia.msc.b.utils.DateUtils;
import com.belnevia.msc.b.views.AutoChangeLineLayout;
import com.belnevia.msc.b.views.DateDialog;
import com.belnevia.msc.b.views.DateDialog_;
import com.belnevia.msc.b.views.HourMinuteDialog;
import com.belnevia.msc.b.views.HourMinuteDialog_;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.datepicker.Day;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.SwitchButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.TextUtils;

@EActivity(R.layout.activity_fillptinfo)
public class FillPtInfoActivity extends BaseActivity {
	/**
	 * Keys under which setresult puts the edited values into the result intent; the caller reads
	 * the result with the same keys.
	 */
	public static final String GENDER = "gender";
	public static final String STUDENT_NUMS = "student_nums";
	public static final String SELECT_DATES = "select_dates";
	public static final String EVERYDAY_COME = "everyday_come";
	public static final String WORKTIME = "worktime";
	public static final String SALARY_MONEY = "salary_money";
	public static final String SALARY_WAYS = "salary_ways";
	public static final String PAYOFF_DATES = "payoff_dates";
	public static final String PAYOFF_WAYS = "payoff_ways";
	/**
	 * Salary unit texts that getSalaryDivider matches against tv_unit_salary; payoff_bill has no
	 * conversion to a daily amount.
	 */
	private static final String payoff_bill = "单";
	private static final String payoff_day = "日";
	private static final String payoff_hour = "时";
	private static final String payoff_month = "月";

	/**
	 * Selects the section: 2, 3 or 4. Any other value shows no section, passes checkFinish and
	 * returns an intent with no extras.
	 */
	@Extra
	int requestCode;
	@Extra
	boolean isLongJob;
	/**
	 * Average daily salary as text; it is parsed with Float.parseFloat in initDatas and
	 * setPayoffHint and compared with the user's salary converted by getSalaryDivider.
	 */
	@Extra
	String averageSalary;
	@Extra
	String extras_gender;
	@Extra
	String extras_worktime;
	@Extra
	String extras_salary;
	@Extra
	String extras_salary_way;
	@Extra
	String extras_payoffway;
	@Extra
	String extras_payoffdate;
	@Extra
	boolean extras_needcome;
	@Extra
	int extras_nums;
	@Extra
	ArrayList<Date> extras_workdates;

	/**
	 * The tip box, its text and its divider are always shown or hidden together by
	 * setTipLayoutVisiable and setTipLayoutGone.
	 */
	@ViewById
	LinearLayout layoutTip;
	@ViewById
	TextView tvTip;
	@ViewById
	View tipDivideLine;

	@ViewById(R.id.layout_invitenums)
	LinearLayout layout_invitenums;
	@ViewById(R.id.layout_jobdays)
	LinearLayout layout_jobdays;
	@ViewById(R.id.layout_salary)
	LinearLayout layout_salary;
	@ViewById(R.id.ll_job_time)
	LinearLayout ll_jobtime;
	@ViewById(R.id.layout_choosed_dates)
	AutoChangeLineLayout layout_choosed_dates;
	@ViewById(R.id.ll_payoff_day)
	LinearLayout ll_payoff_day;
	@ViewById(R.id.ll_payoff_way)
	LinearLayout layout_payoffway;
	@ViewById(R.id.ll_change_gender)
	LinearLayout ll_change_gender;

	// 招聘数量相关
	@ViewById(R.id.et_student_nums)
	EditText et_student_nums;
	@ViewById(R.id.tv_gender)
	TextView tv_gender;
	@ViewById(R.id.tv_everyday)
	TextView tv_everyday;
	// 选择工作日相关
	@ViewById(R.id.tv_choose_jobdays)
	TextView tv_chooseJobdays;
	@ViewById(R.id.tv_work_endtime)
	TextView tv_work_endtime;
	@ViewById(R.id.tv_work_starttime)
	TextView tv_work_starttime;
	@ViewById(R.id.btn_need_everyday_come)
	SwitchButton btn_need_everyday_come;
	// 薪水和发薪相关
	@ViewById(R.id.et_money_payoff)
	EditText et_money_payoff;
	@ViewById(R.id.tv_avarage_salary)
	TextView tv_avarage_salary;
	@ViewById(R.id.tv_unit_salary)
	TextView tv_unit_salary;
	@ViewById(R.id.et_payoff_date)
	EditText et_payoff_date;
	@ViewById(R.id.tv_payoff_way)
	TextView tv_payoffWays;

	private Context context;
	/**
	 * selectDaysList is the live date selection: it is seeded from extras_workdates, handed to
	 * DateDialog, checked by checkJobdaysFinsh and converted by setresult. selectDatesList is only
	 * a buffer that setresult rebuilds.
	 */
	private ArrayList<Day> selectDaysList = new ArrayList<Day>();
	private ArrayList<Date> selectDatesList = new ArrayList<Date>();

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(7);
		titleBar.showRightText();
		titleBar.setRightButtonText(R.string.action_ok);
		titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
			@Override
			public void onRightSecondryAction() {
			}

			@Override
			public void onRightActionChanged() {
				// Invalid input has already produced a toast in the check method, so the screen
				// stays open.
				if (checkFinish()) {
					setresult();
				}
			}

			@Override
			public void onLeftToggleDomainAction() {
			}

			@Override
			public void onLeftActionChanged() {
				finish();
			}
		});
	}

	/**
	 * Packs only the fields of the active section into the intent, using the same formats that
	 * initDatas expects to read back, then closes the screen.
	 */
	private void setresult() {
		Intent data = new Intent();
		switch (requestCode) {
		case 2:
			data.putExtra(GENDER, tv_gender.getText().toString());
			data.putExtra(STUDENT_NUMS, et_student_nums.getText().toString());
			break;
		case 3:
			selectDatesList.clear();
			for (Day day : selectDaysList) {
				// Day months are shifted by one before DateUtils.getDateFromYMD, the same
				// conversion that clickChooseJobdays uses.
				Date date = DateUtils.getDateFromYMD(day.getYear(),
						day.getMonth() + 1, day.getDay());
				// Date.equals compares exact instants, so two Day entries that map to the same
				// date produce one entry.
				if (!selectDatesList.contains(date)) {
					selectDatesList.add(date);
				}
			}
			data.putExtra(SELECT_DATES, selectDatesList);
			data.putExtra(EVERYDAY_COME, btn_need_everyday_come.isChecked());
			// Joined as "start-end", which initDatas splits again at the first "-".
			data.putExtra(WORKTIME, tv_work_starttime.getText().toString()
					+ "-" + tv_work_endtime.getText().toString());
			break;
		case 4:
			data.putExtra(SALARY_MONEY, et_money_payoff.getText().toString());
			data.putExtra(SALARY_WAYS, tv_unit_salary.getText().toString());
			data.putExtra(PAYOFF_WAYS, tv_payoffWays.getText().toString());
			data.putExtra(PAYOFF_DATES, et_payoff_date.getText().toString());
			break;
		default:
			break;
		}
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Request codes without a section always pass.
	 */
	private Boolean checkFinish() {
		Boolean isFinish = true;
		switch (requestCode) {
		case 2:
			isFinish = checkInvitenumsFinsh();
			break;
		case 3:
			isFinish = checkJobdaysFinsh();
			break;
		case 4:
			isFinish = checkSalaryFinish();
			break;
		default:
			break;
		}
		return isFinish;
	}

	private Boolean checkInvitenumsFinsh() {
		Boolean isFinish = true;
		// An empty field is rejected before parsing. Accepted counts run from 0 to 500 inclusive,
		// so 500 passes and 501 shows the wrong500 toast.
		if (et_student_nums.getText().length() == 0) {
			ToastUtils.show(this, "招聘人数必须填写");
			isFinish = false;
		} else {
			int nums = Integer.parseInt(et_student_nums.getText().toString());
			if (nums < 0) {
				ToastUtils.show(this, R.string.student_nums_wrong0);
				isFinish = false;
			} else if (nums > 500) {
				ToastUtils.show(this, R.string.student_nums_wrong500);
                isFinish = false;
			}
		}
		return isFinish;
	}

	private Boolean checkJobdaysFinsh() {
		Boolean isFinish = true;
		// At least one selected day is required.
		if (selectDaysList.size() > 0) {
		} else {
			ToastUtils.show(context, "请先选择工作日期");
			isFinish = false;
		}
		return isFinish;
	}

	private Boolean checkSalaryFinish() {
		Boolean isFinish = true;
		if (et_money_payoff.getText().toString().trim().length() == 0) {
			ToastUtils.show(this, R.string.salary_notfinish);
			isFinish = false;
		} else if (isLongJob == false
				&& et_payoff_date.getText().toString().trim().length() == 0) {
			ToastUtils.show(this, R.string.payoff_date_notfinish);
			isFinish = false;
		}
		return isFinish;
	}


	@AfterViews
	void afterViews() {
		// Assigned before setView, initDatas and any click handler, because they pass context to
		// CommonUtils, ToastUtils and DialogUtil.
		context = this;
		layout_choosed_dates.setWidthPadding(CommonUtils.dp2px(6, context));
		layout_choosed_dates.setHeightPadding(CommonUtils.dp2px(6, context));
		// setView makes the section visible first, and initDatas then fills it.
		setView();
		initDatas();
	}

	private void initDatas() {
		switch (requestCode) {
		case 2:
			// Gender and headcount are restored only when a gender extra is present; the cursor is
			// placed after the restored count.
			if (extras_gender != null) {
				tv_gender.setText(extras_gender);
				et_student_nums.setText(String.valueOf(extras_nums));
                et_student_nums.setSelection(String.valueOf(extras_nums).length());
			}

			break;
		case 3:
			// Hidden until at least one restored date is laid out below.
			layout_choosed_dates.setVisibility(View.GONE);
			if (extras_workdates != null) {
				for (Date date : extras_workdates) {
					Day day = new Day(context, DateUtils.getDFromDate(date),
							DateUtils.getYFromDate(date),
							DateUtils.getMFromDate(date));
					selectDaysList.add(day);
				}
				if (extras_workdates.size() > 0) {
					tv_chooseJobdays.setText("已选择"
							+ extras_workdates.size() + "个日期");
					tv_chooseJobdays.setTextColor(getResources().getColor(
							R.color.black));

					layout_choosed_dates.setVisibility(View.VISIBLE);
					// Old date chips are cleared before setChooseDatesLayout appends new ones.
					layout_choosed_dates.removeAllViews();

					for (Date cjouter : extras_workdates) {
						Log.d("cjouter", cjouter.toString());
					}

					//检查是否是工作日，如果是需要提示需要提前来
					String needFrontWork = checkWorkDay(extras_workdates);
					setTipText(needFrontWork,
							getString(R.string.tip_work_day_come));

					setChooseDatesLayout(extras_workdates);
				} else {
					tv_chooseJobdays.setText("");
					tv_chooseJobdays.setHint(R.string.choose_job_days);
				}
			}
			if (!StringUtils.isEmpty(extras_worktime)) {
				// Splits at the first "-", so "08:00-17:00" gives "08:00" and "17:00".
				int index = extras_worktime.indexOf("-");
				String startTime = extras_worktime.substring(0, index);// 开始时间
				String endTime = extras_worktime.substring(index + 1,
						extras_worktime.length());// 结束时间
				tv_work_starttime.setText(startTime);
				tv_work_endtime.setText(endTime);
				btn_need_everyday_come.setChecked(extras_needcome);

				//提示每天必须到岗
				String needEveryDayCome = checkEveryDayCome(extras_needcome);
				// setTipText skips text that is already shown, so adding the same tip more than
				// once leaves one copy.
				setTipText(needEveryDayCome,
						getString(R.string.tip_need_everyday_come));
			}
			break;
		case 4:
			if (extras_salary != null) {
				et_money_payoff.setText(extras_salary);
                et_money_payoff.setSelection(extras_salary.length());
			}
			if (extras_salary_way != null) {
				tv_unit_salary.setText(extras_salary_way);
			}
			if (extras_payoffway != null) {
				tv_payoffWays.setText(extras_payoffway);

				//检查发薪方式是否合适
				String needPayWay = checkPayWay(extras_payoffway);
				setTipText(needPayWay, getString(R.string.tip_pay_way));
			}
			if (extras_payoffdate != null) {
				et_payoff_date.setText(extras_payoffdate);
			}
			// When a salary is already filled in, focus moves on to the payout date field.
			if (et_money_payoff.getText().toString().length() > 0) {
				et_money_payoff.clearFocus();
				et_payoff_date.requestFocus();
				Log.d("cj", ">0");
			}

			// The low-pay tip is checked only when the salary, its unit and the average are all
			// present. For example, 3000 per month gives 3000 / 22 ≈ 136.4, and the tip appears if
			// that is below the average.
			if (extras_salary != null && averageSalary != null
					&& extras_salary_way != null) {
				float userSalary = Float.parseFloat(extras_salary);
				float averageDaySalary = Float.parseFloat(averageSalary);
				Float divier = getSalaryDivider(extras_salary_way);


				if (divier != null) {
					//薪资单位为单时无法与平均薪资对比
					String lowPayment = checkPayment(userSalary / divier,
							averageDaySalary);
					setTipText(lowPayment, getString(R.string.tip_low_payment));// 显示薪资过低提示更新后的内容
				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * 设置选择日期的界面
	 * 
	 * @param extras_workdates
	 */
	private void setChooseDatesLayout(List<Date> extras_workdates) {
		// Adds one padded white TextView for each text that CommonUtils.getNearPieceDate builds
		// from the dates; callers remove the old views first.
		int padding = CommonUtils.dp2px(4, context);
		List<String> chooseDates = CommonUtils.getNearPieceDate(extras_workdates);// 获取具体的每个时间段文本
		Log.d("cj", "chooseDates:" + chooseDates.toString());
		for (int i = 0; i < chooseDates.size(); i++) {
			TextView tv_date = new TextView(this);
			tv_date.setPadding(padding, padding, padding, padding);
			tv_date.setBackgroundColor(0xffffffff);
			tv_date.setText(chooseDates.get(i));
			tv_date.setVisibility(View.VISIBLE);
			layout_choosed_dates.addView(tv_date);
		}

	}

	// 初始化布局
	private void setView() {
		switch (requestCode) {
		case 2:
			getTitleBar().setTitleName(R.string.invite_num);
			layout_invitenums.setVisibility(View.VISIBLE);
			// The everyday label is hidden for long jobs.
			tv_everyday.setVisibility(isLongJob ? View.GONE : View.VISIBLE);
			break;
		case 3:
			getTitleBar().setTitleName(R.string.job_days);
			layout_jobdays.setVisibility(View.VISIBLE);
			break;
		case 4:
			getTitleBar().setTitleName(R.string.salary);
			layout_salary.setVisibility(View.VISIBLE);
			ll_payoff_day.setVisibility(isLongJob ? View.GONE : View.VISIBLE);
			if (averageSalary != null) {
				tv_avarage_salary.setText(averageSalary);
			}
			break;
		default:
			break;
		}
	}

	@Click(R.id.ll_payoff_way)
	void clickPayoffway() {

		DialogUtil.showMenuDialog(context, R.array.payoffWays,
				new MenuDialog.OnMenuClick() {
					@Override
					public void onMenuClickChanged(MenuDialog dialog,
							int checkedWhich) {
						String[] payoffWays = getResources().getStringArray(
								R.array.payoffWays);

						// Only indices below the last one update the text, so choosing the final
						// entry leaves the payout way unchanged. The tip is still recomputed from
						// whatever text is shown.
						if (checkedWhich + 1 < payoffWays.length) {
							tv_payoffWays.setText(payoffWays[checkedWhich]);
						}
						//提示发薪方式
						String needPayWay = checkPayWay(tv_payoffWays.getText()
								.toString());
						setTipText(needPayWay,
								getString(R.string.tip_pay_way));

						dialog.dismiss();
					}
				});
	}

	@FocusChange(R.id.et_money_payoff)
	void payoffFocusChanged(View v, boolean hasFocus) {
		// Recomputes the low-pay tip when the user leaves the salary field, so the tip follows the
		// typed amount.
		if (!hasFocus) {
			setPayoffHint();
		}
	}

	@Click(R.id.tv_unit_salary)
	void clickUnitSalary() {

		DialogUtil.showMenuDialog(context, R.array.salaryWays,
				new MenuDialog.OnMenuClick() {
					@Override
					public void onMenuClickChanged(MenuDialog dialog,
							int checkedWhich) {
						String[] salaryWays = getResources().getStringArray(
								R.array.salaryWays);
						if (checkedWhich + 1 < salaryWays.length) {
							tv_unit_salary.setText(salaryWays[checkedWhich]);
						}
						// Changing the unit changes the divider, so the low-pay tip is recomputed.
						setPayoffHint();
						dialog.dismiss();
					}
				});
	}

	@Click(R.id.ll_change_gender)
	void clickChangeGender() {
		DialogUtil.showMenuDialog(context, R.array.gender,
				getResources().getColor(R.color.qa_color_7cd1e0),
				new MenuDialog.OnMenuClick() {
					@Override
					public void onMenuClickChanged(MenuDialog dialog,
							int checkedWhich) {
						String[] genders = getResources().getStringArray(
								R.array.gender);
						if (checkedWhich + 1 < genders.length) {
							tv_gender.setText(genders[checkedWhich]);
						}
						dialog.dismiss();
					}
				});
	}

	@Click(R.id.ll_job_time)
	void clickJobTime() {
		// Expects "hour:minute" text in both time views and splits each one at its first colon to
		// prefill the dialog.
		String startStr = tv_work_starttime.getText().toString();
		int index_start = startStr.indexOf(":");
		String starth = startStr.substring(0, index_start);
		String startm = startStr.substring(index_start + 1, startStr.length());
		String endStr = tv_work_endtime.getText().toString();
		int index_end = endStr.indexOf(":");
		String endh = endStr.substring(0, index_end);
		String endm = endStr
				.substring(index_end + 1, endStr.length());
		final HourMinuteDialog dialog = HourMinuteDialog_.builder()
				.startHour(starth).startMinute(startm).endHour(endh)
				.endMinute(endm).build();
		dialog.show(getSupportFragmentManager(), "");
		// The selected times are written back as "hour:minute", the format this method parses on
		// the next click.
		dialog.setOnSelectListener(new HourMinuteDialog.OnSelectListener() {
			@Override
			public void onClickPositiveBtnListener(String startHour,
					String startMinute, String endHour, String endMinute) {
				tv_work_starttime.setText(startHour + ":" + startMinute);
				tv_work_endtime.setText(endHour + ":" + endMinute);
			}
		});
	}

	@Click(R.id.tv_choose_jobdays)
	void clickChooseJobdays() {
		for (Day day : selectDaysList) {
			Log.d("cj", "click" + day.getDay() + day.getMonth());
		}
		// The current selection is passed in so that the dialog opens with it marked.
		final DateDialog dialog = DateDialog_.builder()
				.selectDays(selectDaysList).build();
		dialog.show(getSupportFragmentManager(), "");
		dialog.setOnSelectedListener(new DateDialog.OnSelectedListener() {

			@Override
			public void onPositiveBtnClick(ArrayList<Day> selectDays) {
				// The list is refilled in place rather than replaced, because this same object is
				// what the next dialog and setresult read.
				selectDaysList.clear();
				selectDaysList.addAll(selectDays);
				if (selectDaysList.size() > 0) {
					tv_chooseJobdays.setText("已选择" + selectDays.size() + "个日期");
					tv_chooseJobdays.setTextColor(getResources().getColor(
							R.color.black));
					layout_choosed_dates.setVisibility(View.VISIBLE);

					layout_choosed_dates.removeAllViews();

					List<Date> dateList = new ArrayList<Date>();
					for (Day day : selectDaysList) {
						Log.d("cj", day.toString());
						Date date = DateUtils.getDateFromYMD(day.getYear(),
								day.getMonth() + 1, day.getDay());
						dateList.add(date);
					}

					//检查是否是工作日，是的话显示需要提前来
					String needFrontWork = checkWorkDay(dateList);
					setTipText(needFrontWork,
							getString(R.string.tip_work_day_come));

					setChooseDatesLayout(dateList);
				} else {
					tv_chooseJobdays.setText("");
					tv_chooseJobdays.setHint(R.string.choose_job_days);
					layout_choosed_dates.setVisibility(View.GONE);

					// An empty tip string removes the workday tip when no dates remain.
					setTipText("", getString(R.string.tip_work_day_come));

				}
			}
		});
	}

	@CheckedChange(R.id.btn_need_everyday_come)
	void checkedChanged(CompoundButton button, boolean isChecked) {
		//检查是否需要每天到岗
		String needEverydayCome = checkEveryDayCome(isChecked);
		setTipText(needEverydayCome, getString(R.string.tip_need_everyday_come));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard of the focused view when the screen pauses.
		View view = getCurrentFocus();
		if (view != null) {
			DeviceUtil.hideIME(this, view);
		}
	}

	private void setTipLayoutGone() {
		layoutTip.setVisibility(View.GONE);
		tipDivideLine.setVisibility(View.GONE);
	}

	private void setTipLayoutVisiable() {
		layoutTip.setVisibility(View.VISIBLE);
		tipDivideLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置提示文本 判断当前需要显示文本的格式是否显示过,显示过就不重复显示 tip:需要显示的文本 defaultTip：默认提示讯息
	 */
	private void setTipText(String tip, String defaultTip) {
		// A null tip changes nothing. A tip equal to defaultTip is appended through
		// CommonUtils.getLineText unless the shown text already contains it. An empty tip removes
		// defaultTip. Every check method returns only "" or its default string, so one of these
		// two branches always applies.
		if (tip == null) {
			return;
		}
		if (tip.equals(defaultTip)) {

			setTipLayoutVisiable();
			String oldText = (String) CommonUtils.getNotNullStr(tvTip.getText());
			if (!oldText.contains(tip)) {// 之前显示过的不重复显示
				tvTip.setText(CommonUtils.getLineText(
						oldText,
						tip));
			}
		} else if (tip.equals("")) {
			//去除原来的
			String oldText = (String) CommonUtils.getNotNullStr(tvTip.getText());
			if (oldText.length() > 0 && oldText.contains(defaultTip))// 存在该文本内容
			{
				// Removes the tip and flattens line breaks. For example, with "A\nB" and
				// defaultTip "A", the result is "  B".
				String newText = oldText.replace(defaultTip, " ").replace("\n", " ");


				setTipLayoutVisiable();
				tvTip.setText(newText);
			}

			// When only whitespace remains, the whole tip box is hidden.
			String lastText = (String) CommonUtils.getNotNullStr(tvTip.getText().toString().trim());
			if (lastText.length() == 0) {//没有其他提示了,隐藏提示框
				setTipLayoutGone();
			}

		}
	}

	/**
	 * 判断薪水当前薪水单位下是否低于平均薪水，低于的话设置提示
	 */
	private String checkPayment(float unitSalary, float averageDaySalary) {
		String hint = "";
		if (unitSalary < averageDaySalary) {
			hint = getString(R.string.tip_low_payment);
		}
		return hint;
	}

	/**
	 * 检查发薪方式是否为周结或月结，是的话返回发薪方式提示，否则返回空串
	 */
	private String checkPayWay(String payway) {
		String hint = "";
		// Only the weekly and monthly payout ways return the tip; any other way returns "".
		if (payway.equals(getString(R.string.payoff_week))
				|| payway.equals(getString(R.string.payoff_month))) {
			hint = getString(R.string.tip_pay_way);
		}
		return hint;
	}

	/**
	 * 判断选择的日期中有无工作日 ，有的话提示需要提前一天到岗 dateList 选择的日期
	 */
	private String checkWorkDay(List<Date> dateList) {
		String hint = "";
		// A null or empty list returns "", which makes setTipText remove the workday tip.
		if (dateList != null) {
			if (dateList.size() != 0) {
				if (DateUtils.hasWorkDate(dateList)) {
					hint = getString(R.string.tip_work_day_come);
				}
			}
		}

		return hint;
	}

	/**
	 * 检查是否需要每日到岗签到 needeveryday 是否需要每天到岗
	 */
	private String checkEveryDayCome(boolean needeveryday) {
		String hint = "";

		if (needeveryday) {
			hint = getString(R.string.tip_need_everyday_come);
		}

		return hint;
	}

	/**
	 * 获取当前薪资单位换算成每日薪资的除数
	 */
	private Float getSalaryDivider(String salaryWay) {
		Float divider = null;
		// Converts a unit to the number that the salary is divided by to get a daily amount; null
		// means no comparison is possible.
		switch (salaryWay) {
		case payoff_bill:
			divider = null;// 单没办法和平均薪资相比，所以返回null
			break;
		case payoff_day:
			divider = 1f;
			break;
		case payoff_hour:
			// Dividing by 0.125 multiplies by 8, so 15 per hour becomes 120.
			divider = 0.125f;
			break;
		case payoff_month:
			// For example, 2200 per month becomes 2200 / 22 = 100.
			divider = 22f;
			break;
		default:
			// Unit texts that match no constant are treated as daily amounts.
			divider = 1f;
		}
		return divider;
	}

	/**
	 * 根据填写的薪资和薪资单位更新薪资过低提示
	 */
	private void setPayoffHint() {
		String salary = et_money_payoff.getText().toString();
		// An empty salary field, or no average salary, clears the low-pay tip instead of being parsed.
		if (TextUtils.isEmpty(salary) || averageSalary == null) {
			setTipText("", getString(R.string.tip_low_payment));
		} else {

			float salaryFloat = Float.valueOf(salary);
			float avarage = Float.parseFloat(averageSalary);

			String salaryWay = tv_unit_salary.getText().toString();
			Float divier = getSalaryDivider(salaryWay);//获取当前薪资单位
			if (divier != null)// 单没办法和平均薪资相比，所以返回null
			{
				String lowPayment = checkPayment(salaryFloat / divier, avarage);
				setTipText(lowPayment, getString(R.string.tip_low_payment));
			}else {
				// For the payoff_bill unit, any earlier low-pay tip is removed.
				setTipText("", getString(R.string.tip_low_payment));
			}
		}
	}

}
