/*
 * Chart point that also carries the TPtDailyStat behind it and a page index, so code that holds
 * the entry can reach back to that source data.
 */
package com.belnevia.msc.b.models;

import com.github.mikephil.charting.data.Entry;
import com.belnevia.msc.openapi.parttime.TPtDailyStat;

public class ChartEntry extends Entry {
	private int pageIndex;
	private TPtDailyStat stat;

	/**
	 * Leaves stat null and pageIndex 0, so readers of getStat() must handle null.
	 */
	public ChartEntry(float val, int xIndex) {
		super(val, xIndex);
	}

	public ChartEntry(float val, int xIndex, TPtDailyStat stat, int pageIndex) {
		super(val, xIndex);
		this.stat = stat;
		this.pageIndex = pageIndex;
	}

	public TPtDailyStat getStat() {
		return stat;
	}

	public void setStat(TPtDailyStat stat) {
		this.stat = stat;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

}
