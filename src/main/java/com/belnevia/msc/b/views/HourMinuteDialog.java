/*
 * A dialog for picking a start and an end time, each as an hour wheel and a minute wheel.
 * afterViews fills the value lists with zero-padded strings "00".."23" and "00".."59", so a wheel
 * index equals its numeric value. It then selects either the four fragment arguments or the
 * default range. OK turns the wheel positions into minutes since midnight and rejects ranges that
 * are empty or reversed. Otherwise it passes the four padded strings to the listener and
 * dismisses. The listener has to be set before OK is pressed.
 */
package com.belnevia.msc.b.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.belnevia.msc.b.R;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 选择时分
 */
@EFragment(R.layout.layout_hourminute_dialog)
public class HourMinuteDialog extends DialogFragment {

	@ViewById(R.id.cancel)
	Button btn_cancel;
	@ViewById(R.id.ok)
	Button btn_ok;
	@ViewById(R.id.wheelView_start_hour)
	WheelVerticalView start_hour;
	@ViewById(R.id.wheelView_start_minute)
	WheelVerticalView start_minute;
	@ViewById(R.id.wheelView_end_hour)
	WheelVerticalView end_hour;
	@ViewById(R.id.wheelView_end_minute)
	WheelVerticalView end_minute;

	private List<String> hourValueList = new ArrayList<String>();
	private List<String> minuteValueList = new ArrayList<String>();

	@FragmentArg
	String startHour;
	@FragmentArg
	String startMinute;
	@FragmentArg
	String endHour;
	@FragmentArg
	String endMinute;

	private OnSelectListener onSelectListener;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title bar, with the frameless dialog style from resources.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoFrame);
	}

	@Override
	public void onResume() {
		super.onResume();
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		Window window = getDialog().getWindow();
		// The dialog takes 83% of the screen width, for example 1080 px gives (int)896.4 = 896 px.
		window.setLayout((int)(width * 0.83), LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	@AfterViews
	void afterViews() {
		// initData appends to the lists, so they must be empty when this runs.
		initData();
		ArrayWheelAdapter hourAdapter = new ArrayWheelAdapter<String>(getActivity(), hourValueList.toArray(new String[0]));
		ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter<String>(getActivity(), minuteValueList.toArray(new String[0]));
		start_hour.setViewAdapter(hourAdapter);
		// The start and end wheels share one adapter instance per unit.
		end_hour.setViewAdapter(hourAdapter);
		start_minute.setViewAdapter(minuteAdapter);
		end_minute.setViewAdapter(minuteAdapter);

		// All four arguments must be given and be two-digit strings such as "09". A value like "9"
		// is not in the list, so indexOf returns -1.
		if (startHour != null && startMinute != null && endHour != null && endMinute != null) {
			start_hour.setCurrentItem(hourValueList.indexOf(startHour));
			start_minute.setCurrentItem(minuteValueList.indexOf(startMinute));
			end_hour.setCurrentItem(hourValueList.indexOf(endHour));
			end_minute.setCurrentItem(minuteValueList.indexOf(endMinute));
		} else {
			// Because index equals value, these defaults select 09:00 to 17:00.
			start_hour.setCurrentItem(9);
			start_minute.setCurrentItem(0);
			end_hour.setCurrentItem(17);
			end_minute.setCurrentItem(0);
		}
	}

	private void initData() {
		for (int i = 0; i < 24; i++) {
			if (i < 10) {
				hourValueList.add("0" + String.valueOf(i));
			} else
				hourValueList.add(String.valueOf(i));
		}

		for (int j = 0; j < 60; j++) {
			if (j < 10) {
				minuteValueList.add("0" + String.valueOf(j));
			} else
				minuteValueList.add(String.valueOf(j));
		}

	}

	@Click(R.id.ok)
	void clickOk() {
		int starth = start_hour.getCurrentItem();
		int startm = start_minute.getCurrentItem();
		int endh = end_hour.getCurrentItem();
		int endm = end_minute.getCurrentItem();
		// Minutes since midnight, for example 09:30 gives 9*60+30 = 570, compared with 17:00 =
		// 1020.
		int start = starth * 60 + startm;
		int end = endh * 60 + endm;

		// Equal times are rejected as well, so the range must be at least one minute long.
		if (start >= end) {
			ToastUtils.show(getActivity(), "开始时间必须小于结束时间");
		} else {
			// A null listener here throws NullPointerException after the check passes.
			onSelectListener.onClickPositiveBtnListener(parseInt(starth), parseInt(startm), parseInt(endh), parseInt(endm));
			dismiss();
		}
	}

	@Click(R.id.cancel)
	void clickCancel() {
		dismiss();
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		void onClickPositiveBtnListener(String startHour, String startMinute, String endHour, String endMinute);
	}

	/**
	 * Pads to two digits: 7 gives "07" and 15 gives "15". This matches the list entries, so
	 * passing the output back as arguments selects the same wheel positions.
	 */
	private String parseInt(int i) {
		return i < 10 ? "0" + i : "" + i;
	}
}
