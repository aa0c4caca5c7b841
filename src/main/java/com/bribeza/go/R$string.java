/*
 * Holds a flat table of public static int fields in a final class that cannot be instantiated, so
 * callers read the numbers as R$string.field and never create objects. The fields have no
 * behaviour, share no state beyond their own values and need no call order. Their values are not
 * listed in numeric order. Examples traced below show the decimal value of a field matching the
 * hex digits that follow the prefix in its name, so a maintainer can move between the two forms by
 * arithmetic alone.
 */
package com.bribeza.go;

/**
 * Marked final so it cannot be subclassed, and its only constructor is private, so neither
 * subclasses nor outside code can create instances. Callers therefore reach every field through
 * the class name. Because the fields are static but not final, the JVM runs the initializers for
 * this class the first time any of them is read or written, and every reader in that class loader
 * then sees the same single copy of each number.
 */
public final class R$string {

    /**
     * 2131951650 is 0x7f130022. It splits as 0x7f13 in the upper 16 bits (32531 × 65536 =
     * 2131951616) plus 0x0022 = 34 in the lower 16 bits, and 2131951616 + 34 = 2131951650.
     * Subtracting 2131951616 from any value here gives the low part directly.
     */
    static public int string_7f130022 = 2131951650;

    static public int string_7f13005e = 2131951710;

    static public int string_7f1300b3 = 2131951795;

    /**
     * 0x7f1300fe works out as 2131951616 + 254 = 2131951870. Field order in this class does not
     * follow numeric order: the next field down jumps to 0x145, and the nearest neighbour 0x100
     * sits further down the file.
     */
    static public int string_7f1300fe = 2131951870;

    static public int string_7f130145 = 2131951941;

    static public int string_7f130187 = 2131952007;

    static public int string_7f1301da = 2131952090;

    static public int string_7f13021e = 2131952158;

    static public int string_7f130263 = 2131952227;

    static public int string_7f1302b1 = 2131952305;

    static public int string_7f1302f7 = 2131952375;

    static public int string_7f13033a = 2131952442;

    static public int string_7f13037e = 2131952510;

    static public int string_7f1303bb = 2131952571;

    static public int string_7f1303fe = 2131952638;

    /**
     * The low part is 0x04c8 = 4 × 256 + 200 = 1224, so the value is 2131951616 + 1224 =
     * 2131952840. This is a much larger low part than the field above it (0x03fe = 1022), because
     * the file interleaves far-apart values.
     */
    static public int string_7f1304c8 = 2131952840;

    /**
     * Placed right after 0x7f1304c8 but numerically it follows string_7f130022 at the top. 0x23 =
     * 35 gives 2131951651, exactly one more than that field's 2131951650. Adjacent hex digits in
     * the names give values one apart.
     */
    static public int string_7f130023 = 2131951651;

    static public int string_7f13005f = 2131951711;

    static public int string_7f1300b4 = 2131951796;

    /**
     * 0x0100 = 256, so 2131951616 + 256 = 2131951872. Compared with string_7f1300fe (2131951870),
     * the values differ by 2, matching 0x100 − 0xfe = 2.
     */
    static public int string_7f130100 = 2131951872;

    static public int string_7f130147 = 2131951943;

    static public int string_7f130188 = 2131952008;

    static public int string_7f1301db = 2131952091;

    static public int string_7f130220 = 2131952160;

    static public int string_7f130264 = 2131952228;

    static public int string_7f1302b4 = 2131952308;

    static public int string_7f1302f9 = 2131952377;

    static public int string_7f13033b = 2131952443;

    static public int string_7f13037f = 2131952511;

    static public int string_7f1303bd = 2131952573;

    static public int string_7f1303ff = 2131952639;

    static public int string_7f1304db = 2131952859;

    static public int string_7f130024 = 2131951652;

    static public int string_7f130060 = 2131951712;

    static public int string_7f1300b5 = 2131951797;

    static public int string_7f130101 = 2131951873;

    static public int string_7f130148 = 2131951944;

    static public int string_7f13018a = 2131952010;

    static public int string_7f1301dc = 2131952092;

    static public int string_7f130223 = 2131952163;

    static public int string_7f130265 = 2131952229;

    static public int string_7f1302b6 = 2131952310;

    static public int string_7f1302fa = 2131952378;

    static public int string_7f13033c = 2131952444;

    static public int string_7f130381 = 2131952513;

    static public int string_7f1303be = 2131952574;

    static public int string_7f130400 = 2131952640;

    /**
     * 0x04e2 = 1250, so 2131951616 + 1250 = 2131952866.
     */
    static public int string_7f1304e2 = 2131952866;

    static public int string_7f130025 = 2131951653;

    static public int string_7f130061 = 2131951713;

    static public int string_7f1300b6 = 2131951798;

    static public int string_7f130102 = 2131951874;

    static public int string_7f130149 = 2131951945;

    static public int string_7f13018b = 2131952011;

    static public int string_7f1301dd = 2131952093;

    static public int string_7f130225 = 2131952165;

    static public int string_7f130266 = 2131952230;

    static public int string_7f1302b7 = 2131952311;

    static public int string_7f1302fb = 2131952379;

    static public int string_7f13033e = 2131952446;

    static public int string_7f130382 = 2131952514;

    static public int string_7f1303bf = 2131952575;

    static public int string_7f130401 = 2131952641;

    static public int string_7f1304f6 = 2131952886;

    static public int string_7f130026 = 2131951654;

    static public int string_7f130062 = 2131951714;

    static public int string_7f1300b7 = 2131951799;

    static public int string_7f130103 = 2131951875;

    static public int string_7f13014a = 2131951946;

    static public int string_7f13018e = 2131952014;

    static public int string_7f1301df = 2131952095;

    static public int string_7f130226 = 2131952166;

    static public int string_7f130267 = 2131952231;

    static public int string_7f1302b8 = 2131952312;

    static public int string_7f1302fe = 2131952382;

    static public int string_7f13033f = 2131952447;

    static public int string_7f130383 = 2131952515;

    static public int string_7f1303c0 = 2131952576;

    static public int string_7f130402 = 2131952642;

    /**
     * 0x0553 = 5 × 256 + 83 = 1363, giving 2131952979. Values in this class are plain ints, so any
     * arithmetic callers do on them, such as differences between fields, stays within int range as
     * long as the low parts stay within 16 bits.
     */
    static public int string_7f130553 = 2131952979;

    static public int string_7f130027 = 2131951655;

    static public int string_7f130063 = 2131951715;

    static public int string_7f1300b8 = 2131951800;

    static public int string_7f130104 = 2131951876;

    static public int string_7f13014b = 2131951947;

    static public int string_7f13018f = 2131952015;

    static public int string_7f1301e0 = 2131952096;

    static public int string_7f130228 = 2131952168;

    static public int string_7f130268 = 2131952232;

    static public int string_7f1302b9 = 2131952313;

    static public int string_7f1302ff = 2131952383;

    static public int string_7f130340 = 2131952448;

    static public int string_7f130384 = 2131952516;

    static public int string_7f1303c5 = 2131952581;

    static public int string_7f130403 = 2131952643;

    /**
     * 0x0562 = 1378, and 2131951616 + 1378 = 2131952994.
     */
    static public int string_7f130562 = 2131952994;

    static public int string_7f130028 = 2131951656;

    static public int string_7f130064 = 2131951716;

    static public int string_7f1300b9 = 2131951801;

    static public int string_7f130105 = 2131951877;

    static public int string_7f13014c = 2131951948;

    static public int string_7f130191 = 2131952017;

    static public int string_7f1301e1 = 2131952097;

    static public int string_7f130229 = 2131952169;

    static public int string_7f130269 = 2131952233;

    static public int string_7f1302ba = 2131952314;

    static public int string_7f130301 = 2131952385;

    static public int string_7f130341 = 2131952449;

    static public int string_7f130385 = 2131952517;

    static public int string_7f1303c6 = 2131952582;

    static public int string_7f130404 = 2131952644;

    /**
     * 0x0580 = 1408, and 2131951616 + 1408 = 2131953024.
     */
    static public int string_7f130580 = 2131953024;

    static public int string_7f130029 = 2131951657;

    static public int string_7f130065 = 2131951717;

    static public int string_7f1300ba = 2131951802;

    static public int string_7f130106 = 2131951878;

    static public int string_7f13014d = 2131951949;

    static public int string_7f130192 = 2131952018;

    static public int string_7f1301e2 = 2131952098;

    static public int string_7f13022a = 2131952170;

    static public int string_7f13026a = 2131952234;

    static public int string_7f1302bb = 2131952315;

    static public int string_7f130302 = 2131952386;

    static public int string_7f130342 = 2131952450;

    static public int string_7f130386 = 2131952518;

    static public int string_7f1303c7 = 2131952583;

    static public int string_7f130405 = 2131952645;

    static public int string_7f130587 = 2131953031;

    static public int string_7f13002a = 2131951658;

    static public int string_7f130067 = 2131951719;

    static public int string_7f1300bd = 2131951805;

    static public int string_7f130107 = 2131951879;

    static public int string_7f13014e = 2131951950;

    static public int string_7f130193 = 2131952019;

    static public int string_7f1301e4 = 2131952100;

    static public int string_7f13022b = 2131952171;

    static public int string_7f13026b = 2131952235;

    static public int string_7f1302bc = 2131952316;

    static public int string_7f130303 = 2131952387;

    static public int string_7f130343 = 2131952451;

    static public int string_7f130387 = 2131952519;

    static public int string_7f1303c8 = 2131952584;

    static public int string_7f130406 = 2131952646;

    /**
     * 0x05a5 = 1445, and 2131951616 + 1445 = 2131953061.
     */
    static public int string_7f1305a5 = 2131953061;

    static public int string_7f13002b = 2131951659;

    static public int string_7f130068 = 2131951720;

    static public int string_7f1300be = 2131951806;

    static public int string_7f130108 = 2131951880;

    static public int string_7f13014f = 2131951951;

    static public int string_7f130194 = 2131952020;

    static public int string_7f1301e5 = 2131952101;

    static public int string_7f13022c = 2131952172;

    static public int string_7f13026d = 2131952237;

    static public int string_7f1302bd = 2131952317;

    static public int string_7f130304 = 2131952388;

    static public int string_7f130344 = 2131952452;

    static public int string_7f130388 = 2131952520;

    static public int string_7f1303c9 = 2131952585;

    static public int string_7f130407 = 2131952647;

    static public int string_7f1305ad = 2131953069;

    static public int string_7f13002c = 2131951660;

    static public int string_7f130069 = 2131951721;

    static public int string_7f1300bf = 2131951807;

    static public int string_7f13010a = 2131951882;

    static public int string_7f130150 = 2131951952;

    static public int string_7f130195 = 2131952021;

    static public int string_7f1301e6 = 2131952102;

    static public int string_7f13022e = 2131952174;

    static public int string_7f13026f = 2131952239;

    static public int string_7f1302be = 2131952318;

    static public int string_7f130305 = 2131952389;

    static public int string_7f130345 = 2131952453;

    static public int string_7f13038a = 2131952522;

    static public int string_7f1303ca = 2131952586;

    static public int string_7f130408 = 2131952648;

    /**
     * 0x05ae = 1454 gives 2131953070. The next even value, string_7f1305b0 two rows of sixteen
     * later, is 2131953072, two higher, matching 0x5b0 − 0x5ae = 2.
     */
    static public int string_7f1305ae = 2131953070;

    static public int string_7f13002d = 2131951661;

    static public int string_7f13006a = 2131951722;

    static public int string_7f1300c0 = 2131951808;

    static public int string_7f13010c = 2131951884;

    static public int string_7f130151 = 2131951953;

    static public int string_7f130196 = 2131952022;

    static public int string_7f1301e7 = 2131952103;

    static public int string_7f13022f = 2131952175;

    static public int string_7f130270 = 2131952240;

    static public int string_7f1302bf = 2131952319;

    static public int string_7f130306 = 2131952390;

    static public int string_7f130347 = 2131952455;

    static public int string_7f13038c = 2131952524;

    static public int string_7f1303cb = 2131952587;

    static public int string_7f13040a = 2131952650;

    static public int string_7f1305b0 = 2131953072;

    static public int string_7f13002e = 2131951662;

    static public int string_7f13006e = 2131951726;

    static public int string_7f1300c1 = 2131951809;

    static public int string_7f13010f = 2131951887;

    static public int string_7f130152 = 2131951954;

    static public int string_7f130199 = 2131952025;

    static public int string_7f1301e8 = 2131952104;

    static public int string_7f130230 = 2131952176;

    static public int string_7f130271 = 2131952241;

    static public int string_7f1302c1 = 2131952321;

    static public int string_7f130307 = 2131952391;

    static public int string_7f130348 = 2131952456;

    static public int string_7f13038d = 2131952525;

    static public int string_7f1303cc = 2131952588;

    static public int string_7f13040b = 2131952651;

    static public int string_7f1305de = 2131953118;

    static public int string_7f13002f = 2131951663;

    static public int string_7f13006f = 2131951727;

    static public int string_7f1300c2 = 2131951810;

    static public int string_7f130111 = 2131951889;

    static public int string_7f130153 = 2131951955;

    static public int string_7f13019a = 2131952026;

    static public int string_7f1301e9 = 2131952105;

    static public int string_7f130231 = 2131952177;

    static public int string_7f130272 = 2131952242;

    static public int string_7f1302c2 = 2131952322;

    static public int string_7f130309 = 2131952393;

    static public int string_7f130349 = 2131952457;

    static public int string_7f13038e = 2131952526;

    static public int string_7f1303cd = 2131952589;

    static public int string_7f13040c = 2131952652;

    /**
     * 0x05e2 = 5 × 256 + 226 = 1506, and 2131951616 + 1506 = 2131953122.
     */
    static public int string_7f1305e2 = 2131953122;

    static public int string_7f130030 = 2131951664;

    static public int string_7f130071 = 2131951729;

    static public int string_7f1300c3 = 2131951811;

    static public int string_7f130112 = 2131951890;

    static public int string_7f130156 = 2131951958;

    static public int string_7f13019c = 2131952028;

    static public int string_7f1301ea = 2131952106;

    static public int string_7f130232 = 2131952178;

    static public int string_7f130273 = 2131952243;

    static public int string_7f1302c3 = 2131952323;

    static public int string_7f13030a = 2131952394;

    static public int string_7f13034a = 2131952458;

    static public int string_7f13038f = 2131952527;

    static public int string_7f1303ce = 2131952590;

    static public int string_7f13040f = 2131952655;

    static public int string_7f1305e6 = 2131953126;

    static public int string_7f130031 = 2131951665;

    static public int string_7f130072 = 2131951730;

    static public int string_7f1300c4 = 2131951812;

    static public int string_7f130113 = 2131951891;

    static public int string_7f130158 = 2131951960;

    static public int string_7f13019d = 2131952029;

    static public int string_7f1301eb = 2131952107;

    static public int string_7f130233 = 2131952179;

    static public int string_7f130274 = 2131952244;

    static public int string_7f1302c4 = 2131952324;

    static public int string_7f13030b = 2131952395;

    static public int string_7f13034b = 2131952459;

    static public int string_7f130390 = 2131952528;

    static public int string_7f1303cf = 2131952591;

    static public int string_7f130412 = 2131952658;

    /**
     * 0x062b = 6 × 256 + 43 = 1579, giving 2131953195.
     */
    static public int string_7f13062b = 2131953195;

    static public int string_7f130032 = 2131951666;

    static public int string_7f130074 = 2131951732;

    static public int string_7f1300c5 = 2131951813;

    static public int string_7f130114 = 2131951892;

    static public int string_7f130159 = 2131951961;

    static public int string_7f1301a5 = 2131952037;

    static public int string_7f1301ec = 2131952108;

    static public int string_7f130234 = 2131952180;

    static public int string_7f130275 = 2131952245;

    static public int string_7f1302c5 = 2131952325;

    static public int string_7f13030c = 2131952396;

    static public int string_7f130350 = 2131952464;

    static public int string_7f130391 = 2131952529;

    static public int string_7f1303d0 = 2131952592;

    static public int string_7f130413 = 2131952659;

    static public int string_7f13062e = 2131953198;

    static public int string_7f130033 = 2131951667;

    static public int string_7f130075 = 2131951733;

    static public int string_7f1300c6 = 2131951814;

    static public int string_7f130116 = 2131951894;

    static public int string_7f13015b = 2131951963;

    static public int string_7f1301a6 = 2131952038;

    static public int string_7f1301ee = 2131952110;

    static public int string_7f130235 = 2131952181;

    static public int string_7f130276 = 2131952246;

    static public int string_7f1302c6 = 2131952326;

    static public int string_7f13030d = 2131952397;

    static public int string_7f130351 = 2131952465;

    static public int string_7f130392 = 2131952530;

    static public int string_7f1303d1 = 2131952593;

    static public int string_7f130414 = 2131952660;

    /**
     * Starts a run spread across the file: 0x631, 0x632, 0x633, 0x634 and 0x635 appear every 32
     * lines down to the field holding 2131953205. Their values rise by one each time, from
     * 2131953201 (2131951616 + 1585) upward.
     */
    static public int string_7f130631 = 2131953201;

    static public int string_7f130034 = 2131951668;

    static public int string_7f130076 = 2131951734;

    static public int string_7f1300cb = 2131951819;

    static public int string_7f130117 = 2131951895;

    static public int string_7f13015c = 2131951964;

    static public int string_7f1301b3 = 2131952051;

    static public int string_7f1301f0 = 2131952112;

    static public int string_7f130236 = 2131952182;

    static public int string_7f130278 = 2131952248;

    static public int string_7f1302c7 = 2131952327;

    static public int string_7f13030e = 2131952398;

    static public int string_7f130352 = 2131952466;

    static public int string_7f130393 = 2131952531;

    static public int string_7f1303d2 = 2131952594;

    static public int string_7f130415 = 2131952661;

    static public int string_7f130632 = 2131953202;

    static public int string_7f130035 = 2131951669;

    static public int string_7f130077 = 2131951735;

    static public int string_7f1300cc = 2131951820;

    static public int string_7f130118 = 2131951896;

    static public int string_7f13015d = 2131951965;

    static public int string_7f1301b4 = 2131952052;

    static public int string_7f1301f1 = 2131952113;

    static public int string_7f130237 = 2131952183;

    static public int string_7f130279 = 2131952249;

    static public int string_7f1302c8 = 2131952328;

    static public int string_7f13030f = 2131952399;

    static public int string_7f130355 = 2131952469;

    static public int string_7f130394 = 2131952532;

    static public int string_7f1303d3 = 2131952595;

    static public int string_7f130416 = 2131952662;

    static public int string_7f130633 = 2131953203;

    static public int string_7f130036 = 2131951670;

    static public int string_7f130078 = 2131951736;

    static public int string_7f1300cd = 2131951821;

    static public int string_7f13011a = 2131951898;

    static public int string_7f13015e = 2131951966;

    static public int string_7f1301b5 = 2131952053;

    static public int string_7f1301f2 = 2131952114;

    static public int string_7f130239 = 2131952185;

    static public int string_7f13027a = 2131952250;

    static public int string_7f1302c9 = 2131952329;

    static public int string_7f130310 = 2131952400;

    static public int string_7f130356 = 2131952470;

    static public int string_7f130395 = 2131952533;

    static public int string_7f1303d4 = 2131952596;

    static public int string_7f130417 = 2131952663;

    static public int string_7f130634 = 2131953204;

    static public int string_7f130038 = 2131951672;

    static public int string_7f13007a = 2131951738;

    static public int string_7f1300ce = 2131951822;

    static public int string_7f13011b = 2131951899;

    static public int string_7f13015f = 2131951967;

    static public int string_7f1301b7 = 2131952055;

    static public int string_7f1301f3 = 2131952115;

    static public int string_7f13023a = 2131952186;

    static public int string_7f13027c = 2131952252;

    static public int string_7f1302ca = 2131952330;

    static public int string_7f130311 = 2131952401;

    static public int string_7f130357 = 2131952471;

    static public int string_7f130396 = 2131952534;

    static public int string_7f1303d5 = 2131952597;

    static public int string_7f130418 = 2131952664;

    /**
     * Ends the run begun at string_7f130631: 0x0635 = 1589 and 2131951616 + 1589 = 2131953205,
     * four above 2131953201.
     */
    static public int string_7f130635 = 2131953205;

    static public int string_7f130039 = 2131951673;

    static public int string_7f13007b = 2131951739;

    static public int string_7f1300cf = 2131951823;

    static public int string_7f13011c = 2131951900;

    static public int string_7f130161 = 2131951969;

    static public int string_7f1301b8 = 2131952056;

    static public int string_7f1301f4 = 2131952116;

    static public int string_7f13023b = 2131952187;

    static public int string_7f13027d = 2131952253;

    static public int string_7f1302cb = 2131952331;

    static public int string_7f130312 = 2131952402;

    static public int string_7f13035a = 2131952474;

    static public int string_7f130397 = 2131952535;

    static public int string_7f1303d6 = 2131952598;

    static public int string_7f130419 = 2131952665;

    /**
     * 0x063c = 1596, so 2131951616 + 1596 = 2131953212.
     */
    static public int string_7f13063c = 2131953212;

    static public int string_7f13003a = 2131951674;

    static public int string_7f13007c = 2131951740;

    static public int string_7f1300d1 = 2131951825;

    static public int string_7f130121 = 2131951905;

    static public int string_7f130163 = 2131951971;

    static public int string_7f1301b9 = 2131952057;

    static public int string_7f1301f5 = 2131952117;

    static public int string_7f13023e = 2131952190;

    static public int string_7f13027e = 2131952254;

    static public int string_7f1302cc = 2131952332;

    static public int string_7f130313 = 2131952403;

    static public int string_7f13035b = 2131952475;

    static public int string_7f130398 = 2131952536;

    static public int string_7f1303d7 = 2131952599;

    static public int string_7f13041a = 2131952666;

    static public int string_7f130649 = 2131953225;

    static public int string_7f13003b = 2131951675;

    static public int string_7f13007d = 2131951741;

    static public int string_7f1300d2 = 2131951826;

    static public int string_7f130124 = 2131951908;

    static public int string_7f130164 = 2131951972;

    static public int string_7f1301ba = 2131952058;

    static public int string_7f1301f6 = 2131952118;

    static public int string_7f13023f = 2131952191;

    static public int string_7f13027f = 2131952255;

    static public int string_7f1302d0 = 2131952336;

    static public int string_7f130315 = 2131952405;

    static public int string_7f13035c = 2131952476;

    static public int string_7f130399 = 2131952537;

    static public int string_7f1303d8 = 2131952600;

    static public int string_7f13041b = 2131952667;

    static public int string_7f13064c = 2131953228;

    static public int string_7f13003c = 2131951676;

    static public int string_7f13007e = 2131951742;

    static public int string_7f1300d3 = 2131951827;

    static public int string_7f130125 = 2131951909;

    static public int string_7f130165 = 2131951973;

    static public int string_7f1301bb = 2131952059;

    static public int string_7f1301f7 = 2131952119;

    static public int string_7f130240 = 2131952192;

    static public int string_7f130280 = 2131952256;

    static public int string_7f1302d2 = 2131952338;

    static public int string_7f130317 = 2131952407;

    static public int string_7f13035d = 2131952477;

    static public int string_7f13039a = 2131952538;

    static public int string_7f1303d9 = 2131952601;

    static public int string_7f13041c = 2131952668;

    /**
     * 0x065b = 1627, giving 2131953243. The field holding 0x065c (2131953244) follows in the next
     * group of sixteen.
     */
    static public int string_7f13065b = 2131953243;

    /**
     * Has the smallest low part among the names in this class, 0x0003 = 3. That gives 2131951616 +
     * 3 = 2131951619. Later groups hold 0x0004 through 0x0008 as 2131951620 to 2131951624, spaced
     * 34 lines apart.
     */
    static public int string_7f130003 = 2131951619;

    static public int string_7f13003d = 2131951677;

    static public int string_7f13007f = 2131951743;

    static public int string_7f1300d4 = 2131951828;

    static public int string_7f130126 = 2131951910;

    static public int string_7f130166 = 2131951974;

    static public int string_7f1301bc = 2131952060;

    static public int string_7f1301f8 = 2131952120;

    static public int string_7f130241 = 2131952193;

    static public int string_7f130281 = 2131952257;

    static public int string_7f1302d3 = 2131952339;

    static public int string_7f130318 = 2131952408;

    static public int string_7f13035e = 2131952478;

    static public int string_7f13039b = 2131952539;

    static public int string_7f1303da = 2131952602;

    static public int string_7f13041d = 2131952669;

    static public int string_7f13065c = 2131953244;

    static public int string_7f130004 = 2131951620;

    static public int string_7f13003e = 2131951678;

    static public int string_7f130080 = 2131951744;

    static public int string_7f1300d5 = 2131951829;

    static public int string_7f130128 = 2131951912;

    static public int string_7f130167 = 2131951975;

    static public int string_7f1301bd = 2131952061;

    static public int string_7f1301fa = 2131952122;

    static public int string_7f130242 = 2131952194;

    static public int string_7f130282 = 2131952258;

    static public int string_7f1302d4 = 2131952340;

    static public int string_7f130319 = 2131952409;

    static public int string_7f13035f = 2131952479;

    static public int string_7f13039e = 2131952542;

    static public int string_7f1303de = 2131952606;

    static public int string_7f13041e = 2131952670;

    /**
     * 0x0670 = 1648, and 2131951616 + 1648 = 2131953264.
     */
    static public int string_7f130670 = 2131953264;

    static public int string_7f130005 = 2131951621;

    static public int string_7f13003f = 2131951679;

    static public int string_7f130081 = 2131951745;

    static public int string_7f1300d8 = 2131951832;

    static public int string_7f130129 = 2131951913;

    static public int string_7f130168 = 2131951976;

    static public int string_7f1301be = 2131952062;

    static public int string_7f1301fb = 2131952123;

    static public int string_7f130243 = 2131952195;

    static public int string_7f130283 = 2131952259;

    static public int string_7f1302d5 = 2131952341;

    static public int string_7f13031d = 2131952413;

    static public int string_7f130360 = 2131952480;

    static public int string_7f13039f = 2131952543;

    static public int string_7f1303df = 2131952607;

    static public int string_7f13041f = 2131952671;

    static public int string_7f130671 = 2131953265;

    static public int string_7f130006 = 2131951622;

    static public int string_7f130040 = 2131951680;

    static public int string_7f130082 = 2131951746;

    static public int string_7f1300d9 = 2131951833;

    static public int string_7f13012a = 2131951914;

    static public int string_7f130169 = 2131951977;

    static public int string_7f1301bf = 2131952063;

    static public int string_7f1301fe = 2131952126;

    static public int string_7f130244 = 2131952196;

    static public int string_7f130286 = 2131952262;

    static public int string_7f1302d6 = 2131952342;

    static public int string_7f13031e = 2131952414;

    static public int string_7f130361 = 2131952481;

    static public int string_7f1303a0 = 2131952544;

    static public int string_7f1303e0 = 2131952608;

    static public int string_7f130421 = 2131952673;

    static public int string_7f13067c = 2131953276;

    static public int string_7f130007 = 2131951623;

    static public int string_7f130041 = 2131951681;

    static public int string_7f130086 = 2131951750;

    static public int string_7f1300db = 2131951835;

    static public int string_7f13012b = 2131951915;

    static public int string_7f13016b = 2131951979;

    static public int string_7f1301c0 = 2131952064;

    static public int string_7f1301ff = 2131952127;

    static public int string_7f130245 = 2131952197;

    static public int string_7f130287 = 2131952263;

    static public int string_7f1302d7 = 2131952343;

    static public int string_7f13031f = 2131952415;

    static public int string_7f130362 = 2131952482;

    static public int string_7f1303a1 = 2131952545;

    static public int string_7f1303e1 = 2131952609;

    static public int string_7f130423 = 2131952675;

    /**
     * 0x067d = 1661, and 2131951616 + 1661 = 2131953277.
     */
    static public int string_7f13067d = 2131953277;

    static public int string_7f130008 = 2131951624;

    static public int string_7f130042 = 2131951682;

    static public int string_7f130087 = 2131951751;

    static public int string_7f1300dd = 2131951837;

    static public int string_7f13012c = 2131951916;

    static public int string_7f13016c = 2131951980;

    static public int string_7f1301c1 = 2131952065;

    static public int string_7f130201 = 2131952129;

    static public int string_7f130246 = 2131952198;

    static public int string_7f130288 = 2131952264;

    static public int string_7f1302db = 2131952347;

    static public int string_7f130320 = 2131952416;

    static public int string_7f130363 = 2131952483;

    static public int string_7f1303a2 = 2131952546;

    static public int string_7f1303e3 = 2131952611;

    static public int string_7f130424 = 2131952676;

    static public int string_7f130691 = 2131953297;

    static public int string_7f130009 = 2131951625;

    static public int string_7f130043 = 2131951683;

    static public int string_7f13008b = 2131951755;

    static public int string_7f1300df = 2131951839;

    static public int string_7f13012d = 2131951917;

    static public int string_7f13016d = 2131951981;

    static public int string_7f1301c2 = 2131952066;

    static public int string_7f130202 = 2131952130;

    static public int string_7f130247 = 2131952199;

    static public int string_7f130292 = 2131952274;

    static public int string_7f1302dc = 2131952348;

    static public int string_7f130323 = 2131952419;

    static public int string_7f130364 = 2131952484;

    static public int string_7f1303a3 = 2131952547;

    static public int string_7f1303e5 = 2131952613;

    static public int string_7f130425 = 2131952677;

    /**
     * 0x06b4 = 6 × 256 + 180 = 1716, giving 2131953332.
     */
    static public int string_7f1306b4 = 2131953332;

    static public int string_7f13000a = 2131951626;

    static public int string_7f130045 = 2131951685;

    static public int string_7f13008c = 2131951756;

    static public int string_7f1300e3 = 2131951843;

    static public int string_7f13012e = 2131951918;

    static public int string_7f13016e = 2131951982;

    static public int string_7f1301c3 = 2131952067;

    static public int string_7f130203 = 2131952131;

    static public int string_7f130248 = 2131952200;

    static public int string_7f130293 = 2131952275;

    static public int string_7f1302df = 2131952351;

    static public int string_7f130324 = 2131952420;

    static public int string_7f130365 = 2131952485;

    static public int string_7f1303a4 = 2131952548;

    static public int string_7f1303e6 = 2131952614;

    static public int string_7f130427 = 2131952679;

    static public int string_7f1306b6 = 2131953334;

    static public int string_7f13000b = 2131951627;

    static public int string_7f130046 = 2131951686;

    static public int string_7f13008d = 2131951757;

    static public int string_7f1300e5 = 2131951845;

    static public int string_7f13012f = 2131951919;

    static public int string_7f130171 = 2131951985;

    static public int string_7f1301c4 = 2131952068;

    static public int string_7f130204 = 2131952132;

    static public int string_7f130249 = 2131952201;

    static public int string_7f130294 = 2131952276;

    static public int string_7f1302e0 = 2131952352;

    static public int string_7f130325 = 2131952421;

    static public int string_7f130366 = 2131952486;

    static public int string_7f1303a5 = 2131952549;

    static public int string_7f1303e9 = 2131952617;

    static public int string_7f130428 = 2131952680;

    static public int string_7f1306bc = 2131953340;

    static public int string_7f13000d = 2131951629;

    static public int string_7f13004a = 2131951690;

    static public int string_7f13008e = 2131951758;

    static public int string_7f1300e6 = 2131951846;

    static public int string_7f130130 = 2131951920;

    static public int string_7f130174 = 2131951988;

    static public int string_7f1301c5 = 2131952069;

    static public int string_7f130205 = 2131952133;

    static public int string_7f13024b = 2131952203;

    static public int string_7f130295 = 2131952277;

    static public int string_7f1302e2 = 2131952354;

    static public int string_7f130326 = 2131952422;

    static public int string_7f130367 = 2131952487;

    static public int string_7f1303a6 = 2131952550;

    static public int string_7f1303ea = 2131952618;

    static public int string_7f130429 = 2131952681;

    /**
     * 0x06bf = 1727, giving 2131953343.
     */
    static public int string_7f1306bf = 2131953343;

    static public int string_7f13000e = 2131951630;

    static public int string_7f13004b = 2131951691;

    static public int string_7f13008f = 2131951759;

    static public int string_7f1300e7 = 2131951847;

    static public int string_7f130132 = 2131951922;

    static public int string_7f130176 = 2131951990;

    static public int string_7f1301c6 = 2131952070;

    static public int string_7f130206 = 2131952134;

    static public int string_7f13024c = 2131952204;

    static public int string_7f130296 = 2131952278;

    static public int string_7f1302e3 = 2131952355;

    static public int string_7f130327 = 2131952423;

    static public int string_7f13036b = 2131952491;

    static public int string_7f1303a7 = 2131952551;

    static public int string_7f1303eb = 2131952619;

    static public int string_7f13042a = 2131952682;

    /**
     * 0x06d5 = 1749, giving 2131953365.
     */
    static public int string_7f1306d5 = 2131953365;

    static public int string_7f13000f = 2131951631;

    static public int string_7f13004c = 2131951692;

    static public int string_7f130090 = 2131951760;

    static public int string_7f1300e8 = 2131951848;

    static public int string_7f130133 = 2131951923;

    static public int string_7f130177 = 2131951991;

    static public int string_7f1301c7 = 2131952071;

    static public int string_7f130207 = 2131952135;

    static public int string_7f13024d = 2131952205;

    static public int string_7f13029d = 2131952285;

    static public int string_7f1302e4 = 2131952356;

    static public int string_7f130328 = 2131952424;

    static public int string_7f13036c = 2131952492;

    static public int string_7f1303a8 = 2131952552;

    static public int string_7f1303ec = 2131952620;

    static public int string_7f13042d = 2131952685;

    /**
     * Has the second-largest low part among the names here, 0x085b = 8 × 256 + 91 = 2139. That
     * gives 2131951616 + 2139 = 2131953755.
     */
    static public int string_7f13085b = 2131953755;

    static public int string_7f130010 = 2131951632;

    static public int string_7f13004d = 2131951693;

    static public int string_7f130091 = 2131951761;

    static public int string_7f1300e9 = 2131951849;

    static public int string_7f130134 = 2131951924;

    static public int string_7f130178 = 2131951992;

    static public int string_7f1301c8 = 2131952072;

    static public int string_7f130208 = 2131952136;

    static public int string_7f13024f = 2131952207;

    static public int string_7f13029e = 2131952286;

    static public int string_7f1302e5 = 2131952357;

    static public int string_7f130329 = 2131952425;

    static public int string_7f13036d = 2131952493;

    static public int string_7f1303a9 = 2131952553;

    static public int string_7f1303ed = 2131952621;

    static public int string_7f13042e = 2131952686;

    /**
     * 0x0865 = 2149, so the value is 2131953765, the highest in this class. Even this stays far
     * below Integer.MAX_VALUE (2147483647). The largest possible 0x7f13ffff is 2131951616 + 65535
     * = 2132017151, so every value of this form is a positive int.
     */
    static public int string_7f130865 = 2131953765;

    static public int string_7f130014 = 2131951636;

    static public int string_7f13004e = 2131951694;

    static public int string_7f130092 = 2131951762;

    static public int string_7f1300ec = 2131951852;

    static public int string_7f130135 = 2131951925;

    static public int string_7f130179 = 2131951993;

    static public int string_7f1301c9 = 2131952073;

    static public int string_7f13020a = 2131952138;

    static public int string_7f130250 = 2131952208;

    static public int string_7f13029f = 2131952287;

    static public int string_7f1302e6 = 2131952358;

    static public int string_7f13032a = 2131952426;

    static public int string_7f13036f = 2131952495;

    static public int string_7f1303aa = 2131952554;

    static public int string_7f1303ee = 2131952622;

    /**
     * This row of sixteen ends at 0x042f = 1071 (2131952687) rather than a value in the
     * 0x4xx–0x8xx range. From here on, the last field of each row falls back to the 0x04xx range.
     */
    static public int string_7f13042f = 2131952687;

    static public int string_7f130015 = 2131951637;

    static public int string_7f130050 = 2131951696;

    static public int string_7f130093 = 2131951763;

    static public int string_7f1300ed = 2131951853;

    static public int string_7f130136 = 2131951926;

    static public int string_7f13017a = 2131951994;

    static public int string_7f1301ca = 2131952074;

    static public int string_7f13020b = 2131952139;

    static public int string_7f130251 = 2131952209;

    static public int string_7f1302a0 = 2131952288;

    static public int string_7f1302e7 = 2131952359;

    static public int string_7f13032d = 2131952429;

    static public int string_7f130370 = 2131952496;

    static public int string_7f1303ab = 2131952555;

    static public int string_7f1303ef = 2131952623;

    static public int string_7f130430 = 2131952688;

    static public int string_7f130016 = 2131951638;

    static public int string_7f130051 = 2131951697;

    static public int string_7f130094 = 2131951764;

    static public int string_7f1300ee = 2131951854;

    static public int string_7f130138 = 2131951928;

    static public int string_7f13017b = 2131951995;

    static public int string_7f1301cb = 2131952075;

    static public int string_7f13020e = 2131952142;

    static public int string_7f130252 = 2131952210;

    static public int string_7f1302a1 = 2131952289;

    static public int string_7f1302e8 = 2131952360;

    static public int string_7f13032e = 2131952430;

    static public int string_7f130371 = 2131952497;

    static public int string_7f1303ad = 2131952557;

    static public int string_7f1303f0 = 2131952624;

    static public int string_7f130431 = 2131952689;

    static public int string_7f130017 = 2131951639;

    static public int string_7f130052 = 2131951698;

    static public int string_7f130097 = 2131951767;

    static public int string_7f1300ef = 2131951855;

    static public int string_7f130139 = 2131951929;

    static public int string_7f13017c = 2131951996;

    static public int string_7f1301cc = 2131952076;

    static public int string_7f130212 = 2131952146;

    static public int string_7f130253 = 2131952211;

    static public int string_7f1302a2 = 2131952290;

    static public int string_7f1302e9 = 2131952361;

    static public int string_7f130330 = 2131952432;

    static public int string_7f130372 = 2131952498;

    static public int string_7f1303ae = 2131952558;

    static public int string_7f1303f1 = 2131952625;

    static public int string_7f130432 = 2131952690;

    static public int string_7f130019 = 2131951641;

    static public int string_7f130053 = 2131951699;

    static public int string_7f13009a = 2131951770;

    static public int string_7f1300f3 = 2131951859;

    static public int string_7f13013b = 2131951931;

    static public int string_7f13017d = 2131951997;

    static public int string_7f1301ce = 2131952078;

    static public int string_7f130215 = 2131952149;

    static public int string_7f130254 = 2131952212;

    static public int string_7f1302a3 = 2131952291;

    static public int string_7f1302ea = 2131952362;

    static public int string_7f130331 = 2131952433;

    static public int string_7f130373 = 2131952499;

    static public int string_7f1303af = 2131952559;

    static public int string_7f1303f3 = 2131952627;

    /**
     * 0x045e = 4 × 256 + 94 = 1118, giving 2131952734.
     */
    static public int string_7f13045e = 2131952734;

    static public int string_7f13001a = 2131951642;

    static public int string_7f130054 = 2131951700;

    static public int string_7f13009b = 2131951771;

    static public int string_7f1300f4 = 2131951860;

    static public int string_7f13013c = 2131951932;

    static public int string_7f13017f = 2131951999;

    static public int string_7f1301d0 = 2131952080;

    static public int string_7f130216 = 2131952150;

    static public int string_7f130255 = 2131952213;

    static public int string_7f1302a4 = 2131952292;

    static public int string_7f1302eb = 2131952363;

    static public int string_7f130332 = 2131952434;

    static public int string_7f130374 = 2131952500;

    static public int string_7f1303b0 = 2131952560;

    static public int string_7f1303f4 = 2131952628;

    static public int string_7f130462 = 2131952738;

    static public int string_7f13001b = 2131951643;

    static public int string_7f130055 = 2131951701;

    static public int string_7f13009d = 2131951773;

    static public int string_7f1300f6 = 2131951862;

    static public int string_7f13013d = 2131951933;

    static public int string_7f130180 = 2131952000;

    static public int string_7f1301d1 = 2131952081;

    static public int string_7f130217 = 2131952151;

    static public int string_7f130256 = 2131952214;

    static public int string_7f1302a5 = 2131952293;

    static public int string_7f1302ee = 2131952366;

    static public int string_7f130333 = 2131952435;

    static public int string_7f130375 = 2131952501;

    static public int string_7f1303b2 = 2131952562;

    static public int string_7f1303f5 = 2131952629;

    static public int string_7f130467 = 2131952743;

    static public int string_7f13001c = 2131951644;

    static public int string_7f130057 = 2131951703;

    static public int string_7f13009f = 2131951775;

    static public int string_7f1300f7 = 2131951863;

    static public int string_7f13013e = 2131951934;

    static public int string_7f130181 = 2131952001;

    static public int string_7f1301d2 = 2131952082;

    static public int string_7f130218 = 2131952152;

    static public int string_7f130257 = 2131952215;

    static public int string_7f1302a6 = 2131952294;

    static public int string_7f1302ef = 2131952367;

    static public int string_7f130334 = 2131952436;

    static public int string_7f130376 = 2131952502;

    static public int string_7f1303b4 = 2131952564;

    static public int string_7f1303f6 = 2131952630;

    /**
     * 0x048c = 1164, and 2131951616 + 1164 = 2131952780.
     */
    static public int string_7f13048c = 2131952780;

    static public int string_7f13001d = 2131951645;

    static public int string_7f130058 = 2131951704;

    static public int string_7f1300a0 = 2131951776;

    static public int string_7f1300f8 = 2131951864;

    static public int string_7f13013f = 2131951935;

    static public int string_7f130182 = 2131952002;

    static public int string_7f1301d3 = 2131952083;

    static public int string_7f130219 = 2131952153;

    static public int string_7f13025a = 2131952218;

    static public int string_7f1302a7 = 2131952295;

    static public int string_7f1302f1 = 2131952369;

    static public int string_7f130335 = 2131952437;

    static public int string_7f130377 = 2131952503;

    static public int string_7f1303b5 = 2131952565;

    static public int string_7f1303f7 = 2131952631;

    static public int string_7f13048e = 2131952782;

    static public int string_7f13001e = 2131951646;

    static public int string_7f130059 = 2131951705;

    static public int string_7f1300a1 = 2131951777;

    static public int string_7f1300f9 = 2131951865;

    static public int string_7f130140 = 2131951936;

    static public int string_7f130183 = 2131952003;

    static public int string_7f1301d4 = 2131952084;

    static public int string_7f13021a = 2131952154;

    static public int string_7f13025b = 2131952219;

    static public int string_7f1302a8 = 2131952296;

    static public int string_7f1302f2 = 2131952370;

    static public int string_7f130336 = 2131952438;

    static public int string_7f130378 = 2131952504;

    static public int string_7f1303b6 = 2131952566;

    static public int string_7f1303fa = 2131952634;

    static public int string_7f130495 = 2131952789;

    /**
     * 0x001f = 31 gives 2131951647. Together with the fields for 0x20 and 0x21 below and
     * string_7f130022 and string_7f130023 near the top, it forms a consecutive run 2131951647 to
     * 2131951651 split between the two ends of the file.
     */
    static public int string_7f13001f = 2131951647;

    static public int string_7f13005a = 2131951706;

    static public int string_7f1300a3 = 2131951779;

    static public int string_7f1300fa = 2131951866;

    static public int string_7f130141 = 2131951937;

    static public int string_7f130184 = 2131952004;

    static public int string_7f1301d5 = 2131952085;

    static public int string_7f13021b = 2131952155;

    static public int string_7f13025d = 2131952221;

    static public int string_7f1302a9 = 2131952297;

    static public int string_7f1302f3 = 2131952371;

    static public int string_7f130337 = 2131952439;

    static public int string_7f13037b = 2131952507;

    static public int string_7f1303b7 = 2131952567;

    static public int string_7f1303fb = 2131952635;

    static public int string_7f130496 = 2131952790;

    /**
     * 0x0020 = 32, so 2131951616 + 32 = 2131951648, one above the 0x1f field before it.
     */
    static public int string_7f130020 = 2131951648;

    static public int string_7f13005c = 2131951708;

    static public int string_7f1300a4 = 2131951780;

    static public int string_7f1300fb = 2131951867;

    static public int string_7f130142 = 2131951938;

    static public int string_7f130185 = 2131952005;

    static public int string_7f1301d6 = 2131952086;

    static public int string_7f13021c = 2131952156;

    static public int string_7f13025e = 2131952222;

    static public int string_7f1302ac = 2131952300;

    static public int string_7f1302f4 = 2131952372;

    static public int string_7f130338 = 2131952440;

    static public int string_7f13037c = 2131952508;

    static public int string_7f1303b8 = 2131952568;

    static public int string_7f1303fc = 2131952636;

    /**
     * 0x04aa = 4 × 256 + 170 = 1194, giving 2131952810.
     */
    static public int string_7f1304aa = 2131952810;

    /**
     * 0x0021 = 33 gives 2131951649, the value just below string_7f130022 (2131951650) at the top
     * of the class.
     */
    static public int string_7f130021 = 2131951649;

    static public int string_7f13005d = 2131951709;

    static public int string_7f1300a5 = 2131951781;

    static public int string_7f1300fd = 2131951869;

    static public int string_7f130144 = 2131951940;

    static public int string_7f130186 = 2131952006;

    static public int string_7f1301d9 = 2131952089;

    static public int string_7f13021d = 2131952157;

    static public int string_7f130262 = 2131952226;

    static public int string_7f1302b0 = 2131952304;

    static public int string_7f1302f5 = 2131952373;

    static public int string_7f130339 = 2131952441;

    static public int string_7f13037d = 2131952509;

    static public int string_7f1303ba = 2131952570;

    static public int string_7f1303fd = 2131952637;

    /**
     * 0x04ab = 1195 gives 2131952811, one above string_7f1304aa. Because none of these fields is
     * final, none is a compile-time constant. They cannot be used as case labels in a switch, so
     * callers compare them with if/else instead. Their values are also read at run time rather
     * than copied into calling classes when those are compiled, so changing a number here takes
     * effect without recompiling the callers.
     */
    static public int string_7f1304ab = 2131952811;
	
	/**
	 * Private and empty, so the class is never instantiated from outside. Because it is the only
	 * constructor, the final class can only be used through its static fields.
	 */
	private R$string() { }
}
