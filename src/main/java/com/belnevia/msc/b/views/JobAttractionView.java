/*
 * Shows a job's attraction report: up to five star entries from a TPtDailyReport fill five type
 * labels, five attraction labels, four rating bars and an advice line. Tapping one of four
 * attraction rows records a tracking event and opens a web page. The view lists are filled by
 * JobAttractionView_ in the order of their ids, so list index i matches entry i of the stars.
 * bindView and the click handler read the inherited model, so it must be set before either runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;
import com.belnevia.msc.openapi.type.TTriple;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

@EViewGroup(R.layout.view_job_attraction)
public class JobAttractionView extends BaseItemModel<TPtDailyReport> {

    /**
     * Index 4 is tv_attraction_level, which takes the fifth entry's middle text.
     */
    @ViewsById({R.id.tv_attraction1, R.id.tv_attraction2, R.id.tv_attraction3, R.id.tv_attraction4, R.id.tv_attraction_level})
    List<TextView> tvAttrations;
    /**
     * Index 4 is tv_job_attraction, which takes the fifth entry's left text.
     */
    @ViewsById({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.tv_job_attraction})
    List<TextView> tvTypes;
    @ViewById(R.id.tv_advice)
    TextView tvAdvice;
    /**
     * Only four bars exist, one for each of the first four entries; the fifth entry has no bar.
     */
    @ViewsById({R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3, R.id.rating_bar4})
    List<RatingBar> ratingBarList;

    public JobAttractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobAttractionView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        // Binding is skipped when content or its stars are null, so the labels keep whatever they
        // showed before.
        if (model.getContent() != null && model.getContent().getStars() != null) {
            setView(model.getContent().getStars());
        }
    }

    private void setView(List<TTriple> stars) {
        // Capped at five because the label lists hold five views; with 3 stars only the first 3
        // slots change and the rest keep their old text.
        int nums = Math.min(5, stars.size());
        for (int i = 0; i < nums; i++) {
            tvTypes.get(i).setText(stars.get(i).getLeft() == null ? "" : stars.get(i).getLeft());
            tvAttrations.get(i).setText(stars.get(i).getMiddle() == null ? "" : stars.get(i).getMiddle());
            if (i < 4) {
                // Owner is treated as a score out of 100 and mapped onto 5 stars, for example 80 *
                // 1.0f / 100 * 5 = 4.0; the 1.0f forces float division.
                ratingBarList.get(i).setRating(stars.get(i).getOwner() * 1.0f / 100 * 5);
            }
            // The fifth entry's right text is shown as advice; for the first four entries, right
            // holds the address opened on click.
            if (i == 4) {
                tvAdvice.setText(stars.get(i).getRight() == null ? "" : stars.get(i).getRight());
            }
        }
    }

    @Click({R.id.rl_attraction1, R.id.rl_attraction2, R.id.rl_attraction3, R.id.rl_attraction4})
    void clickAttractionLayout(View view) {
        if (model.getContent() != null && model.getContent().getStars() != null) {
            String url = "", type = "";
            List<TTriple> stars = model.getContent().getStars();
            switch (view.getId()) {
                case R.id.rl_attraction1:
                    // Returning early means a row without a matching entry neither tracks nor
                    // opens a page.
                    if (stars.size() < 1) return;
                    url = stars.get(0).getRight();
                    // Type is the first four characters of left; a null left, or one shorter than
                    // four characters, falls back to a fixed label for that row.
                    type = stars.get(0).getLeft() == null || stars.get(0).getLeft().length() < 4 ? "发布时间" : stars.get(0).getLeft().substring(0, 4);
                    break;
                case R.id.rl_attraction2:
                    if (stars.size() < 2) return;
                    url = stars.get(1).getRight();
                    type = stars.get(1).getLeft() == null || stars.get(1).getLeft().length() < 4 ? "工作时段" : stars.get(1).getLeft().substring(0, 4);
                    break;
                case R.id.rl_attraction3:
                    if (stars.size() < 3) return;
                    url = stars.get(2).getRight();
                    type = stars.get(2).getLeft() == null || stars.get(2).getLeft().length() < 4 ? "工资水平" : stars.get(2).getLeft().substring(0, 4);
                    break;
                case R.id.rl_attraction4:
                    if (stars.size() < 4) return;
                    url = stars.get(3).getRight();
                    type = stars.get(3).getLeft() == null || stars.get(3).getLeft().length() < 4 ? "结算周期" : stars.get(3).getLeft().substring(0, 4);
                    break;
            }
            // The event is tracked before the page launches, with the row's type as the detail.
            appTrackService.track("岗位雷达", type);
            // The entry's raw right value is passed through AppUtils.getWebUrl before the browser
            // activity starts.
            WebBroswerActivity_.intent(getContext()).webUrl(AppUtils.getWebUrl(getContext(), url)).start();
        }
    }
}
