/*
 * Config key names; ShareManager looks up SCC_AT in the "props" map.
 */
package com.belnevia.share;

public final class Constants {

	public static final String SCC_AT = "SCC-AT";
	public static final String SCC_ST = "SCC-ST";
}
