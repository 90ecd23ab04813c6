/*
 * Serializable selection row for a TParttime. Its constructor also reads the part-time's attribute
 * map once, to find a "free.refresh" entry. A non-null value for that key sets blFreeRefresh and
 * copies the text. The flag and text are not recomputed if setParttime later replaces the
 * part-time.
 */
package com.belnevia.msc.b.models;

import com.belnevia.msc.openapi.parttime.TParttime;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class TSelectParttime implements Serializable {
	private static final long serialVersionUID = -4063527389797134151L;
	private TParttime parttime;
	private boolean blSelected;

	private boolean blFreeRefresh;
	private String freeRefreshStr;

	public boolean isBlFreeRefresh() {
		return blFreeRefresh;
	}

	public void setBlFreeRefresh(boolean blFreeRefresh) {
		this.blFreeRefresh = blFreeRefresh;
	}

	public String getFreeRefreshStr() {
		return freeRefreshStr;
	}

	public void setFreeRefreshStr(String freeRefreshStr) {
		this.freeRefreshStr = freeRefreshStr;
	}

	/**
	 * parttime must be non-null, because getAttrs() is called on it here.
	 */
	public TSelectParttime(TParttime parttime, boolean blSelected) {
		this.parttime = parttime;
		this.blSelected = blSelected;

		// Starts as "" and false, so a missing map, a missing key or a null value all give no free
		// refresh.
		this.freeRefreshStr = "";
		this.blFreeRefresh = false;

		if (null != parttime.getAttrs()) {
			Map<String, String> attrs = parttime.getAttrs();
			Iterator iterator = attrs.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) iterator.next();
				// Map keys are unique, so at most one entry can match while the loop still visits
				// every entry.
				if (mapEntry.getKey().equals("free.refresh")) {
					if (null != mapEntry.getValue()) {
						this.blFreeRefresh = true;
						// The cast assumes the value is a String, which the declared Map<String,
						// String> type guarantees.
						this.freeRefreshStr = (String) mapEntry.getValue();
					}
				}
			}
		}
	}

	public TParttime getParttime() {
		return parttime;
	}

	public void setParttime(TParttime parttime) {
		this.parttime = parttime;
	}

	public boolean isBlSelected() {
		return blSelected;
	}

	public void setBlSelected(boolean blSelected) {
		this.blSelected = blSelected;
	}
}
