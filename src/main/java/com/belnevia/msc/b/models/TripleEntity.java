/*
 * Serializable pair that binds a TComment to a TNTriple, so the two can travel together, for
 * example in an Intent extra or a saved state.
 */
package com.belnevia.msc.b.models;

import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.type.TNTriple;

import java.io.Serializable;

public class TripleEntity implements Serializable {
	private static final long serialVersionUID = 8294333012078508504L;
	private TComment comment;
	private TNTriple triple;

	/**
	 * Stores both references as given, and either one may be null.
	 */
	public TripleEntity(TComment comment, TNTriple triple) {
		this.comment = comment;
		this.triple = triple;
	}

	public TComment getComment() {
		return comment;
	}

	public void setComment(TComment comment) {
		this.comment = comment;
	}

	public TNTriple getTriple() {
		return triple;
	}

	public void setTriple(TNTriple triple) {
		this.triple = triple;
	}
}
