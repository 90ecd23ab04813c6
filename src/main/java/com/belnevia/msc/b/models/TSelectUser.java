/*
 * Serializable selection row that pairs a TTalent with whether it is currently selected. Both
 * fields can be replaced after construction.
 */
package com.belnevia.msc.b.models;

import com.belnevia.msc.openapi.employer.TTalent;

import java.io.Serializable;

public class TSelectUser implements Serializable{
	private static final long serialVersionUID = -3775103606226635921L;
	private TTalent talent;
	private boolean blSelected;

	/**
	 * The initial selection state comes from the caller, and setBlSelected can flip it later.
	 */
	public TSelectUser(TTalent talent, boolean blSelected) {
		this.talent = talent;
		this.blSelected = blSelected;
	}

	public TTalent getTalent() {
		return talent;
	}

	public void setTalent(TTalent talent) {
		this.talent = talent;
	}

	public boolean isBlSelected() {
		return blSelected;
	}

	public void setBlSelected(boolean blSelected) {
		this.blSelected = blSelected;
	}
}
