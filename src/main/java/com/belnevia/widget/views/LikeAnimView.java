/*
 * An image view that plays a frame animation for a like or an unlike action; each call swaps in
 * the matching drawable and restarts it from the first frame.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnevia.widget.R;

public class LikeAnimView extends ImageView{

    private AnimationDrawable animationDrawable;

    public LikeAnimView(Context context) {
        super(context);
    }

    public LikeAnimView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LikeAnimView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void actionLike() {
        setImageResource(R.drawable.qac_like_anim);
        // The cast requires both drawable resources to be animation lists; any other drawable type
        // throws here.
        animationDrawable=(AnimationDrawable)getDrawable();
        // AnimationDrawable.start does nothing while the animation is already running, so stopping
        // it first forces a restart.
        animationDrawable.stop();
        animationDrawable.start();
    }

    public void actionUnLike() {
        setImageResource(R.drawable.qac_unlike_anim);
        animationDrawable=(AnimationDrawable)getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

}
