package com.bribeza.go;

/**
 * Maps 20 upper names and 26 lower names to static int values, each block rising from name to
 * name. The lower block ends at 2131165218 and the upper block starts at the very next value,
 * 2131165219, so together they cover one unbroken range. The gaps inside that range are left
 * unused. Because the fields are public and not final, a reassignment in one place changes the
 * value every reader sees.
 */
public final class R$dimen
{
  /**
   * The only constructor is private, so the fields are reached through the class name and never
   * through an instance.
   */
  private R$dimen()
  {
  }
  /**
   * The upper block skips values. upperC = 2131165221 and upperD = 2131165223 leave 2131165222
   * unnamed, and upperL = 2131165236 to upperM = 2131165241 jumps by 5. Code must look values up
   * by name, not by counting.
   */
  public static int upperA 			= 2131165219;
  public static int upperB 			= 2131165220;
  public static int upperC 			= 2131165221;
  public static int upperD 			= 2131165223;
  public static int upperE 			= 2131165224;
  public static int upperF 			= 2131165225;
  public static int upperG 			= 2131165226;
  public static int upperH 			= 2131165227;
  public static int upperI 			= 2131165228;
  public static int upperJ 			= 2131165231;
  public static int upperK 			= 2131165235;
  public static int upperL 			= 2131165236;
  public static int upperM 			= 2131165241;
  public static int upperN 			= 2131165246;
  public static int upperO 			= 2131165249;
  public static int upperP 			= 2131165250;
  public static int upperQ 			= 2131165251;
  public static int upperR 			= 2131165252;
  public static int upperS 			= 2131165253;
  public static int upperT 			= 2131165256;
  /**
   * The lower names take the smallest values in this class, starting at 2131165184. lowerZ =
   * 2131165218 sits directly below upperA.
   */
  public static int lowerA 			= 2131165184;
  public static int lowerB 			= 2131165185;
  public static int lowerC 			= 2131165186;
  public static int lowerD 			= 2131165187;
  public static int lowerE 			= 2131165188;
  public static int lowerF 			= 2131165189;
  public static int lowerG 			= 2131165190;
  public static int lowerH 			= 2131165191;
  public static int lowerI 			= 2131165193;
  public static int lowerJ 			= 2131165194;
  public static int lowerK 			= 2131165195;
  public static int lowerL 			= 2131165196;
  public static int lowerM 			= 2131165197;
  public static int lowerN 			= 2131165199;
  public static int lowerO 			= 2131165203;
  public static int lowerP 			= 2131165204;
  public static int lowerQ 			= 2131165205;
  public static int lowerR 			= 2131165206;
  public static int lowerS 			= 2131165209;
  public static int lowerT 			= 2131165210;
  public static int lowerU 			= 2131165211;
  public static int lowerV 			= 2131165212;
  public static int lowerW 			= 2131165213;
  public static int lowerX 			= 2131165214;
  public static int lowerY 			= 2131165215;
  public static int lowerZ 			= 2131165218;
}
