/*
 * A dialog fragment shows the districts array argument on one wheel and starts it on the middle
 * entry. OK passes the selected string to the listener and dismisses; cancel dismisses only. With
 * a null or empty array the wheel gets no adapter and OK does nothing, so only cancel closes the
 * dialog.
 */
package com.belnevia.msc.b.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.belnevia.msc.b.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_districtchoose)
public class DistrictChooseDialog extends DialogFragment {
    public interface OnSelectListener {
        void onClickPositiveBtnListener(String value);
    }
    @ViewById(R.id.wheelView)
    WheelVerticalView wheelVerticalView;
    @ViewById(R.id.ok)
    Button btn_ok;
    @ViewById(R.id.cancel)
    Button btn_cancel;
    /**
     * Labels for the wheel, passed in as a fragment argument.
     */
    @FragmentArg
    String[] districts;
    private OnSelectListener onSelectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoFrame);
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        Window window = getDialog().getWindow();
        // Width is 83% of the screen, e.g. 720 px gives (int) 597.6 = 597 px.
        window.setLayout((int) (width * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @AfterViews
    void afterViews() {
        if((districts == null) || (districts.length == 0)) return;
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(getActivity(), districts);
        wheelVerticalView.setViewAdapter(adapter);
        // Middle index by integer division: 5 entries give index 2, 4 give index 2, and a single
        // entry stays at 0.
        int defaultItem = 0;
        if(districts.length > 1) {
            defaultItem = districts.length/2;
        }
        wheelVerticalView.setCurrentItem(defaultItem);
    }

    @Click(R.id.ok)
    void clickOk() {
        if((districts == null) || (districts.length == 0)) return;
        // The wheel index maps directly into districts, since the adapter was built from that same
        // array.
        String value = districts[wheelVerticalView.getCurrentItem()];
        // The listener is called without a null check, so setOnSelectListener must be called
        // before OK is tapped.
        onSelectListener.onClickPositiveBtnListener(value);
        dismiss();
    }

    @Click(R.id.cancel)
    void clickCancel() {
        dismiss();
    }

    /**
     * 设置对话框选择监听
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
