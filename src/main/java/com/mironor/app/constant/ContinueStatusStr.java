/*
 * Maps a continuation status code to a display label and tests a code against known kinds. The
 * prefix checks lower-case the input first, so "BXQ6" and "bxq6" both match "bx". The
 * term-specific checks compare the exact upper-case code and are case-sensitive. Null or empty
 * input gets the "到期转让" label and false from every prefix test.
 */
package com.mironor.app.constant;

import android.text.TextUtils;

public class ContinueStatusStr {
	
	/**
	 * Prefixes are tried in the order bx, bj, dq. For example, "BXQ6" becomes "bxq6" and returns
	 * "本息续投". An unknown code such as "abc" falls through to "到期转让", the same label a dq code
	 * gets.
	 */
	public static String getStatusText(String status){
		if (TextUtils.isEmpty(status)) {
			return "到期转让";
		}
		String statusLower = status.toLowerCase();
		if (statusLower.startsWith("bx")) {
			return "本息续投";
		}else if (statusLower.startsWith("bj")) {
			return "本金续投";
		}else if (statusLower.startsWith("dq")) {
			return "到期转让";
		}else {
			return "到期转让";
		}
	}
	
	public static boolean isBx(String status){
		if (TextUtils.isEmpty(status)) {
			return false;
		}
		String statusLower = status.toLowerCase();
		if (statusLower.startsWith("bx")) {
			return true;
		}
		return false;
	}
	
	/** 本息续投 3月标 */
	public static boolean isBxq3(String status) {
		// Exact match only: "bxq3" returns false here although isBx accepts it, and a null status
		// returns false.
		return "BXQ3".equals(status);
	}

	/** 本息续投 6月标 */
	public static boolean isBxq6(String status) {
		return "BXQ6".equals(status);
	}

	/** 本息续投 9月标 */
	public static boolean isBxq9(String status) {
		return "BXQ9".equals(status);
	}

	/** 本息续投 12月标 */
	public static boolean isBxy12(String status) {
		return "BXY12".equals(status);
	}

	/** 本息续投 24月标 */
	public static boolean isBxy24(String status) {
		return "BXY24".equals(status);
	}

	public static boolean isBj(String status){
		if (TextUtils.isEmpty(status)) {
			return false;
		}
		String statusLower = status.toLowerCase();
		if (statusLower.startsWith("bj")) {
			return true;
		}
		return false;
	}
	
	/** 本金续投 3月标 */
	public static boolean isBjq3(String status) {
		return "BJQ3".equals(status);
	}

	/** 本金续投 6月标 */
	public static boolean isBjq6(String status) {
		return "BJQ6".equals(status);
	}

	/** 本金续投 9月标 */
	public static boolean isBjq9(String status) {
		return "BJQ9".equals(status);
	}

	/** 本金续投 12月标 */
	public static boolean isBjy12(String status) {
		return "BJY12".equals(status);
	}

	/** 本金续投 24月标 */
	public static boolean isBjy24(String status) {
		return "BJY24".equals(status);
	}

	/**
	 * Unlike getStatusText, which also labels empty and unknown codes "到期转让", this returns true
	 * only for a dq prefix.
	 */
	public static boolean isDq(String status){
		if (TextUtils.isEmpty(status)) {
			return false;
		}
		String statusLower = status.toLowerCase();
		if (statusLower.startsWith("dq")) {
			return true;
		}
		return false;
	}
}
