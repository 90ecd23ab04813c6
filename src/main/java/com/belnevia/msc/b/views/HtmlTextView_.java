/*
 * A wrapper around HtmlTextView that adds no layout and binds no views. Each of the three
 * constructors mirrors a View constructor and runs init_. init_ only swaps this instance's
 * notifier in and out, without registering any listener. Each build overload creates an instance
 * and calls onFinishInflate once, which fires the empty notifier and then runs the parent's
 * onFinishInflate.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HtmlTextView_
  extends HtmlTextView
  implements HasViews
{

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public HtmlTextView_(Context context) {
    super(context);
    init_();
  }

  public HtmlTextView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public HtmlTextView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  public static HtmlTextView build(Context context, AttributeSet attrs, int defStyle) {
    HtmlTextView_ instance = new HtmlTextView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag makes the notification happen only on the first call. The parent's onFinishInflate
    // still runs on every call.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static HtmlTextView build(Context context, AttributeSet attrs) {
    HtmlTextView_ instance = new HtmlTextView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static HtmlTextView build(Context context) {
    HtmlTextView_ instance = new HtmlTextView_(context);
    instance.onFinishInflate();
    return instance;
  }

}
