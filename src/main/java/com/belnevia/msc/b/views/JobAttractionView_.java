/*
 * Wires JobAttractionView to its layout: it creates the view lists, inflates view_job_attraction
 * once, then fills the fields and click listeners from the inflated tree. Construction runs init_,
 * which registers this object with its own OnViewChangedNotifier. onFinishInflate later inflates
 * the layout and fires that notifier, which calls onViewChanged. The view must be obtained through
 * build or through XML inflation so that onFinishInflate runs; until then the lists are empty and
 * tvAdvice is null.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JobAttractionView_ extends JobAttractionView implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called again, for example
     * by build.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; init_ registers this view on it, so notifyViewChanged reaches
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public JobAttractionView_(Context context) {
        super(context);
        init_();
    }

    public JobAttractionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static JobAttractionView build(Context context) {
        JobAttractionView_ instance = new JobAttractionView_(context);
        // A view created in code gets no onFinishInflate call from an inflater, so build calls it
        // to inflate the layout and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this view attaches the layout's children before they are looked up by
            // id.
            inflate(getContext(), R.layout.view_job_attraction, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's handling runs on every call, not only the first.
        super.onFinishInflate();
    }

    private void init_() {
        // The static registry is pointed at this instance's notifier so the registration below
        // lands there, then restored so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The lists start empty and are filled in onViewChanged.
        tvAttrations = new ArrayList<TextView>();
        tvTypes = new ArrayList<TextView>();
        ratingBarList = new ArrayList<RatingBar>();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static JobAttractionView build(Context context, AttributeSet attrs) {
        JobAttractionView_ instance = new JobAttractionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Clearing first keeps a repeated notification from appending duplicate views.
        tvAttrations.clear();
        tvTypes.clear();
        ratingBarList.clear();
        tvAdvice = ((TextView) hasViews.findViewById(R.id.tv_advice));
        // Views are added in the same order as the @ViewsById ids, and any id the layout lacks is
        // skipped; a missing id shifts later indices, which setView's index-based access depends
        // on.
        View tproductAttraction = hasViews.findViewById(R.id.tv_attraction1);
        if (tproductAttraction!= null) {
            tvAttrations.add(((TextView) tproductAttraction));
        }
        View tproductAttraction1 = hasViews.findViewById(R.id.tv_attraction2);
        if (tproductAttraction1!= null) {
            tvAttrations.add(((TextView) tproductAttraction1));
        }
        View tproductAttraction2 = hasViews.findViewById(R.id.tv_attraction3);
        if (tproductAttraction2!= null) {
            tvAttrations.add(((TextView) tproductAttraction2));
        }
        View tproductAttraction3 = hasViews.findViewById(R.id.tv_attraction4);
        if (tproductAttraction3!= null) {
            tvAttrations.add(((TextView) tproductAttraction3));
        }
        View tproductAttraction4 = hasViews.findViewById(R.id.tv_attraction_level);
        if (tproductAttraction4!= null) {
            tvAttrations.add(((TextView) tproductAttraction4));
        }
        View ttvType = hasViews.findViewById(R.id.tv_type1);
        if (ttvType!= null) {
            tvTypes.add(((TextView) ttvType));
        }
        View ttvType2 = hasViews.findViewById(R.id.tv_type2);
        if (ttvType2!= null) {
            tvTypes.add(((TextView) ttvType2));
        }
        View ttvType3 = hasViews.findViewById(R.id.tv_type3);
        if (ttvType3!= null) {
            tvTypes.add(((TextView) ttvType3));
        }
        View ttvType4 = hasViews.findViewById(R.id.tv_type4);
        if (ttvType4!= null) {
            tvTypes.add(((TextView) ttvType4));
        }
        View ttvType5 = hasViews.findViewById(R.id.tv_job_attraction);
        if (ttvType5!= null) {
            tvTypes.add(((TextView) ttvType5));
        }
        View trating_bar = hasViews.findViewById(R.id.rating_bar1);
        if (trating_bar!= null) {
            ratingBarList.add(((RatingBar) trating_bar));
        }
        View trating_bar2 = hasViews.findViewById(R.id.rating_bar2);
        if (trating_bar2!= null) {
            ratingBarList.add(((RatingBar) trating_bar2));
        }
        View trating_bar3 = hasViews.findViewById(R.id.rating_bar3);
        if (trating_bar3!= null) {
            ratingBarList.add(((RatingBar) trating_bar3));
        }
        View trating_bar4 = hasViews.findViewById(R.id.rating_bar4);
        if (trating_bar4!= null) {
            ratingBarList.add(((RatingBar) trating_bar4));
        }
        // Each of the four rows forwards its clicks to clickAttractionLayout, which picks the
        // entry from the clicked view's id.
        View rlAttraction1 = hasViews.findViewById(R.id.rl_attraction1);
        if (rlAttraction1!= null) {
            rlAttraction1 .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickAttractionLayout(view);
                }

            });
        }
        View rlAttraction2 = hasViews.findViewById(R.id.rl_attraction2);
        if (rlAttraction2 != null) {
            rlAttraction2 .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickAttractionLayout(view);
                }

            });
        }
        View rlAttraction3 = hasViews.findViewById(R.id.rl_attraction3);
        if (rlAttraction3 != null) {
            rlAttraction3 .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickAttractionLayout(view);
                }

            });
        }
        View rlAttraction4 = hasViews.findViewById(R.id.rl_attraction4);
        if (rlAttraction4 != null) {
            rlAttraction4 .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickAttractionLayout(view);
                }

            });
        }
    }

}
