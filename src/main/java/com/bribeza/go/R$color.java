package com.bribeza.go;

/**
 * Maps 35 names to static int values. The nine upper names sit in one block and the 26 lower names
 * in another, and the values rise within each block. Every lower value is smaller than every upper
 * value, even though the upper names are declared first. The fields are public and not final, so
 * any code can reassign them, and Java will not accept them as switch case labels.
 */
public final class R$color
{
	private R$color()
	{
	}

	/**
	 * The upper block has gaps: upperE = 2131100514 but upperF = 2131100605, a jump of 91.
	 * Neighbouring names therefore cannot be reached by adding one.
	 */
	public static int upperA = 2131100507;
	public static int upperB = 2131100511;
	public static int upperC = 2131100512;
	public static int upperD = 2131100513;
	public static int upperE = 2131100514;
	public static int upperF = 2131100605;
	public static int upperG = 2131100629;
	public static int upperH = 2131100630;
	public static int upperI = 2131100631;
	/**
	 * lowerZ = 2131099819 is still below upperA = 2131100507, so sorting all the values puts the
	 * whole lower block first.
	 */
	public static int lowerA = 2131099648;
	public static int lowerB = 2131099650;
	public static int lowerC = 2131099651;
	public static int lowerD = 2131099652;
	public static int lowerE = 2131099653;
	public static int lowerF = 2131099656;
	public static int lowerG = 2131099657;
	public static int lowerH = 2131099658;
	public static int lowerI = 2131099659;
	public static int lowerJ = 2131099660;
	public static int lowerK = 2131099661;
	public static int lowerL = 2131099662;
	public static int lowerM = 2131099664;
	public static int lowerN = 2131099665;
	public static int lowerO = 2131099666;
	public static int lowerP = 2131099699;
	public static int lowerQ = 2131099704;
	public static int lowerR = 2131099707;
	public static int lowerS = 2131099708;
	public static int lowerT = 2131099742;
	public static int lowerU = 2131099743;
	public static int lowerV = 2131099799;
	public static int lowerW = 2131099816;
	public static int lowerX = 2131099817;
	public static int lowerY = 2131099818;
	public static int lowerZ = 2131099819;
}
