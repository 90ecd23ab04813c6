/*
 * Reads a whole character or byte stream into one string, decoding bytes as UTF-8 and closing the
 * reader even when reading fails.
 */
package com.belnevia.msc.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class IOUtils
{
	public static String toString(Reader reader) throws IOException
	{
		try
		{
			StringBuilder buffer = new StringBuilder();
			char[] buf = new char[1024];
			int len;
			// read returns -1 only at end of stream, and only len characters of the buffer are
			// appended.
			while ((len = reader.read(buf)) != -1)
			{
				buffer.append(buf, 0, len);
			}
			return buffer.toString();
		} finally
		{
			reader.close();
		}
	}

	public static String toString(InputStream is) throws IOException
	{
		return toString(new InputStreamReader(is, "utf-8"));
	}
}
