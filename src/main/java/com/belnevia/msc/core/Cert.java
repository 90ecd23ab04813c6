/*
 * Enumerates certification flags, each holding a distinct bit. A combined certification value is
 * tested with in, and a flag is looked up by its display name.
 */
package com.belnevia.msc.core;

import java.util.HashMap;
import java.util.Map;

public enum Cert {

	PUBLIC("公众号", 1),
	OFFICIAL("官方认证", 0x02),
	SPECIAL("达人", 0x04),
	SUPER("牛人", 0x08),
	ALPHA("内测用户", 0x10);
	;

	private String	name;
	private int	value;

	Cert(String name, int value)
	{
		this.name = name;
		this.value = value;
	}

	static Map<String, Cert> CERTS = new HashMap<String, Cert>();

	static {
		for (Cert c : Cert.values()) {
			CERTS.put(c.getName(), c);
		}
	}

	public String getName()
	{
		return name;
	}

	public boolean in(long certValue)
	{
		// For a certValue of 0x0A, OFFICIAL (0x02) and SUPER (0x08) match, but SPECIAL (0x04) does
		// not.
		return (value & certValue) != 0;
	}

	public static Cert getCert(String name)
	{
		// Returns null for any name that is not one of the display names.
		return CERTS.get(name);
	}
}
