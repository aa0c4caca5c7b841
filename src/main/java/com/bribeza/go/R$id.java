package com.bribeza.go;

/**
 * Maps 234 upper names (upperA to upperZ8) and 246 lower names (lowerA to lowerL9) to static int
 * values. The upper names are declared before the lower ones, but their values interleave in
 * blocks of 26 by suffix. Sorted by value, the order runs lowerA–lowerZ, upperA–upperZ,
 * lowerA0–lowerZ0, upperA0–upperZ0, and so on, ending at lowerA9–lowerL9. Within each block the
 * values rise, with gaps. The fields are public and not final, so they are read at run time, can
 * be reassigned, and cannot serve as switch case labels.
 */
public final class R$id
{
  /**
   * Private constructor: the values are only reached statically, as R$id.upperA and so on.
   */
  private R$id()
  {
  }
  
  /**
   * The first upper block starts at 2131361914, just above lowerZ = 2131361912, and ends with
   * upperZ = 2131361967, just below lowerA0 = 2131361968.
   */
  public static int upperA = 2131361914;
  public static int upperB = 2131361920;
  public static int upperC = 2131361921;
  public static int upperD = 2131361922;
  public static int upperE = 2131361923;
  public static int upperF = 2131361924;
  public static int upperG = 2131361925;
  public static int upperH = 2131361926;
  public static int upperI = 2131361927;
  public static int upperJ = 2131361929;
  public static int upperK = 2131361932;
  public static int upperL = 2131361936;
  public static int upperM = 2131361937;
  public static int upperN = 2131361938;
  public static int upperO = 2131361939;
  public static int upperP = 2131361940;
  public static int upperQ = 2131361941;
  public static int upperR = 2131361944;
  public static int upperS = 2131361945;
  public static int upperT = 2131361948;
  public static int upperU = 2131361952;
  public static int upperV = 2131361954;
  public static int upperW = 2131361955;
  public static int upperX = 2131361956;
  public static int upperY = 2131361966;
  public static int upperZ = 2131361967;
  /**
   * The block with suffix 0 starts at 2131362011, one above lowerZ0 = 2131362010. Within it there
   * are jumps, such as upperN0 = 2131362027 to upperO0 = 2131362037.
   */
  public static int upperA0 = 2131362011;
  public static int upperB0 = 2131362012;
  public static int upperC0 = 2131362013;
  public static int upperD0 = 2131362014;
  public static int upperE0 = 2131362016;
  public static int upperF0 = 2131362017;
  public static int upperG0 = 2131362018;
  public static int upperH0 = 2131362019;
  public static int upperI0 = 2131362020;
  public static int upperJ0 = 2131362021;
  public static int upperK0 = 2131362023;
  public static int upperL0 = 2131362025;
  public static int upperM0 = 2131362026;
  public static int upperN0 = 2131362027;
  public static int upperO0 = 2131362037;
  public static int upperP0 = 2131362038;
  public static int upperQ0 = 2131362039;
  public static int upperR0 = 2131362048;
  public static int upperS0 = 2131362049;
  public static int upperT0 = 2131362050;
  public static int upperU0 = 2131362051;
  public static int upperV0 = 2131362052;
  public static int upperW0 = 2131362053;
  public static int upperX0 = 2131362054;
  public static int upperY0 = 2131362055;
  public static int upperZ0 = 2131362056;
  /**
   * The block with suffix 1 starts at 2131362104, two above lowerZ1 = 2131362102. Values can skip,
   * for example upperE1 = 2131362108 to upperF1 = 2131362112.
   */
  public static int upperA1 = 2131362104;
  public static int upperB1 = 2131362105;
  public static int upperC1 = 2131362106;
  public static int upperD1 = 2131362107;
  public static int upperE1 = 2131362108;
  public static int upperF1 = 2131362112;
  public static int upperG1 = 2131362114;
  public static int upperH1 = 2131362115;
  public static int upperI1 = 2131362116;
  public static int upperJ1 = 2131362118;
  public static int upperK1 = 2131362119;
  public static int upperL1 = 2131362120;
  public static int upperM1 = 2131362121;
  public static int upperN1 = 2131362122;
  public static int upperO1 = 2131362124;
  public static int upperP1 = 2131362125;
  public static int upperQ1 = 2131362126;
  public static int upperR1 = 2131362127;
  public static int upperS1 = 2131362133;
  public static int upperT1 = 2131362134;
  public static int upperU1 = 2131362151;
  public static int upperV1 = 2131362152;
  public static int upperW1 = 2131362153;
  public static int upperX1 = 2131362154;
  public static int upperY1 = 2131362155;
  public static int upperZ1 = 2131362156;
  /**
   * The block with suffix 2 starts at 2131362204, one above lowerZ2 = 2131362203. upperG2 =
   * 2131362212 to upperH2 = 2131362227 is a gap of 15.
   */
  public static int upperA2 = 2131362204;
  public static int upperB2 = 2131362205;
  public static int upperC2 = 2131362206;
  public static int upperD2 = 2131362207;
  public static int upperE2 = 2131362208;
  public static int upperF2 = 2131362209;
  public static int upperG2 = 2131362212;
  public static int upperH2 = 2131362227;
  public static int upperI2 = 2131362228;
  public static int upperJ2 = 2131362229;
  public static int upperK2 = 2131362230;
  public static int upperL2 = 2131362231;
  public static int upperM2 = 2131362232;
  public static int upperN2 = 2131362233;
  public static int upperO2 = 2131362234;
  public static int upperP2 = 2131362237;
  public static int upperQ2 = 2131362239;
  public static int upperR2 = 2131362240;
  public static int upperS2 = 2131362244;
  public static int upperT2 = 2131362245;
  public static int upperU2 = 2131362246;
  public static int upperV2 = 2131362248;
  public static int upperW2 = 2131362249;
  public static int upperX2 = 2131362250;
  public static int upperY2 = 2131362251;
  public static int upperZ2 = 2131362252;
  /**
   * The block with suffix 3 starts at 2131362375, one above lowerZ3 = 2131362374, and ends at
   * upperZ3 = 2131362423, one below lowerA4.
   */
  public static int upperA3 = 2131362375;
  public static int upperB3 = 2131362376;
  public static int upperC3 = 2131362377;
  public static int upperD3 = 2131362378;
  public static int upperE3 = 2131362379;
  public static int upperF3 = 2131362380;
  public static int upperG3 = 2131362389;
  public static int upperH3 = 2131362390;
  public static int upperI3 = 2131362396;
  public static int upperJ3 = 2131362397;
  public static int upperK3 = 2131362398;
  public static int upperL3 = 2131362399;
  public static int upperM3 = 2131362400;
  public static int upperN3 = 2131362401;
  public static int upperO3 = 2131362402;
  public static int upperP3 = 2131362403;
  public static int upperQ3 = 2131362406;
  public static int upperR3 = 2131362407;
  public static int upperS3 = 2131362411;
  public static int upperT3 = 2131362412;
  public static int upperU3 = 2131362413;
  public static int upperV3 = 2131362414;
  public static int upperW3 = 2131362415;
  public static int upperX3 = 2131362416;
  public static int upperY3 = 2131362417;
  public static int upperZ3 = 2131362423;
  /**
   * The block with suffix 4 runs from 2131362465 to 2131362511 and sits between lowerZ4 =
   * 2131362464 and lowerA5 = 2131362541.
   */
  public static int upperA4 = 2131362465;
  public static int upperB4 = 2131362466;
  public static int upperC4 = 2131362470;
  public static int upperD4 = 2131362471;
  public static int upperE4 = 2131362472;
  public static int upperF4 = 2131362473;
  public static int upperG4 = 2131362475;
  public static int upperH4 = 2131362479;
  public static int upperI4 = 2131362482;
  public static int upperJ4 = 2131362485;
  public static int upperK4 = 2131362488;
  public static int upperL4 = 2131362489;
  public static int upperM4 = 2131362490;
  public static int upperN4 = 2131362493;
  public static int upperO4 = 2131362494;
  public static int upperP4 = 2131362495;
  public static int upperQ4 = 2131362498;
  public static int upperR4 = 2131362499;
  public static int upperS4 = 2131362500;
  public static int upperT4 = 2131362501;
  public static int upperU4 = 2131362503;
  public static int upperV4 = 2131362505;
  public static int upperW4 = 2131362506;
  public static int upperX4 = 2131362507;
  public static int upperY4 = 2131362508;
  public static int upperZ4 = 2131362511;
  /**
   * The block with suffix 5 starts at 2131362603, two above lowerZ5 = 2131362601. upperB5 =
   * 2131362605 to upperC5 = 2131362621 jumps by 16.
   */
  public static int upperA5 = 2131362603;
  public static int upperB5 = 2131362605;
  public static int upperC5 = 2131362621;
  public static int upperD5 = 2131362622;
  public static int upperE5 = 2131362623;
  public static int upperF5 = 2131362624;
  public static int upperG5 = 2131362625;
  public static int upperH5 = 2131362626;
  public static int upperI5 = 2131362627;
  public static int upperJ5 = 2131362632;
  public static int upperK5 = 2131362634;
  public static int upperL5 = 2131362635;
  public static int upperM5 = 2131362636;
  public static int upperN5 = 2131362637;
  public static int upperO5 = 2131362638;
  public static int upperP5 = 2131362639;
  public static int upperQ5 = 2131362643;
  public static int upperR5 = 2131362644;
  public static int upperS5 = 2131362645;
  public static int upperT5 = 2131362650;
  public static int upperU5 = 2131362665;
  public static int upperV5 = 2131362666;
  public static int upperW5 = 2131362671;
  public static int upperX5 = 2131362682;
  public static int upperY5 = 2131362685;
  public static int upperZ5 = 2131362690;
  /**
   * The block with suffix 6 starts at 2131362731, one above lowerZ6 = 2131362730. Its values climb
   * by one through most of the block, from upperK6 = 2131362760 to upperZ6 = 2131362776 with one
   * skip, at 2131362769.
   */
  public static int upperA6 = 2131362731;
  public static int upperB6 = 2131362732;
  public static int upperC6 = 2131362733;
  public static int upperD6 = 2131362734;
  public static int upperE6 = 2131362738;
  public static int upperF6 = 2131362753;
  public static int upperG6 = 2131362754;
  public static int upperH6 = 2131362756;
  public static int upperI6 = 2131362758;
  public static int upperJ6 = 2131362759;
  public static int upperK6 = 2131362760;
  public static int upperL6 = 2131362761;
  public static int upperM6 = 2131362762;
  public static int upperN6 = 2131362763;
  public static int upperO6 = 2131362764;
  public static int upperP6 = 2131362765;
  public static int upperQ6 = 2131362766;
  public static int upperR6 = 2131362767;
  public static int upperS6 = 2131362768;
  public static int upperT6 = 2131362770;
  public static int upperU6 = 2131362771;
  public static int upperV6 = 2131362772;
  public static int upperW6 = 2131362773;
  public static int upperX6 = 2131362774;
  public static int upperY6 = 2131362775;
  public static int upperZ6 = 2131362776;
  /**
   * The block with suffix 7 starts at 2131362856, one above lowerZ7 = 2131362855, then jumps
   * straight to upperB7 = 2131362862.
   */
  public static int upperA7 = 2131362856;
  public static int upperB7 = 2131362862;
  public static int upperC7 = 2131362863;
  public static int upperD7 = 2131362864;
  public static int upperE7 = 2131362865;
  public static int upperF7 = 2131362866;
  public static int upperG7 = 2131362867;
  public static int upperH7 = 2131362868;
  public static int upperI7 = 2131362869;
  public static int upperJ7 = 2131362882;
  public static int upperK7 = 2131362883;
  public static int upperL7 = 2131362884;
  public static int upperM7 = 2131362885;
  public static int upperN7 = 2131362887;
  public static int upperO7 = 2131362888;
  public static int upperP7 = 2131362891;
  public static int upperQ7 = 2131362892;
  public static int upperR7 = 2131362893;
  public static int upperS7 = 2131362896;
  public static int upperT7 = 2131362897;
  public static int upperU7 = 2131362910;
  public static int upperV7 = 2131362911;
  public static int upperW7 = 2131362912;
  public static int upperX7 = 2131362913;
  public static int upperY7 = 2131362914;
  public static int upperZ7 = 2131362915;
  /**
   * The block with suffix 8 starts at 2131362966, four above lowerZ8 = 2131362962. It ends at
   * upperZ8 = 2131363059, which is one below lowerA9 = 2131363060.
   */
  public static int upperA8 = 2131362966;
  public static int upperB8 = 2131362983;
  public static int upperC8 = 2131362984;
  public static int upperD8 = 2131362985;
  public static int upperE8 = 2131362987;
  public static int upperF8 = 2131362988;
  public static int upperG8 = 2131362990;
  public static int upperH8 = 2131363003;
  public static int upperI8 = 2131363006;
  public static int upperJ8 = 2131363008;
  public static int upperK8 = 2131363009;
  public static int upperL8 = 2131363022;
  public static int upperM8 = 2131363023;
  public static int upperN8 = 2131363024;
  public static int upperO8 = 2131363029;
  public static int upperP8 = 2131363030;
  public static int upperQ8 = 2131363032;
  public static int upperR8 = 2131363042;
  public static int upperS8 = 2131363043;
  public static int upperT8 = 2131363044;
  public static int upperU8 = 2131363045;
  public static int upperV8 = 2131363046;
  public static int upperW8 = 2131363047;
  public static int upperX8 = 2131363050;
  public static int upperY8 = 2131363058;
  public static int upperZ8 = 2131363059;
  /**
   * The lower names hold the smallest values in this class. lowerA = 2131361793 and lowerB =
   * 2131361801 differ by 8, so a value cannot be derived from its neighbour's name.
   */
  public static int lowerA = 2131361793;
  public static int lowerB = 2131361801;
  public static int lowerC = 2131361809;
  public static int lowerD = 2131361811;
  public static int lowerE = 2131361872;
  public static int lowerF = 2131361873;
  public static int lowerG = 2131361874;
  public static int lowerH = 2131361875;
  public static int lowerI = 2131361876;
  public static int lowerJ = 2131361877;
  public static int lowerK = 2131361879;
  public static int lowerL = 2131361880;
  public static int lowerM = 2131361881;
  public static int lowerN = 2131361882;
  public static int lowerO = 2131361883;
  public static int lowerP = 2131361884;
  public static int lowerQ = 2131361885;
  public static int lowerR = 2131361886;
  public static int lowerS = 2131361887;
  public static int lowerT = 2131361888;
  public static int lowerU = 2131361892;
  public static int lowerV = 2131361893;
  public static int lowerW = 2131361899;
  public static int lowerX = 2131361900;
  public static int lowerY = 2131361910;
  public static int lowerZ = 2131361912;
  /**
   * The lower block with suffix 0 runs from 2131361968 to 2131362010 and fills the space between
   * upperZ and upperA0.
   */
  public static int lowerA0 = 2131361968;
  public static int lowerB0 = 2131361969;
  public static int lowerC0 = 2131361970;
  public static int lowerD0 = 2131361971;
  public static int lowerE0 = 2131361972;
  public static int lowerF0 = 2131361973;
  public static int lowerG0 = 2131361975;
  public static int lowerH0 = 2131361976;
  public static int lowerI0 = 2131361977;
  public static int lowerJ0 = 2131361978;
  public static int lowerK0 = 2131361979;
  public static int lowerL0 = 2131361980;
  public static int lowerM0 = 2131361981;
  public static int lowerN0 = 2131361982;
  public static int lowerO0 = 2131361983;
  public static int lowerP0 = 2131361984;
  public static int lowerQ0 = 2131361985;
  public static int lowerR0 = 2131361986;
  public static int lowerS0 = 2131361987;
  public static int lowerT0 = 2131361988;
  public static int lowerU0 = 2131361989;
  public static int lowerV0 = 2131362006;
  public static int lowerW0 = 2131362007;
  public static int lowerX0 = 2131362008;
  public static int lowerY0 = 2131362009;
  public static int lowerZ0 = 2131362010;
  /**
   * The lower block with suffix 1 starts at 2131362058, two above upperZ0 = 2131362056, and ends
   * at lowerZ1 = 2131362102.
   */
  public static int lowerA1 = 2131362058;
  public static int lowerB1 = 2131362062;
  public static int lowerC1 = 2131362065;
  public static int lowerD1 = 2131362070;
  public static int lowerE1 = 2131362072;
  public static int lowerF1 = 2131362073;
  public static int lowerG1 = 2131362074;
  public static int lowerH1 = 2131362075;
  public static int lowerI1 = 2131362076;
  public static int lowerJ1 = 2131362077;
  public static int lowerK1 = 2131362078;
  public static int lowerL1 = 2131362079;
  public static int lowerM1 = 2131362080;
  public static int lowerN1 = 2131362081;
  public static int lowerO1 = 2131362083;
  public static int lowerP1 = 2131362085;
  public static int lowerQ1 = 2131362086;
  public static int lowerR1 = 2131362089;
  public static int lowerS1 = 2131362090;
  public static int lowerT1 = 2131362091;
  public static int lowerU1 = 2131362095;
  public static int lowerV1 = 2131362098;
  public static int lowerW1 = 2131362099;
  public static int lowerX1 = 2131362100;
  public static int lowerY1 = 2131362101;
  public static int lowerZ1 = 2131362102;
  /**
   * The lower block with suffix 2 starts at 2131362158, two above upperZ1 = 2131362156. Its last
   * value, lowerZ2 = 2131362203, is one below upperA2.
   */
  public static int lowerA2 = 2131362158;
  public static int lowerB2 = 2131362162;
  public static int lowerC2 = 2131362163;
  public static int lowerD2 = 2131362166;
  public static int lowerE2 = 2131362173;
  public static int lowerF2 = 2131362174;
  public static int lowerG2 = 2131362175;
  public static int lowerH2 = 2131362176;
  public static int lowerI2 = 2131362177;
  public static int lowerJ2 = 2131362179;
  public static int lowerK2 = 2131362180;
  public static int lowerL2 = 2131362181;
  public static int lowerM2 = 2131362182;
  public static int lowerN2 = 2131362183;
  public static int lowerO2 = 2131362184;
  public static int lowerP2 = 2131362185;
  public static int lowerQ2 = 2131362189;
  public static int lowerR2 = 2131362194;
  public static int lowerS2 = 2131362195;
  public static int lowerT2 = 2131362196;
  public static int lowerU2 = 2131362197;
  public static int lowerV2 = 2131362199;
  public static int lowerW2 = 2131362200;
  public static int lowerX2 = 2131362201;
  public static int lowerY2 = 2131362202;
  public static int lowerZ2 = 2131362203;
  /**
   * The lower block with suffix 3 starts at 2131362257 and leaps from lowerB3 = 2131362258 to
   * lowerC3 = 2131362317, a gap of 59.
   */
  public static int lowerA3 = 2131362257;
  public static int lowerB3 = 2131362258;
  public static int lowerC3 = 2131362317;
  public static int lowerD3 = 2131362323;
  public static int lowerE3 = 2131362328;
  public static int lowerF3 = 2131362331;
  public static int lowerG3 = 2131362333;
  public static int lowerH3 = 2131362335;
  public static int lowerI3 = 2131362348;
  public static int lowerJ3 = 2131362349;
  public static int lowerK3 = 2131362352;
  public static int lowerL3 = 2131362354;
  public static int lowerM3 = 2131362355;
  public static int lowerN3 = 2131362356;
  public static int lowerO3 = 2131362358;
  public static int lowerP3 = 2131362359;
  public static int lowerQ3 = 2131362360;
  public static int lowerR3 = 2131362361;
  public static int lowerS3 = 2131362362;
  public static int lowerT3 = 2131362363;
  public static int lowerU3 = 2131362364;
  public static int lowerV3 = 2131362365;
  public static int lowerW3 = 2131362368;
  public static int lowerX3 = 2131362369;
  public static int lowerY3 = 2131362372;
  public static int lowerZ3 = 2131362374;
  /**
   * The lower block with suffix 4 starts at 2131362424, one above upperZ3 = 2131362423, and ends
   * at lowerZ4 = 2131362464.
   */
  public static int lowerA4 = 2131362424;
  public static int lowerB4 = 2131362426;
  public static int lowerC4 = 2131362427;
  public static int lowerD4 = 2131362429;
  public static int lowerE4 = 2131362430;
  public static int lowerF4 = 2131362436;
  public static int lowerG4 = 2131362437;
  public static int lowerH4 = 2131362438;
  public static int lowerI4 = 2131362440;
  public static int lowerJ4 = 2131362441;
  public static int lowerK4 = 2131362442;
  public static int lowerL4 = 2131362443;
  public static int lowerM4 = 2131362444;
  public static int lowerN4 = 2131362447;
  public static int lowerO4 = 2131362448;
  public static int lowerP4 = 2131362449;
  public static int lowerQ4 = 2131362450;
  public static int lowerR4 = 2131362451;
  public static int lowerS4 = 2131362452;
  public static int lowerT4 = 2131362453;
  public static int lowerU4 = 2131362455;
  public static int lowerV4 = 2131362456;
  public static int lowerW4 = 2131362458;
  public static int lowerX4 = 2131362462;
  public static int lowerY4 = 2131362463;
  public static int lowerZ4 = 2131362464;
  /**
   * The lower block with suffix 5 starts at 2131362541. From lowerK5 = 2131362586 to lowerZ5 =
   * 2131362601 every step is exactly one.
   */
  public static int lowerA5 = 2131362541;
  public static int lowerB5 = 2131362542;
  public static int lowerC5 = 2131362543;
  public static int lowerD5 = 2131362544;
  public static int lowerE5 = 2131362545;
  public static int lowerF5 = 2131362546;
  public static int lowerG5 = 2131362548;
  public static int lowerH5 = 2131362550;
  public static int lowerI5 = 2131362553;
  public static int lowerJ5 = 2131362560;
  public static int lowerK5 = 2131362586;
  public static int lowerL5 = 2131362587;
  public static int lowerM5 = 2131362588;
  public static int lowerN5 = 2131362589;
  public static int lowerO5 = 2131362590;
  public static int lowerP5 = 2131362591;
  public static int lowerQ5 = 2131362592;
  public static int lowerR5 = 2131362593;
  public static int lowerS5 = 2131362594;
  public static int lowerT5 = 2131362595;
  public static int lowerU5 = 2131362596;
  public static int lowerV5 = 2131362597;
  public static int lowerW5 = 2131362598;
  public static int lowerX5 = 2131362599;
  public static int lowerY5 = 2131362600;
  public static int lowerZ5 = 2131362601;
  /**
   * The lower block with suffix 6 starts at 2131362691, one above upperZ5 = 2131362690, and ends
   * at lowerZ6 = 2131362730.
   */
  public static int lowerA6 = 2131362691;
  public static int lowerB6 = 2131362692;
  public static int lowerC6 = 2131362694;
  public static int lowerD6 = 2131362695;
  public static int lowerE6 = 2131362696;
  public static int lowerF6 = 2131362697;
  public static int lowerG6 = 2131362698;
  public static int lowerH6 = 2131362699;
  public static int lowerI6 = 2131362700;
  public static int lowerJ6 = 2131362701;
  public static int lowerK6 = 2131362702;
  public static int lowerL6 = 2131362703;
  public static int lowerM6 = 2131362704;
  public static int lowerN6 = 2131362705;
  public static int lowerO6 = 2131362706;
  public static int lowerP6 = 2131362707;
  public static int lowerQ6 = 2131362708;
  public static int lowerR6 = 2131362709;
  public static int lowerS6 = 2131362710;
  public static int lowerT6 = 2131362711;
  public static int lowerU6 = 2131362712;
  public static int lowerV6 = 2131362714;
  public static int lowerW6 = 2131362723;
  public static int lowerX6 = 2131362724;
  public static int lowerY6 = 2131362726;
  public static int lowerZ6 = 2131362730;
  /**
   * The lower block with suffix 7 starts at 2131362777, one above upperZ6 = 2131362776, and ends
   * at lowerZ7 = 2131362855.
   */
  public static int lowerA7 = 2131362777;
  public static int lowerB7 = 2131362778;
  public static int lowerC7 = 2131362779;
  public static int lowerD7 = 2131362781;
  public static int lowerE7 = 2131362782;
  public static int lowerF7 = 2131362786;
  public static int lowerG7 = 2131362789;
  public static int lowerH7 = 2131362790;
  public static int lowerI7 = 2131362796;
  public static int lowerJ7 = 2131362799;
  public static int lowerK7 = 2131362800;
  public static int lowerL7 = 2131362809;
  public static int lowerM7 = 2131362811;
  public static int lowerN7 = 2131362824;
  public static int lowerO7 = 2131362832;
  public static int lowerP7 = 2131362833;
  public static int lowerQ7 = 2131362834;
  public static int lowerR7 = 2131362835;
  public static int lowerS7 = 2131362836;
  public static int lowerT7 = 2131362845;
  public static int lowerU7 = 2131362847;
  public static int lowerV7 = 2131362848;
  public static int lowerW7 = 2131362852;
  public static int lowerX7 = 2131362853;
  public static int lowerY7 = 2131362854;
  public static int lowerZ7 = 2131362855;
  /**
   * The lower block with suffix 8 starts at 2131362916, one above upperZ7 = 2131362915, and ends
   * at lowerZ8 = 2131362962.
   */
  public static int lowerA8 = 2131362916;
  public static int lowerB8 = 2131362917;
  public static int lowerC8 = 2131362918;
  public static int lowerD8 = 2131362919;
  public static int lowerE8 = 2131362920;
  public static int lowerF8 = 2131362921;
  public static int lowerG8 = 2131362924;
  public static int lowerH8 = 2131362925;
  public static int lowerI8 = 2131362928;
  public static int lowerJ8 = 2131362929;
  public static int lowerK8 = 2131362930;
  public static int lowerL8 = 2131362931;
  public static int lowerM8 = 2131362932;
  public static int lowerN8 = 2131362933;
  public static int lowerO8 = 2131362934;
  public static int lowerP8 = 2131362948;
  public static int lowerQ8 = 2131362949;
  public static int lowerR8 = 2131362950;
  public static int lowerS8 = 2131362951;
  public static int lowerT8 = 2131362954;
  public static int lowerU8 = 2131362956;
  public static int lowerV8 = 2131362958;
  public static int lowerW8 = 2131362959;
  public static int lowerX8 = 2131362960;
  public static int lowerY8 = 2131362961;
  public static int lowerZ8 = 2131362962;
  /**
   * The last block, with suffix 9, holds only twelve names, lowerA9 to lowerL9. It starts one
   * above upperZ8, and its final value, lowerL9 = 2131363092, is the largest in this class.
   */
  public static int lowerA9 = 2131363060;
  public static int lowerB9 = 2131363061;
  public static int lowerC9 = 2131363062;
  public static int lowerD9 = 2131363063;
  public static int lowerE9 = 2131363066;
  public static int lowerF9 = 2131363067;
  public static int lowerG9 = 2131363068;
  public static int lowerH9 = 2131363069;
  public static int lowerI9 = 2131363070;
  public static int lowerJ9 = 2131363071;
  public static int lowerK9 = 2131363072;
  public static int lowerL9 = 2131363092;
}
