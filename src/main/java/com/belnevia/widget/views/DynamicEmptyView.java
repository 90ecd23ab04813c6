/*
 * A vertical layout that switches between two mutually exclusive states: an animated GIF container
 * for a loading state, and a static image with text for empty or failed states. Each public setter
 * makes one container visible and hides the other. Image resource ids are read once from styled
 * attributes at construction. A GIF drawable is cached between calls and stopped on detach. A tap
 * on the static container is forwarded to an optional listener.
 */
package com.belnevia.widget.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.widget.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

@SuppressLint("NewApi")
public class DynamicEmptyView extends LinearLayout implements View.OnClickListener
{
	/**
	 * Namespace of the platform attributes, used to read android:src as a fallback image.
	 */
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	private ViewGroup mDynamicViewContainer;
	private ViewGroup mQuietViewContainer;
	private ImageView mDynamicView;
	private ImageView mQuietView;
	private TextView mQuietText;
	/**
	 * Resource ids for the GIF, the empty image and the failure image; all stay 0 when the view is
	 * built without attributes.
	 */
	private int dynamicRes;
	private int emptyRes;
	private int failRes;

	private GifDrawable mGifDrawable;

	public DynamicEmptyView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initLayout(context, attrs);
	}

	/**
	 * Passes null attributes, so no drawable ids are read.
	 */
	public DynamicEmptyView(Context context)
	{
		this(context, null);
	}

	public DynamicEmptyView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initLayout(context, attrs);
	}

	private void initLayout(Context context, AttributeSet attrs)
	{
		LayoutInflater factory = LayoutInflater.from(context);
		factory.inflate(R.layout.dynamic_empty_view, this);

		mDynamicViewContainer = (ViewGroup) findViewById(R.id.dynamicViewContainer);
		mQuietViewContainer = (ViewGroup) findViewById(R.id.quietViewContainer);
		mDynamicView = (ImageView) findViewById(R.id.dynamicView);
		mQuietView = (ImageView) findViewById(R.id.quietView);
		mQuietText = (TextView) findViewById(R.id.quietText);

		// The GIF area starts hidden, so a freshly inflated view shows the static container.
		mDynamicViewContainer.setVisibility(View.GONE);

		// Only the static container gets this view as its click listener, which is the case
		// onClick checks for.
		mQuietViewContainer.setOnClickListener(this);
		
		if (attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DynamicEmptyView);
			// Each custom attribute falls back to android:src, so a single src value supplies all
			// three images; with neither set the id is 0.
			dynamicRes = typedArray.getResourceId(R.styleable.DynamicEmptyView_dynamicDrawable, attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
			emptyRes = typedArray.getResourceId(R.styleable.DynamicEmptyView_quietDrawable, attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
			failRes = typedArray.getResourceId(R.styleable.DynamicEmptyView_failDrawable, attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));

			// TypedArray is a pooled object and must be recycled after use.
			typedArray.recycle();
		}
	}

	public void setDynamicView()
	{
		mQuietViewContainer.setVisibility(View.GONE);
		mDynamicViewContainer.setVisibility(View.VISIBLE);

		// The GIF is decoded only once and then reused; if decoding throws, the field stays null
		// and the image view is given a null drawable.
		if (mGifDrawable == null)
		{
			try
			{
				Log.v("ddd", "dynamicRes:" + dynamicRes);
				mGifDrawable = new GifDrawable(getContext().getResources(), dynamicRes);
				Log.v("ddd", "mGifDrawable:" + mGifDrawable);
			}
			catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		mDynamicView.setImageDrawable(mGifDrawable);
	
	}

    /**
     * Unlike the no-argument overload, this always decodes the given resource and replaces any
     * cached GIF.
     */
    public void setDynamicView(int resId)
    {
        mQuietViewContainer.setVisibility(View.GONE);
        mDynamicViewContainer.setVisibility(View.VISIBLE);

            try
            {
            	// The new drawable is decoded before the old one is touched, so a failed load
            	// keeps the current GIF showing.
            	GifDrawable gifDrawable = new GifDrawable(getContext().getResources(), resId);
            	if (mGifDrawable != null)
            	{
            		// The previous GIF is stopped and its native memory released only after the
            		// replacement has loaded.
            		mGifDrawable.stop();
            		mGifDrawable.recycle();
            	}
            	mGifDrawable = gifDrawable;
            }
            catch (Resources.NotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        
        mDynamicView.setImageDrawable(mGifDrawable);
    }
	
	public void setFaidedQuietView()
	{
		mQuietViewContainer.setVisibility(View.VISIBLE);
		mQuietView.setImageResource(failRes);
		mDynamicViewContainer.setVisibility(View.GONE);
		setText(R.string.dynamic_empty_view_failed);
	}

	/**
	 * Keeps the failure image but takes its message from the caller's string resource.
	 */
	public void setFaidedQuietView(int res)
	{
		mQuietViewContainer.setVisibility(View.VISIBLE);
		mQuietView.setImageResource(failRes);
		mDynamicViewContainer.setVisibility(View.GONE);
		setText(res);
	}

	public void setFaidedQuietView(String res)
	{
		mQuietViewContainer.setVisibility(View.VISIBLE);
		mQuietView.setImageResource(failRes);
		mDynamicViewContainer.setVisibility(View.GONE);
		setText(res);
	}

	public void setEmptyQuietView()
	{
		mQuietViewContainer.setVisibility(View.VISIBLE);
		mQuietView.setImageResource(emptyRes);
		mDynamicViewContainer.setVisibility(View.GONE);
		setText(R.string.dynamic_empty_view_empty);
	}

    /**
     * Uses the caller's image instead of the configured empty image.
     */
    public void setEmptyQuietView(String text,int imgRes)
    {
        mQuietViewContainer.setVisibility(View.VISIBLE);
        mDynamicViewContainer.setVisibility(View.GONE);
        mQuietView.setImageResource(imgRes);
        setText(text);
    }
	
	/**
	 * Hides this whole view rather than a container; the other setters change only the containers,
	 * so the view stays gone until its own visibility is restored.
	 */
	public void setQuietView()
	{
		setVisibility(View.GONE);
	}

	/**
	 * Shows the configured empty image with caller-supplied text.
	 */
	public void setQuietView(int textRes)
	{
		mQuietViewContainer.setVisibility(View.VISIBLE);
		mDynamicViewContainer.setVisibility(View.GONE);
		mQuietView.setImageResource(emptyRes);
		setText(textRes);
	}

	private OnEmptyViewClickListener mOnEmptyViewClickListener;
	public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener)
	{
		this.mOnEmptyViewClickListener = onEmptyViewClickListener;
	}

	public void setText(int res)
	{
		mQuietText.setText(res);

	}

	public void setText(String text)
	{
		mQuietText.setText(text);
	}

	@Override
	public void onClick(View v)
	{
		// Only the static container is registered for clicks, and the listener is optional.
		if (v.getId() == R.id.quietViewContainer)
		{
			if (mOnEmptyViewClickListener != null)
			{
				mOnEmptyViewClickListener.onQuietViewClick();
			}
		}

	}

	public interface OnEmptyViewClickListener
	{
		public abstract void onQuietViewClick();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Stopping the animation on detach halts frame updates; clearing the field makes the next
		// no-argument setDynamicView decode the GIF again.
		if (mGifDrawable != null)
		{
			mGifDrawable.stop();
			mGifDrawable = null;
		}
	}

}
