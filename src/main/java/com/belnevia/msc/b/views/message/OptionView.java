/*
 * Chat popup panel holding picture and camera buttons. Callers fetch the buttons to attach
 * handlers and toggle the panel with show, dismiss and isVisible, which only change its
 * visibility. The buttons are bound by OptionView_ after inflation, so the getters return null
 * before then.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnevia.msc.b.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_popup_chat_option)
public class OptionView extends FrameLayout {

    @ViewById(R.id.picture_btn)
    ImageView picBtn;

    @ViewById(R.id.camera_btn)
    ImageView cameraBtn;

    public OptionView(Context context) {
        super(context);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getPicBtn() {
        return picBtn;
    }

    public ImageView getCameraBtn() {
        return cameraBtn;
    }

    /**
     * GONE also removes the panel from layout, not only from view.
     */
    public void dismiss() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * An INVISIBLE panel counts as not visible.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
