/*
 * Serializable selection row that pairs a TNPair with a selected flag and the row's position
 * index.
 */
package com.belnevia.msc.b.models;

import com.belnevia.msc.openapi.type.TNPair;

import java.io.Serializable;

public class TSelectAccount implements Serializable {
	private static final long serialVersionUID = -6554395034144357645L;
	// 展示账目信息
	private TNPair tnPair;
	// 是否被选择
	private boolean isSelect;
	// 位置下标
	private int num;

	/**
	 * The position num is fixed here, because the class has no setter for it.
	 */
	public TSelectAccount(TNPair tnPair, boolean isSelect, int num) {
		this.tnPair = tnPair;
		this.isSelect = isSelect;
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	/**
	 * Returns the tnPair field, despite the accessor's spelling.
	 */
	public TNPair gettPair() {
		return tnPair;
	}

	public void settPair(TNPair tnPair) {
		this.tnPair = tnPair;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
