/*
 * Mutable holder with public fields: two int ids, a count, and a flag that starts false.
 */
package com.belnevia.msc.b.models;

public class NumEntity {
	public int resImage;
	public int resText;
	public int num;
	public boolean blAnswer = false;
}
