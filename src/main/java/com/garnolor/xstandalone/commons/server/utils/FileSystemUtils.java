/*
 * Normalizes file paths to forward-slash form, and resolves "." and ".." segments with a stack of
 * path elements. Paths starting with a drive letter such as "C:/" count as absolute, and so do
 * those starting with "/". combine joins a directory and a file name through canonalize.
 */
package com.garnolor.xstandalone.commons.server.utils;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.util.ArrayList;
import java.util.List;

public class FileSystemUtils {

	private static final String SLASH = "/";

	/**
	 * Example: "C:\a\.\b\..\c\" becomes "C:/a/./b/../c/", the stack ends as [C:, a, c], and the
	 * result is "C:/a/c/". A relative "a/b" comes back as "/a/b".
	 */
	public static String canonalize(String path) {
		if (path == null) {
			return null;
		}

		//transform slashes
		String result = translateSlashes(path);


		// Leading or doubled slashes produce empty parts, which the loop skips.
		String[] parts = result.split(SLASH);

		List<String> pathStack = new ArrayList<>();

		for (String part : parts) {
			if ((part == null) || (part.length() == 0)
					|| (SLASH.equals(part))) {
				continue;
			}
			part = GwtStringUtil.trimToNull(part);

			if (part == null) {
				// The part is replaced by GwtStringUtil.trimToNull's result, and a null result
				// stops the whole call.
				throw new IllegalStateException("Invalid path element consisting only of whitespace characters");
			}

			//we skip current folder
			if (".".equals(part)) {
				continue;
			}

			if ("..".equals(part)) {
				if (!pathStack.isEmpty()) {
					// ".." pops the last element; at the top, as in "/../x", it is dropped, giving
					// "/x".
					pathStack.remove(pathStack.size() - 1);
				}
				continue;
			}

			//default move to next
			pathStack.add(part);
		}


		// The drive check runs on the translated input, because the stack no longer records
		// whether the path began with a drive letter.
		boolean isWin = isWinRoot(result);

		//windows drive paths get no leading slash

		String out = (isWin ? "" : SLASH)  + GwtStringUtil.join(pathStack, SLASH);

		//append if needed slash that was originaly there, unless out is the root "/"
		if (result.endsWith(SLASH) && !out.endsWith(SLASH)) {
			// A trailing slash on the input is kept, so "/a/b/" stays a directory-style path.
			out += SLASH;
		}

		return out;
	}

	private static String translateSlashes(String path) {
		if (path == null) {
			return null;
		}
		return path.replaceAll("\\\\", SLASH);
	}

	public static boolean isAbsolute(String path) {
		String translated = translateSlashes(path);
		
		if(translated == null) {
			return false;
		}

		return isWinRoot(translated) || isUnixRoot(translated);
	}

	private static boolean isUnixRoot(String translated) {
		return translated.startsWith(SLASH);
	}

	/**
	 * Needs a letter, then ':', then '/', so "c:/x" matches but "c:x" and "1:/x" do not.
	 */
	private static boolean isWinRoot(String translated) {

		if (translated.length() < 3) {
			return false;
		}

		if ((translated.charAt(1) == ':') && (translated.charAt(2) == '/')) {
			char c = Character.toLowerCase(translated.charAt(0));
			return ((c >= 'a') && (c <= 'z'));
		}

		return false;

	}

	/**
	 * Example: combine("/base", "x/../y") gives "/base/y", while combine("/base", "/etc") ignores
	 * the directory and gives "/etc".
	 */
	public static String combine(String directory, String fileName) {

		assert fileName != null : "File must not be null";

		// A null or ignored directory becomes "", so the file name is canonalized alone.
		if (isAbsolute(fileName) || (directory == null)) {
			//we dont need directory/we will not use it
			directory = "";
		}

		if (directory.length() > 0) {
			//make directory nice
			directory = canonalize(directory);
		}

		//ensure directory ends with slash
		if (directory.length() > 0 && !directory.endsWith(SLASH) && (fileName != null)) {
			directory += SLASH;
		}

		return canonalize(directory + fileName);
	}



}
