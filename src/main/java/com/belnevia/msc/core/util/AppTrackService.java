package com.belnevia.msc.core.util;

import android.content.Context;

import com.belnevia.msc.openapi.type.TBiz;

import java.util.List;

/**
 * Records are buffered and uploaded in batches. The trackImmediately variants flush the buffer or
 * bypass it, and saveCacheTracks pairs with loadCacheTracks to resend unsent records.
 */
public interface AppTrackService
{
	/**
	 * 应用统计上报
	 *
	 * @param page 页面id
	 * @param item 控件id
	 */
	void track(String page, String item);

	/**
	 * 应用统计上报
	 *
	 * @param page 页面id
	 * @param item 控件id
	 */

	@Deprecated
	void track(String page, String item, List<String> params);

	/**
	 * 应用统计上报
	 *
	 * @param page   页面id
	 * @param item   控件id
	 */
	void track(String page, String item, String... params);

	/**
	 * @param cnt      统计次数
	 * @param bussinds 相关业务id
	 */
	void track(String page, String item, int cnt, List<String> bussinds);

	/**
	 * 上报业务id统计，如新闻等需要统计某个id的使用情况
	 *
	 * @param page   页面id
	 * @param item   控件id
	 * @param tBiz   业务id分类
	 * @param bizsid 相关业务id
	 */
	void track(String page, String item, TBiz tBiz, long bizsid);

	/**
	 * 立刻上传，要求特殊，慎用
	 */
	void trackImmediately(String page, String item);

	/**
	 * 立刻上传所有没上传的item，慎用
	 */
	void trackImmediately();

	/**
	 * 保存未上报的统计
	 */
	void saveCacheTracks(Context context);

	/**
	 * 读取本地保存未上报的统计，并尝试重新上报
	 */
	void loadCacheTracks(Context context);
}
