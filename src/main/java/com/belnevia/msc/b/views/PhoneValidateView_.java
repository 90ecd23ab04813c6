/*
 * Builds the working PhoneValidateView by carrying out its annotations: it inflates the layout,
 * binds child views and click handlers, and moves the two threaded methods onto their threads.
 * Construction registers this view with its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and fires that notifier, whose onViewChanged fills the view fields.
 * updateValidateState is posted to the main thread and delayValidate runs on BackgroundExecutor
 * after 1000 ms, so the countdown alternates between the two threads.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneValidateView_
    extends PhoneValidateView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    public PhoneValidateView_(Context context) {
        super(context);
        init_();
    }

    public PhoneValidateView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PhoneValidateView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For creating the view in code. Android calls onFinishInflate only for views inflated from
     * XML, so it is called here; without it every child view field would stay null.
     */
    public static PhoneValidateView build(Context context, AttributeSet attrs, int defStyle) {
        PhoneValidateView_ instance = new PhoneValidateView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_item_phone_validate, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping back the previous notifier keeps this registration from reaching any other
        // view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The system service is looked up directly with getSystemService when the view is
        // constructed.
        telephonyManager = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static PhoneValidateView build(Context context, AttributeSet attrs) {
        PhoneValidateView_ instance = new PhoneValidateView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static PhoneValidateView build(Context context) {
        PhoneValidateView_ instance = new PhoneValidateView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each click handler is attached only if the layout has that child, so a missing id leaves
        // its field null without a crash.
        passwordRetrivedPhoneValidateGet = ((Button) hasViews.findViewById(R.id.passwordRetrivedPhoneValidateGet));
        passwordRetrivedPhoneValidate = ((EditText) hasViews.findViewById(R.id.passwordRetrivedPhoneValidate));
        tvHelp = ((TextView) hasViews.findViewById(R.id.tvHelp));
        prefixTextView = ((TextView) hasViews.findViewById(R.id.passwordRetrivedPhoneValidateText));
        {
            if (passwordRetrivedPhoneValidateGet!= null) {
                passwordRetrivedPhoneValidateGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        passwordRetrivedPhoneValidateGet();
                    }

                }
                );
            }
        }
        {
            if (tvHelp!= null) {
                tvHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvHelp();
                    }

                }
                );
            }
        }
    }

    @Override
    public void updateValidateState(final boolean disable, final int time) {
        // Posting to the main looper lets delayValidate's background thread touch views. The base
        // method runs later even when called from the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PhoneValidateView_.super.updateValidateState(disable, time);
            }
        }
        );
    }

    @Override
    public void delayValidate(final int time) {
        // The 1000 ms delay gives the one-second tick. A throwable is handed to the default
        // uncaught handler so it is not lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1000, "") {
            @Override
            public void execute() {
                try {
                    PhoneValidateView_.super.delayValidate(time);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
