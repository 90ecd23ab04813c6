/*
 * Serializable holder of credit data: a value and a level as strings, plus a balance.
 */
package com.belnevia.msc.b.models;

import java.io.Serializable;

public class BCreditEntity implements Serializable{
	/**
	 * A fixed id lets instances serialized earlier still deserialize after the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 897346472230149240L;
	private String creditValue;
	private String creditLevel;
	/**
	 * Boxed, so it stays null until set; unboxing an unset balance throws.
	 */
	private Integer balance;

	public String getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(String creditValue) {
		this.creditValue = creditValue;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public Integer getBalance() {
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}

}
