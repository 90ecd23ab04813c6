/*
 * Buffers usage-tracking records in memory and uploads them in batches through the injected
 * asynchronous app service. Every public track overload builds a TTrack with count, page, optional
 * item, params or business id, and a creation time, then appends it; ten buffered records start an
 * upload. The uploading flag keeps at most one batch in flight from this buffer, and records leave
 * the buffer only after a successful upload. saveCacheTracks and loadCacheTracks carry unsent
 * records across restarts as JSON in the "msc.prefs" preferences under "tracks".
 */
package com.belnevia.msc.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.app.TAppService;
import com.belnevia.msc.openapi.app.TTrack;
import com.belnevia.msc.openapi.type.TBiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Singleton
@SuppressLint("NewApi")
public class AppTrack implements AppTrackService
{

	@Inject
	TAppService.AsyncIface appService;

	List<TTrack> trackList = new ArrayList<>();
	private boolean uploading;
	private static final String PREFERENCE_NAME = "msc.prefs";

	public AppTrack()
	{
		// Fills the @Inject field from the shared injector, so appService is set even when the
		// object is created with new.
		MscGuice.getInjector().injectMembers(this);
	}

	private void track()
	{
		// While a batch is in flight, the call returns at once; records added meanwhile stay in
		// trackList and go out with the next batch.
		if (uploading)
		{
			return;
		}
		uploading = true;
		// The batch is a snapshot, so records added during the upload are not removed when it
		// completes.
		final List<TTrack> sending = new ArrayList<>(trackList);
		appService.track(sending, System.currentTimeMillis(), new Callback<Void>()
		{
			@Override
			public void onComplete(Void result)
			{
				uploading = false;
				LogUtil.d("ylm", "统计上报成功");
				// Sent records are removed only after a successful upload. On error, every record is
				// kept and resent with the next batch.
				for (TTrack t : sending)
				{
					trackList.remove(t);
				}
			}

			@Override
			public void onError(AppException ex)
			{
				uploading = false;
				LogUtil.d("ylm", "统计上报失败：" + ex.getDetail());
			}
		});
	}

	private void track(TTrack track)
	{
		trackList.add(track);
		// With nine records nothing is sent; the tenth starts an upload. If one is already
		// running, the list keeps growing and every later add tries again.
		if (trackList.size() >= 10)
		{
			track();
		}
	}


	/**
	 * 统计上报
	 */
	@Override
	public void track(String page, String item)
	{
		TTrack track = new TTrack();
		track.setCount(1);
		track.setPage(page);
		track.setItem(item);
		track.setCreateAt(System.currentTimeMillis());
		track(track);
	}

	@Override
	@Deprecated
	public void track(String page, String item, List<String> params)
	{
		TTrack track = new TTrack();
		track.setCount(1);
		track.setPage(page);

		if (!TextUtils.isEmpty(item))
		{
			track.setItem(item);
		}

		track.setParams(params);

		track.setCreateAt(System.currentTimeMillis());

		track(track);
	}

	@Override
	public void track(String page, String item, String... params)
	{
		TTrack track = new TTrack();
		track.setCount(1);
		track.setPage(page);

		if (!TextUtils.isEmpty(item))
		{
			track.setItem(item);
		}
		List<String> prarms = new ArrayList<>();

		// The varargs are copied into a new list; passing an explicit null array throws
		// NullPointerException here.
		for (String p : params)
		{
			prarms.add(p);
		}

		track.setParams(prarms);


		track.setCreateAt(System.currentTimeMillis());

		track(track);
	}

	@Override
	public void track(String page, String item, int cnt, List<String> params)
	{
		TTrack track = new TTrack();
		// The caller's cnt becomes the count, so one record can stand for several events.
		track.setCount(cnt);
		track.setPage(page);

		track.setCreateAt(System.currentTimeMillis());

		if (!TextUtils.isEmpty(item))
		{
			track.setItem(item);
		}

		track.setParams(params);

		track(track);
	}

	@Override
	public void track(String page, String item, TBiz tBiz, long id)
	{
		TTrack track = new TTrack();
		track.setCount(1);
		track.setPage(page);
		// Unlike the other overloads, the item is set without an empty check.
		track.setItem(item);
		track.setBiz(tBiz);
		track.setBizId(id);
		track.setCreateAt(System.currentTimeMillis());
		track(track);
	}

	@Override
	public void trackImmediately()
	{
		// Only a non-empty buffer is sent, and the uploading guard in track() still applies.
		if (!trackList.isEmpty())
		{
			track();
		}
	}

	@Override
	public void trackImmediately(String page, String item)
	{
		TTrack track = new TTrack();
		track.setCount(1);
		track.setPage(page);
		track.setItem(item);
		track.setCreateAt(System.currentTimeMillis());
		List<TTrack> tracks = new ArrayList<TTrack>();
		tracks.add(track);
		// The record bypasses the buffer and the uploading flag; both callbacks are empty, so a
		// failed upload is neither retried nor cached.
		appService.track(tracks, System.currentTimeMillis(), new Callback<Void>()
		{
			@Override
			public void onComplete(Void result)
			{
			}

			@Override
			public void onError(AppException ex)
			{
			}
		});

	}


	@Override
	public void saveCacheTracks(Context context)
	{
		// An empty buffer writes nothing, so any earlier saved value stays in the preferences.
		if (trackList.size() > 0)
		{
			Gson gson = new Gson();
			SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			AppUtils.setPrefs(preferences, "tracks", gson.toJson(trackList));
			LogUtil.d("ylm", "保存tracks: " + gson.toJson(trackList));
		}
	}

	@Override
	public void loadCacheTracks(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		String str = preferences.getString("tracks", "");
		LogUtil.d("ylm", "读取tracks: " + str);
		if (!str.isEmpty())
		{
			Gson gson = new Gson();
			TTrack[] caches = gson.fromJson(str, TTrack[].class);
			// Cached records replace the whole in-memory buffer, discarding whatever was already
			// queued.
			trackList.clear();
			Collections.addAll(trackList, caches);
			track();
			// The key is removed right after the upload starts, so if that upload fails the
			// records live only in memory until the next save.
			preferences.edit().remove("tracks").apply();
		}
	}
}
