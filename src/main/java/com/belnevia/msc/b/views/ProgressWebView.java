/*
 * Shows web pages with a thin horizontal progress bar laid over the top edge. The constructor
 * injects members, applies the web settings in init, then adds the bar as a child at 0,0. It then
 * installs the nested chrome client, which replaces the plain one set in init. onScrollChanged
 * moves the bar to the scroll offset, and loadUrl(String) sends every plain load through the
 * overload that takes headers.
 */
package com.belnevia.msc.b.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class ProgressWebView extends WebView {

	@Inject
	Session session;

	private ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		MscGuice.getInjector().injectMembers(this);
		init();

		progressbar =
				new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView places its children with absolute coordinates, so these params pin the bar at x
		// 0, y 0, full width, with a height from the dimension resource; onScrollChanged later
		// casts back to this type.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				context.getResources().getDimensionPixelSize(R.dimen.progressbar_height),
				0, 0));
		progressbar.setProgressDrawable(context.getResources().getDrawable(
				R.drawable.horizontal_progress));

		addView(progressbar);

		setWebChromeClient(new WebChromeClient());
	}

	@SuppressLint({
			"SetJavaScriptEnabled", "NewApi"
	})
	private void init() {
		final WebSettings webSettings = getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		// 缓存相关
		webSettings.setAppCacheEnabled(true);
		// App cache is switched on, but this mode makes each load go to the network rather than
		// use a cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置编码
		webSettings.setDefaultTextEncodingName("utf-8");
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		// 启用 DomStorage
		webSettings.setDomStorageEnabled(true);
		// 添加client 标识
		StringBuilder userAgent = new StringBuilder(webSettings.getUserAgentString());
		// Appends a space, msb/ and the app version to the stock user agent, so servers can tell
		// requests from this app.
		userAgent.append(" ").append("msb/")
				.append(CommonUtil.getVersion(getContext()));
		webSettings.setUserAgentString(userAgent.toString());

		setWebChromeClient(new android.webkit.WebChromeClient());
	}

	@Override
	public void loadUrl(String url) {
		Map<String, String> httpHeaders = new HashMap<String, String>();

		// Calls the two-argument overload, which is not overridden here, so there is no recursion;
		// the header map starts empty.
		loadUrl(url, httpHeaders);
	}

	/**
	 * Sorry, should re-set the position of progressbar if scrolled.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The cast holds because the constructor set absolute layout params. Setting x and y to
		// the scroll offset keeps the bar at the visible top: after scrolling down 300 pixels it
		// sits at y 300.
		LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressbar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
		}
	}
}
