/*
 * Callback interface through which a MotionEvent is handed to an implementer.
 */
package com.handmark.pulltorefresh.parallax;

import android.view.MotionEvent;

/**
 * 触摸事件的监听接口
 */
public interface OnTouchEventListener {

	public void onTouchEvent(MotionEvent event);
}
