/*
 * Home-screen poster carousel for a TMenu: bindView keeps the menu items with a non-empty body,
 * wraps up to MAX_POSTER_NUM of them as PosterEntity objects carrying their image URLs, and hands
 * them to the PosterView. afterViews installs a click listener that tracks the tap and launches
 * the item's URL through LauncherHandler. Attaching to and detaching from the window start and
 * stop the poster movement.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.openapi.app.TItem;
import com.belnevia.msc.openapi.app.TMenu;
import com.belnevia.widget.views.poster.PosterEntity;
import com.belnevia.widget.views.poster.PosterView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_main_poster)
public class MainPosterItemView extends BaseItemModel<TMenu> {
	public final String TAG = "MainPosterItemView";
	public static final int MAX_POSTER_NUM = 10;
	@ViewById(R.id.poster_view)
	PosterView posterView;

	@Bean
	LauncherHandler launcherHandler;
	@Bean
	DisplayOption options;
	private String page;

	public MainPosterItemView(Context context) {
		super(context);
		// Runs Guice injection in the constructor so injected members are ready before binding or
		// clicks use them.
		MscGuice.getInjector().injectMembers(this);
	}

	public MainPosterItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		MscGuice.getInjector().injectMembers(this);
	}

	@AfterViews
	void afterViews() {
		posterView.setOnItemClickListener(new PosterView.OnItemClickListener() {
			@Override
			public void onItemClickChanged(View v, PosterEntity t) {
				// The tracked page label is the one set in bindView, so a tap before the first
				// bind tracks a null page.
				appTrackService.track(page, "海报位",((TItem) t.getContent()).getTitle());
				launcherHandler.start(getContext(), ((TItem) t.getContent()).getUrl());
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void bindView() {
		Log.d(TAG, "handle poster msg");
		// A null menu skips the update and leaves the poster view with whatever data it already
		// had.
		if (model.getContent() != null) {
			handlePosterData();
		}
		page="首页";
	}

	private void handlePosterData() {
		TMenu tMenu = model.getContent();

		List<TItem> posterList = filterItems(tMenu.getItems());
		List<PosterEntity> datasource = new ArrayList<PosterEntity>();
		// With 14 filtered items only the first 10 become posters; with 3 items, all 3 do.
		int min = Math.min(MAX_POSTER_NUM, posterList.size());
		for (int i = 0; i < min; i++) {
			TItem tItem = posterList.get(i);
			PosterEntity entity = new PosterEntity();
			entity.setUrl(tItem.getImgUrl());
			entity.setContent(tItem);
			datasource.add(entity);
		}
		posterView.setDisplayOption(options.mActivityImageOptions);
		posterView.setDatasource(datasource);
	}

	private List<TItem> filterItems(List<TItem> items) {
		List<TItem> result = new ArrayList<TItem>();
		// TextUtils.isEmpty drops items whose body is null or empty, and the remaining items keep
		// their order.
		for (TItem item : items) {
			if (!TextUtils.isEmpty(item.getBody()))
				result.add(item);
		}
		return result;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Movement runs only while the view is attached and stops again on detach.
		posterView.startMove();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		posterView.stopMove();
	}
}
