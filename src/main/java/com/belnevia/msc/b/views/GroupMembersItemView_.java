/*
 * Builds a usable GroupMembersItemView. The constructor runs init_, which registers this object
 * with its own notifier and obtains the DisplayOption bean. onFinishInflate inflates the row
 * layout once and fires the notifier. onViewChanged then binds the four views and attaches the two
 * click handlers. Views are null until that has run, so bindView and the clicks depend on build or
 * inflation coming first.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMembersItemView_
  extends GroupMembersItemView
  implements HasViews, OnViewChangedListener
{

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public GroupMembersItemView_(Context context) {
    super(context);
    init_();
  }

  public static GroupMembersItemView build(Context context) {
    GroupMembersItemView_ instance = new GroupMembersItemView_(context);
    // A view made in code never gets onFinishInflate from an inflater, so build calls it directly
    // to trigger inflation and binding.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps the layout from being inflated twice if onFinishInflate runs again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_groupmembers_item, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The bean is fetched here, before any view exists, so it is ready when bindView runs.
    displayOption = DisplayOption_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
      btn_ban_user = ((Button) hasViews.findViewById(R.id.btn_ban_user));
      tv_role = ((TextView) hasViews.findViewById(R.id.tv_role));
      tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
      iv_head = ((CircleImageView) hasViews.findViewById(R.id.iv_head));
      // A layout without the button is tolerated: the lookup returns null and no listener is
      // attached.
      if (btn_ban_user != null) {
          btn_ban_user.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View view) {
                  clickBanBtn();
              }
          });
      }
      // The whole row container, not just the avatar view, is what routes taps to clickAvatar.
      View view = hasViews.findViewById(R.id.container);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              clickAvatar();
          }
        });
      }
  }

}
