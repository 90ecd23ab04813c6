/*
 * Builds a usable FilterGroupView. The constructor runs init_, which loads the five string
 * resources and registers this object with its own notifier. onFinishInflate then inflates the
 * layout into this view once and fires the notifier, which calls onViewChanged to look up the
 * container and title views. Until that happens flowLayout and tv_title are null, so bindView must
 * come after build or after inflation.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterGroupView_
  extends FilterGroupView
  implements HasViews, OnViewChangedListener
{

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public FilterGroupView_(Context context) {
    super(context);
    init_();
  }

  /**
   * Calls onFinishInflate by hand because a view made in code never gets that callback from a
   * layout inflater.
   */
  public static FilterGroupView build(Context context) {
    FilterGroupView_ instance = new FilterGroupView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag stops a second call from inflating the layout twice.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.filter_group_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The listener registers with this instance's notifier. The previous notifier is put back
    // afterwards so other views are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources_ = getContext().getResources();
    free_time = resources_.getString(R.string.free_time);
    boy = resources_.getString(R.string.boy);
    girl = resources_.getString(R.string.girl);
    gender = resources_.getString(R.string.gender);
    pt_exp = resources_.getString(R.string.pt_exp);

    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
      flowLayout = ((FlowLayout) hasViews.findViewById(R.id.container));
      tv_title = ((TextView) hasViews.findViewById(R.id.tv_title));
  }

}
