package com.bribeza.go;

/**
 * Holds twenty static int values, lowerA to lowerT, that rise from each name to the next. There
 * are gaps, so neighbouring values are not always one apart. The fields are not final, so they are
 * read at run time and any code can reassign them.
 */
public final class R$drawable
{
	private R$drawable()
	{
	}

	/**
	 * The gaps can be large: lowerN = 2131231128 and lowerO = 2131231274 differ by 146, while
	 * lowerA and lowerB differ by 1.
	 */
	public static int lowerA = 2131230881;
	public static int lowerB = 2131230882;
	public static int lowerC = 2131230912;
	public static int lowerD = 2131230913;
	public static int lowerE = 2131230995;
	public static int lowerF = 2131230996;
	public static int lowerG = 2131231007;
	public static int lowerH = 2131231056;
	public static int lowerI = 2131231108;
	public static int lowerJ = 2131231118;
	public static int lowerK = 2131231119;
	public static int lowerL = 2131231126;
	public static int lowerM = 2131231127;
	public static int lowerN = 2131231128;
	public static int lowerO = 2131231274;
	public static int lowerP = 2131231282;
	public static int lowerQ = 2131231283;
	public static int lowerR = 2131231284;
	public static int lowerS = 2131231287;
	public static int lowerT = 2131231289;
}
