/*
 * Holds six static int values, lowerA to lowerF, which rise by exactly one from each name to the
 * next.
 */
package com.bribeza.go;

public final class R$array
{
	private R$array()
	{
	}

	/**
	 * The run has no gaps: lowerA + 5 = 2130903041 + 5 = 2130903046 = lowerF. That only holds
	 * while no code reassigns these non-final fields.
	 */
	public static int lowerA = 2130903041;
	public static int lowerB = 2130903042;
	public static int lowerC = 2130903043;
	public static int lowerD = 2130903044;
	public static int lowerE = 2130903045;
	public static int lowerF = 2130903046;

}
