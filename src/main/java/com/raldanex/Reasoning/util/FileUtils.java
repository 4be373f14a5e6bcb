/*
 * Reads a text asset into a list of its lines, decoded with the given charset and with line
 * endings removed; an empty file gives an empty list.
 */
package com.raldanex.Reasoning.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

	/**
	 * assetsのファイルをリストで取り出す
	 */
	public static List<String> readFile(final Context context, final String assetsPath, final String encoding) {
		final List<String> retList = new ArrayList<String>();

		InputStream fileInputStream = null;
		try {
			fileInputStream = context.getAssets().open(assetsPath);
			final BufferedReader in = new BufferedReader(new InputStreamReader(fileInputStream, encoding));

			while (true) {
				final String readString = in.readLine();
				if (readString == null) {
					break;
				}
				retList.add(readString);
			}
			fileInputStream.close();
		} catch (final FileNotFoundException e) {
			// A missing asset or read error becomes an unchecked IllegalStateException, so callers
			// such as database setup fail rather than get a short list.
			throw new IllegalStateException(e);
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
		return retList;
	}

}
