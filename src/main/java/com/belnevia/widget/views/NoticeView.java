/*
 * A lazily created single instance that wraps a popup window showing the notice layout at the top
 * of a parent. When the inner NoticeLayout reports a collapse after a swipe, the popup is
 * dismissed. Before each show the panel is reset to its expanded position.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belnevia.widget.R;

public class NoticeView
{

	/**
	 * Volatile makes the fully constructed instance visible to other threads in the double-checked
	 * lookup.
	 */
	private volatile static NoticeView instance = null;
	private Context context;
	private PopupWindow popupWindow;
	private NoticeLayout noticeLayout;
	private View view;

	private NoticeView(Context context)
	{
		// Only the context from the first getInstance call is kept; later callers' contexts are
		// ignored.
		this.context = context;
		initPopupWindow();
	}

	private void initPopupWindow()
	{
		view = LayoutInflater.from(context).inflate(R.layout.comment_notice_activity, null);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popanimation);

		// The inflated layout must have a NoticeLayout with this id, or the cast fails.
		noticeLayout = (NoticeLayout) view.findViewById(R.id.noticeLayout);

		noticeLayout.setPanelSlideListener(new NoticeLayout.PanelSlideListener()
		{
			@Override
			public void onPanelCollapsed()
			{
				popupWindow.dismiss();
			}
		});

	}

	/**
	 * 显示评论通知
	 */
	public void show(View parent, int top)
	{
		// A parent without a window token is not attached to a window, so the popup cannot be
		// anchored and the call returns without showing.
		if (parent == null || parent.getWindowToken() == null)
		{
			return;
		}
		// Dismissing first lets a repeated show reposition the popup and replay its animation.
		if (popupWindow.isShowing())
		{
			popupWindow.dismiss();
		}

		// Resets a panel that was swiped away on a previous show, so it appears in place.
		noticeLayout.setSmoothSlideViewToHead();
		// Top is the vertical offset from the top edge of the parent's window.
		popupWindow.showAtLocation(parent, Gravity.TOP, 0, top);
	}

	public void dismiss()
	{
		popupWindow.dismiss();
	}

	/**
	 * 通知PopupWindow
	 */
	public PopupWindow getPopupWindow()
	{
		return popupWindow;
	}

	/**
	 * 通知view
	 */
	public View getView()
	{
		return view;
	}

	/**
	 * 获得实例
	 */
	public static NoticeView getInstance(Context mContext)
	{
		if (instance == null)
		{
			synchronized (NoticeView.class)
			{
				if (instance == null)
				{
					instance = new NoticeView(mContext);
				}
			}
		}
		return instance;
	}
}
