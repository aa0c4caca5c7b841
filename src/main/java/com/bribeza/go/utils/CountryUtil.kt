/*
 * Keeps the app's country catalogue in one shared companion list and answers lookups against it.
 * preSetCountryList builds the fixed table on an RxJava io thread and gives each entry a
 * one-letter sort key, sorting by pinyin only when the language environment is zh-CN. It then
 * swaps the finished list into allCountryList. Until that happens the getters see the initial
 * empty list, and lookups by code fall back to a US entry. getCountryInfo maps a dialling code to
 * an entry, getCountryInfoByShortName maps a region code to a JSON-round-tripped copy,
 * saveCountryInfo persists the chosen region code in user settings, and selectCountryList filters
 * the list by a query string.
 */
package com.bribeza.go.utils

import android.content.res.Configuration
import com.google.gson.Gson
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import io.reactivex.Observable
import logging.Logger2
import java.util.Collections
import java.util.Locale

class CountryUtil {
    companion object {
        /**
         * Starts empty and is replaced as a whole, not filled in place, by preSetCountryList once
         * its io-thread work finishes. Being a public var, it can also be swapped by any caller.
         */
        var allCountryList = ArrayList<CountryInfo>()

        /**
         * Returns the current list object itself rather than a copy. A caller holding it keeps the
         * old object after preSetCountryList swaps in a new one, and changes it makes to the list
         * change the shared state.
         */
        fun getCountryList() = allCountryList
        /**
         * Copies nameRes from the list entry that equals countryInfo onto countryInfo. Which
         * fields must match is decided by CountryInfo's own equality; when no entry matches,
         * countryInfo is left unchanged.
         */
        fun correctCountryName(countryInfo: CountryInfo?) {
            for (info in allCountryList) {
                if (info == countryInfo) {
                    countryInfo!!.nameRes = info.nameRes

                    // Stops at the first match, so later equal entries are never consulted.
                    return
                }
            }
        }

        /**
         * Finds the entry whose dialling code equals telCode exactly. Several entries share a
         * code, so the first in the list's current order wins. In the order preSetCountryList
         * builds, "61" gives AU ahead of CX and CC, "7" gives KZ ahead of RU, and "39" gives VA
         * ahead of IT. The zh-CN pinyin sort can change that order.
         */
        fun getCountryInfo(telCode: String): CountryInfo {
            if (!StringUtil.isEmpty(telCode)) {
                val countryList = getCountryList()
                for (i in countryList.indices) {
                    // Spaces are removed only from the stored code, not from telCode, so an
                    // argument like "4 4" never matches. Each call scans the whole list.
                    val s = countryList[i].telCode.replace(" ", "")
                    if (s == telCode) {
                        // Codes 44 and 1 are pinned: only GB answers 44 and only US answers 1. IM,
                        // CA and PR are therefore skipped for those codes even when they come
                        // first.
                        if ("44" == telCode) {
                            if ("GB" == countryList[i].shortName) {
                                return countryList[i];
                            }
                        } else if ("1" == telCode) {
                            if ("US" == countryList[i].shortName) {
                                return countryList[i];
                            }
                        } else {
                            return countryList[i];
                        }
                    }
                }
            }
            // Empty input, no match, or a pinned code whose region is absent all end here. No
            // entry in the preset table has an empty short name, so this returns the US default
            // built below.
            return getCountryInfoByShortName("");
        }

        /**
         * Upper-cases both sides in Locale.US, so "gb" finds GB regardless of the device locale; a
         * Turkish default locale, for example, would otherwise change how "i" is upper-cased.
         */
        fun getCountryInfoByShortName(shortName: String): CountryInfo {
            if (StringUtil.isEmpty(shortName))
                shortName
            val countryList: List<CountryInfo> = getCountryList()
            val gson = Gson()
            for (i in countryList.indices) {
                if (countryList[i].shortName.uppercase(Locale.US) == shortName.uppercase(Locale.US)) {
                    // Serialises the matching entry and parses it back with Gson, which creates a
                    // new object. Callers can therefore modify the result without touching the
                    // shared list entry.
                    return gson.fromJson(
                        StringUtil.toJsonString(countryList[i]),
                        CountryInfo::class.java
                    )
                }
            }
            // No match, including an empty shortName, gives a new US object built from three
            // arguments rather than the list's own US entry.
            return CountryInfo(R.string.country_us, "1", "US");
        }

        /**
         * Returns at once; the list appears later, once the io-thread chain finishes. The
         * subscription handle is discarded, so the work cannot be cancelled from here. Calling it
         * again builds and publishes a fresh list.
         */
        fun preSetCountryList() {
            Observable.create<ArrayList<CountryInfo>> {
                val countryList = ArrayList<CountryInfo>()
                // Each entry takes a name string resource, a dialling code, an upper-case region
                // code and a fourth string. Codes 1, 7, 39, 44, 61 and 358 each occur more than
                // once, which is why getCountryInfo takes the first match or pins a region.
                countryList.add(CountryInfo(R.string.country_af, "93", "AF", "Afuhan"))
                countryList.add(CountryInfo(R.string.country_al, "355", "AL", "Aerbaniya"))
                countryList.add(CountryInfo(R.string.country_dz, "213", "DZ", "Aerjiliya"))
                countryList.add(CountryInfo(R.string.country_as, "1684", "AS", "Meishusamoqundao"))
                countryList.add(CountryInfo(R.string.country_ad, "376", "AD", "Andaoer"))
                countryList.add(CountryInfo(R.string.country_ao, "244", "AO", "Angela"))
                countryList.add(CountryInfo(R.string.country_ai, "1264", "AI", "Aguila"))
                countryList.add(CountryInfo(R.string.country_aq, "672", "AQ", "Nanjizhou"))
                countryList.add(CountryInfo(R.string.country_ag, "1268", "AG", "Antiguahebanbuda"))
                countryList.add(CountryInfo(R.string.country_ar, "54", "AR", "Agenting"))
                countryList.add(CountryInfo(R.string.country_am, "374", "AM", "Yameiniya"))
                countryList.add(CountryInfo(R.string.country_aw, "297", "AW", "Aluba"))
                countryList.add(CountryInfo(R.string.country_au, "61", "AU", "Aodaliya"))
                countryList.add(CountryInfo(R.string.country_at, "43", "AT", "Aodili"))
                countryList.add(CountryInfo(R.string.country_az, "994", "AZ", "AsaiBaijiang"))
                countryList.add(CountryInfo(R.string.country_ax, "358", "AX", "AolanQundao"))
                countryList.add(CountryInfo(R.string.country_bs, "1242", "BS", "Bahama"))
                countryList.add(CountryInfo(R.string.country_bh, "973", "BH", "Balin"))
                countryList.add(CountryInfo(R.string.country_bd, "880", "BD", "MengjiaLaGuo"))
                countryList.add(CountryInfo(R.string.country_bb, "1246", "BB", "Babados"))
                countryList.add(CountryInfo(R.string.country_by, "375", "BY", "Baieluosi"))
                countryList.add(CountryInfo(R.string.country_be, "32", "BE", "Bilishi"))
                countryList.add(CountryInfo(R.string.country_bz, "501", "BZ", "Bolizi"))
                countryList.add(CountryInfo(R.string.country_bj, "229", "BJ", "Beining"))
                countryList.add(CountryInfo(R.string.country_bm, "1441", "BM", "BaimudaQundao"))
                countryList.add(CountryInfo(R.string.country_bt, "975", "BT", "Budan"))
                countryList.add(CountryInfo(R.string.country_bo, "591", "BO", "Boliweiya"))
                countryList.add(CountryInfo(R.string.country_ba, "387", "BA", "BosiniyaheHeisegeWeina"))
                countryList.add(CountryInfo(R.string.country_bw, "267", "BW", "Boziwana"))
                countryList.add(CountryInfo(R.string.country_br, "55", "BR", "Baxi"))
                countryList.add(CountryInfo(R.string.country_vg, "1284", "VG", "YingshuWeijingQundao"))
                countryList.add(CountryInfo(R.string.country_bn, "673", "BN", "Wenlai"))
                countryList.add(CountryInfo(R.string.country_bg, "359", "BG", "Baojialiya"))
                countryList.add(CountryInfo(R.string.country_bf, "226", "BF", "Bujinafasuo"))
                countryList.add(CountryInfo(R.string.country_mm, "95", "MM", "MianDian"))
                countryList.add(CountryInfo(R.string.country_bi, "257", "BI", "Bulongdi"))
                countryList.add(CountryInfo(R.string.country_kh, "855", "KH", "Jianpuzhai"))
                countryList.add(CountryInfo(R.string.country_cm, "237", "CM", "Kamailong"))
                // CA shares "1" with PR and US; getCountryInfo never returns it for that code.
                countryList.add(CountryInfo(R.string.country_ca, "1", "CA", "Jianada"))
                countryList.add(CountryInfo(R.string.country_cv, "238", "CV", "Fodejiao"))
                countryList.add(CountryInfo(R.string.country_ky, "1345", "KY", "KaimanQundao"))
                countryList.add(CountryInfo(R.string.country_cf, "236", "CF", "ZhongfeiGongheguo"))
                countryList.add(CountryInfo(R.string.country_td, "235", "TD", "Zade"))
                countryList.add(CountryInfo(R.string.country_cl, "56", "CL", "Zhili"))
                countryList.add(CountryInfo(R.string.country_cn, "86", "CN", "Zhongguo"))
                countryList.add(CountryInfo(R.string.country_cx, "61", "CX", "ShengdanDao"))
                countryList.add(CountryInfo(R.string.country_cc, "61", "CC", "Kekesi(Jiling)Qundao"))
                countryList.add(CountryInfo(R.string.country_co, "57", "CO", "Gelunbiya"))
                countryList.add(CountryInfo(R.string.country_km, "269", "KM", "Kemoluo"))
                countryList.add(CountryInfo(R.string.country_ck, "682", "CK", "KukeQundao"))
                countryList.add(CountryInfo(R.string.country_cr, "506", "CR", "Gesidalijia"))
                countryList.add(CountryInfo(R.string.country_hr, "385", "HR", "Keluodiya"))
                countryList.add(CountryInfo(R.string.country_cu, "53", "CU", "Guba"))
                countryList.add(CountryInfo(R.string.country_cy, "357", "CY", "Saipulusi"))
                countryList.add(CountryInfo(R.string.country_cz, "420", "CZ", "JiekeGongheguo"))
                countryList.add(CountryInfo(R.string.country_dk, "45", "DK", "Danmai"))
                countryList.add(CountryInfo(R.string.country_dj, "253", "DJ", "JibuTi"))
                countryList.add(CountryInfo(R.string.country_dm, "1767", "DM", "Duominijia"))
                countryList.add(CountryInfo(R.string.country_do, "1809", "DO", "DuominijiaGongheguo"))
                countryList.add(CountryInfo(R.string.country_cd, "243", "CD", "GangguoMinzhuGongheguo"))
                countryList.add(CountryInfo(R.string.country_ec, "593", "EC", "Eguaduoer"))
                countryList.add(CountryInfo(R.string.country_eg, "20", "EG", "Aiji"))
                countryList.add(CountryInfo(R.string.country_sv, "503", "SV", "Saerwaduo"))
                countryList.add(CountryInfo(R.string.country_gq, "240", "GQ", "ChidaoJineiya"))
                countryList.add(CountryInfo(R.string.country_er, "291", "ER", "EliTeLiYa"))
                countryList.add(CountryInfo(R.string.country_ee, "372", "EE", "Aishaniya"))
                countryList.add(CountryInfo(R.string.country_et, "251", "ET", "Aisaierbiya"))
                countryList.add(CountryInfo(R.string.country_fk, "500", "FK", "FukelanQundao"))
                countryList.add(CountryInfo(R.string.country_fo, "298", "FO", "FaluoQundao"))
                countryList.add(CountryInfo(R.string.country_fj, "679", "FJ", "Feiji"))
                countryList.add(CountryInfo(R.string.country_fi, "358", "FI", "Fenlan"))
                countryList.add(CountryInfo(R.string.country_fr, "33", "FR", "Faguo"))
                countryList.add(CountryInfo(R.string.country_pf, "689", "PF", "FashuBolinixiya"))
                countryList.add(CountryInfo(R.string.country_ga, "241", "GA", "JiaPeng"))
                countryList.add(CountryInfo(R.string.country_gm, "220", "GM", "Ganbiya"))
                countryList.add(CountryInfo(R.string.country_ge, "995", "GE", "Gelujiya"))
                countryList.add(CountryInfo(R.string.country_de, "49", "DE", "Deguo"))
                countryList.add(CountryInfo(R.string.country_gh, "233", "GH", "Jiana"))
                countryList.add(CountryInfo(R.string.country_gi, "350", "GI", "Zhibuluotuo"))
                countryList.add(CountryInfo(R.string.country_gr, "30", "GR", "Xila"))
                countryList.add(CountryInfo(R.string.country_gl, "299", "GL", "Gelinglan"))
                countryList.add(CountryInfo(R.string.country_gd, "1473", "GD", "Gelinada"))
                countryList.add(CountryInfo(R.string.country_gu, "1671", "GU", "GuanDao"))
                countryList.add(CountryInfo(R.string.country_gt, "502", "GT", "Guadimala"))
                countryList.add(CountryInfo(R.string.country_gn, "224", "GN", "Jineiya"))
                countryList.add(CountryInfo(R.string.country_gw, "245", "GW", "JineiyaBishaoGongheguo"))
                countryList.add(CountryInfo(R.string.country_gy, "592", "GY", "Guiyana"))
                countryList.add(CountryInfo(R.string.country_ht, "509", "HT", "Haidi"))
                countryList.add(CountryInfo(R.string.country_va, "39", "VA", "FanDiGang"))
                countryList.add(CountryInfo(R.string.country_hn, "504", "HN", "Hongdulasi"))
                countryList.add(CountryInfo(R.string.country_hk, "852", "HK", "Xianggang"))
                countryList.add(CountryInfo(R.string.country_hu, "36", "HU", "Xiongyali"))
                countryList.add(CountryInfo(R.string.country_is, "354", "IS", "Bingdao"))
                countryList.add(CountryInfo(R.string.country_in, "91", "IN", "Yindu"))
                countryList.add(CountryInfo(R.string.country_id, "62", "ID", "Yindunixiya"))
                countryList.add(CountryInfo(R.string.country_ir, "98", "IR", "Yilang"))
                countryList.add(CountryInfo(R.string.country_iq, "964", "IQ", "Yilake"))
                countryList.add(CountryInfo(R.string.country_ie, "353", "IE", "Aierlan"))
                // IM shares "44" with GB and comes earlier, but getCountryInfo returns only GB for
                // 44.
                countryList.add(CountryInfo(R.string.country_im, "44", "IM", "MaenDao"))
                countryList.add(CountryInfo(R.string.country_il, "972", "IL", "Yiselie"))
                countryList.add(CountryInfo(R.string.country_it, "39", "IT", "Yidali"))
                countryList.add(CountryInfo(R.string.country_ci, "225", "CI", "XiangyaHaian"))
                countryList.add(CountryInfo(R.string.country_jm, "1876", "JM", "Yamaijia"))
                countryList.add(CountryInfo(R.string.country_jp, "81", "JP", "Riben"))
                countryList.add(CountryInfo(R.string.country_jo, "962", "JO", "YueDan"))
                // KZ and RU share "7". In this unsorted order KZ comes first, so getCountryInfo
                // returns KZ for "7".
                countryList.add(CountryInfo(R.string.country_kz, "7", "KZ", "HasaKesitan"))
                countryList.add(CountryInfo(R.string.country_ke, "254", "KE", "Kenniya"))
                countryList.add(CountryInfo(R.string.country_ki, "686", "KI", "Jilibasi"))
                countryList.add(CountryInfo(R.string.country_kw, "965", "KW", "KeweiTe"))
                countryList.add(CountryInfo(R.string.country_kg, "996", "KG", "jierjisisitan"))
                countryList.add(CountryInfo(R.string.country_la, "856", "LA", "laowo"))
                countryList.add(CountryInfo(R.string.country_lv, "371", "LV", "latuoweiya"))
                countryList.add(CountryInfo(R.string.country_lb, "961", "LB", "libanen"))
                countryList.add(CountryInfo(R.string.country_ls, "266", "LS", "laisuotuo"))
                countryList.add(CountryInfo(R.string.country_lr, "231", "LR", "Libiliya"))
                countryList.add(CountryInfo(R.string.country_ly, "218", "LY", "Libiya"))
                countryList.add(CountryInfo(R.string.country_li, "423", "LI", "Liezhidunshideng"))
                countryList.add(CountryInfo(R.string.country_lt, "370", "LT", "Litaowan"))
                countryList.add(CountryInfo(R.string.country_lu, "352", "LU", "lusenbao"))
                countryList.add(CountryInfo(R.string.country_mo, "853", "MO", "Aomen"))
                countryList.add(CountryInfo(R.string.country_mk, "389", "MK", "Maqidun"))
                countryList.add(CountryInfo(R.string.country_mg, "261", "MG", "Madajiasijia"))
                countryList.add(CountryInfo(R.string.country_mw, "265", "MW", "Malawei"))
                countryList.add(CountryInfo(R.string.country_my, "60", "MY", "Malaixiya"))
                countryList.add(CountryInfo(R.string.country_mv, "960", "MV", "Maerdaifu"))
                countryList.add(CountryInfo(R.string.country_ml, "223", "ML", "Mali"))
                countryList.add(CountryInfo(R.string.country_mt, "356", "MT", "Maerta"))
                countryList.add(CountryInfo(R.string.country_mh, "692", "MH", "MarshaoErQundao"))
                countryList.add(CountryInfo(R.string.country_mr, "222", "MR", "Maolitaniya"))
                countryList.add(CountryInfo(R.string.country_mu, "230", "MU", "Maoliqiusi"))
                countryList.add(CountryInfo(R.string.country_yt, "262", "YT", "MayueTeDao"))
                countryList.add(CountryInfo(R.string.country_mx, "52", "MX", "MoxiGe"))
                countryList.add(CountryInfo(R.string.country_fm, "691", "FM", "Mikeluonixiya"))
                countryList.add(CountryInfo(R.string.country_md, "373", "MD", "Moerduowa"))
                countryList.add(CountryInfo(R.string.country_mc, "377", "MC", "Monage"))
                countryList.add(CountryInfo(R.string.country_mn, "976", "MN", "Menggu"))
                countryList.add(CountryInfo(R.string.country_me, "382", "ME", "HeishanGongheguo"))
                countryList.add(CountryInfo(R.string.country_ms, "1664", "MS", "MengtesailaTeDao"))
                countryList.add(CountryInfo(R.string.country_ma, "212", "MA", "MoLuoGe"))
                countryList.add(CountryInfo(R.string.country_mz, "258", "MZ", "Mosangbike"))
                countryList.add(CountryInfo(R.string.country_na, "264", "NA", "Namibiya"))
                countryList.add(CountryInfo(R.string.country_nr, "674", "NR", "NaoLu"))
                countryList.add(CountryInfo(R.string.country_np, "977", "NP", "NiboEr"))
                countryList.add(CountryInfo(R.string.country_nl, "31", "NL", "Helan"))
                countryList.add(
                    CountryInfo(
                        R.string.country_an,
                        "599",
                        "AN",
                        "HeShuAnDeLieSiQunDao"
                    )
                )
                countryList.add(CountryInfo(R.string.country_nc, "687", "NC", "XinKeliduoniya"))
                countryList.add(CountryInfo(R.string.country_nz, "64", "NZ", "Xinxilan"))
                countryList.add(CountryInfo(R.string.country_ni, "505", "NI", "NiJiaLaGua"))
                countryList.add(CountryInfo(R.string.country_ne, "227", "NE", "NiRiEr"))
                countryList.add(CountryInfo(R.string.country_ng, "234", "NG", "NiRiLiYa"))
                countryList.add(CountryInfo(R.string.country_nu, "683", "NU", "NiuAiDao"))
                countryList.add(CountryInfo(R.string.country_mp, "1670", "MP", "BeiMaLiYaNaQunDao"))
                countryList.add(CountryInfo(R.string.country_kp, "850", "KP", "ChaoXian"))
                countryList.add(CountryInfo(R.string.country_no, "47", "NO", "Nuowei"))
                countryList.add(CountryInfo(R.string.country_om, "968", "OM", "AMan"))
                countryList.add(CountryInfo(R.string.country_pk, "92", "PK", "BaJiSiTan"))
                countryList.add(CountryInfo(R.string.country_pw, "680", "PW", "PaLaoQunDao"))
                countryList.add(CountryInfo(R.string.country_ps, "970", "PS", "BaLesiTan"))
                countryList.add(CountryInfo(R.string.country_pa, "507", "PA", "BaNaMa"))
                countryList.add(CountryInfo(R.string.country_pg, "675", "PG", "BaBuYaXinJiNeiYa"))
                countryList.add(CountryInfo(R.string.country_py, "595", "PY", "BaLaGui"))
                countryList.add(CountryInfo(R.string.country_pe, "51", "PE", "MiLu"))
                countryList.add(CountryInfo(R.string.country_ph, "63", "PH", "Feilvbin"))
                countryList.add(CountryInfo(R.string.country_pn, "870", "PN", "PiTeKaiEnQunDao"))
                countryList.add(CountryInfo(R.string.country_pl, "48", "PL", "BoLan"))
                countryList.add(CountryInfo(R.string.country_pt, "351", "PT", "Putaoya"))
                countryList.add(CountryInfo(R.string.country_pr, "1", "PR", "BoDuoLiGe"))
                countryList.add(CountryInfo(R.string.country_qa, "974", "QA", "KaTaEr"))
                countryList.add(CountryInfo(R.string.country_cg, "242", "CG", "GangguoGongheguo"))
                countryList.add(CountryInfo(R.string.country_ro, "40", "RO", "LuoMaNiYa"))
                countryList.add(CountryInfo(R.string.country_ru, "7", "RU", "ELuoSi"))
                countryList.add(CountryInfo(R.string.country_rw, "250", "RW", "LuWangDa"))
                countryList.add(CountryInfo(R.string.country_bl, "590", "BL", "ShengBaTaiLeMi"))
                countryList.add(CountryInfo(R.string.country_ws, "685", "WS", "SaMoYaQunDao"))
                countryList.add(CountryInfo(R.string.country_sm, "378", "SM", "ShengMaLiNuo"))
                countryList.add(
                    CountryInfo(
                        R.string.country_st,
                        "239",
                        "ST",
                        "ShengDuoMeiHePuLinXiBiMinZhuGongHeGuo"
                    )
                )
                countryList.add(CountryInfo(R.string.country_sa, "966", "SA", "ShaTeALaBo"))
                countryList.add(CountryInfo(R.string.country_sn, "221", "SN", "SaiNeiJiaEr"))
                countryList.add(CountryInfo(R.string.country_rs, "381", "RS", "SaiErWeiYa"))
                countryList.add(CountryInfo(R.string.country_sc, "248", "SC", "SaiSheEr"))
                countryList.add(CountryInfo(R.string.country_sl, "232", "SL", "SaiLaLiAng"))
                countryList.add(CountryInfo(R.string.country_sg, "65", "SG", "XinJiaPo"))
                countryList.add(CountryInfo(R.string.country_sk, "421", "SK", "SiLuoFaKe"))
                countryList.add(CountryInfo(R.string.country_si, "386", "SI", "SiLuoWenNiYa"))
                countryList.add(CountryInfo(R.string.country_sb, "677", "SB", "SuoLuoMenQunDao"))
                countryList.add(CountryInfo(R.string.country_so, "252", "SO", "SuoMaLi"))
                countryList.add(CountryInfo(R.string.country_za, "27", "ZA", "NanFei"))
                countryList.add(CountryInfo(R.string.country_kr, "82", "KR", "HanGuo"))
                countryList.add(CountryInfo(R.string.country_es, "34", "ES", "XiBanYa"))
                countryList.add(CountryInfo(R.string.country_lk, "94", "LK", "SiLiLanKa"))
                countryList.add(CountryInfo(R.string.country_sh, "290", "SH", "ShengHeLeNaDao"))
                countryList.add(
                    CountryInfo(
                        R.string.country_kn,
                        "1869",
                        "KN",
                        "ShengKeLiSiHeNiWeiSiDao"
                    )
                )
                countryList.add(CountryInfo(R.string.country_lc, "1758", "LC", "ShengLuXiYaDao"))
                countryList.add(CountryInfo(R.string.country_mf, "1599", "MF", "ShengMaDing"))
                countryList.add(CountryInfo(R.string.country_pm, "508", "PM", "ShengBiErHeMiKeLongDao"))
                countryList.add(
                    CountryInfo(
                        R.string.country_vc,
                        "1784",
                        "VC",
                        "ShengWenSenTeHeGeLinNaDingSi"
                    )
                )
                countryList.add(CountryInfo(R.string.country_sd, "249", "SD", "SuDan"))
                countryList.add(CountryInfo(R.string.country_sr, "597", "SR", "SuLiNanGongHeGuo"))
                countryList.add(CountryInfo(R.string.country_sz, "268", "SZ", "SiWeiShiLan"))
                countryList.add(CountryInfo(R.string.country_se, "46", "SE", "RuiDian"))
                countryList.add(CountryInfo(R.string.country_ch, "41", "CH", "RuiShi"))
                countryList.add(CountryInfo(R.string.country_sy, "963", "SY", "XuLiYa"))
                countryList.add(CountryInfo(R.string.country_tw, "886", "TW", "Taiwan"))
                countryList.add(CountryInfo(R.string.country_tj, "992", "TJ", "TaJiKesitan"))
                countryList.add(CountryInfo(R.string.country_tz, "255", "TZ", "TanSangNiYa"))
                countryList.add(CountryInfo(R.string.country_th, "66", "TH", "TaiGuo"))
                countryList.add(CountryInfo(R.string.country_tl, "670", "TL", "Dongdimen"))
                countryList.add(CountryInfo(R.string.country_tg, "228", "TG", "DuoGe"))
                countryList.add(CountryInfo(R.string.country_tk, "690", "TK", "TuoKeLaoQunDao"))
                countryList.add(CountryInfo(R.string.country_to, "676", "TO", "TangJiaWangGuo"))
                countryList.add(CountryInfo(R.string.country_tt, "1868", "TT", "TeLiNiDaHeDuoBaGe"))
                countryList.add(CountryInfo(R.string.country_tn, "216", "TN", "TuNiSi"))
                countryList.add(CountryInfo(R.string.country_tr, "90", "TR", "TuErQi"))
                countryList.add(CountryInfo(R.string.country_tm, "993", "TM", "TuKuMansitan"))
                countryList.add(CountryInfo(R.string.country_tc, "1649", "TC", "TeKeSiHeKaiKeSiQunDao"))
                countryList.add(CountryInfo(R.string.country_tv, "688", "TV", "TuWaLu"))
                countryList.add(
                    CountryInfo(
                        R.string.country_ae,
                        "971",
                        "AE",
                        "ALaBoLianHeQiuZhangGuo"
                    )
                )
                countryList.add(CountryInfo(R.string.country_ug, "256", "UG", "WuGanDa"))
                // GB is the only entry getCountryInfo returns for "44".
                countryList.add(CountryInfo(R.string.country_gb, "44", "GB", "YingGuo"))
                countryList.add(CountryInfo(R.string.country_ua, "380", "UA", "WuKeLan"))
                countryList.add(CountryInfo(R.string.country_uy, "598", "UY", "WuLaGui"))
                // This entry answers code "1". The US fallback from getCountryInfoByShortName is a
                // separately built object, not this one.
                countryList.add(CountryInfo(R.string.country_us, "1", "US", "MeiGuo"))
                countryList.add(CountryInfo(R.string.country_vi, "1340", "VI", "MeiShuWeiJingQunDao"))
                countryList.add(CountryInfo(R.string.country_uz, "998", "UZ", "WuZiBieKesitan"))
                countryList.add(CountryInfo(R.string.country_vu, "678", "VU", "WaNuATu"))
                countryList.add(CountryInfo(R.string.country_ve, "58", "VE", "WeiNeiRuiLa"))
                countryList.add(CountryInfo(R.string.country_vn, "84", "VN", "YueNan"))
                countryList.add(CountryInfo(R.string.country_wf, "681", "WF", "WaLiSiQunDaoHeFuTuNaQunDao"))
                countryList.add(CountryInfo(R.string.country_ye, "967", "YE", "YeMen"))
                countryList.add(CountryInfo(R.string.country_zm, "260", "ZM", "ZanBiYa"))
                countryList.add(CountryInfo(R.string.country_zw, "263", "ZW", "JinBaBuWei"))

                // Only onNext is called, never onComplete, so map runs exactly once per call on
                // the io thread.
                it.onNext(countryList)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map {
                    // Three cases. Chinese with environment zh-CN sorts by pinyin, and the
                    // comparator writes the sort keys. Chinese in any other environment keeps the
                    // built order and keys each entry by the first letter of its en-US name.
                    // Otherwise the order is also kept, and the key is the first letter of the
                    // name from the app's current resources.
                    if (PinYinUtil.isChinese()) {
                        // The trim predicate strips spaces and control characters at both ends, so
                        // a value like " zh-CN\n" still matches.
                        if (PinYinUtil.getLanguageEnv().trim { it <= ' ' } == "zh-CN") {
                            // Sorts the list in place; sort keys are written as a side effect of
                            // each comparison.
                            Collections.sort(it, CountryPinyinComparator())
                        } else {
                            // Take the index letters from the English names
                            val pm = GoApplication.mApp.packageManager
                            // Any exception thrown inside map, here or in the getString calls
                            // below, goes to the error callback, and allCountryList then keeps its
                            // previous list.
                            val res = pm.getResourcesForApplication(GoApplication.mApp.packageName)
                            val configuration = Configuration(res.configuration)
                            // A separate en-US copy of the resources is used in the loop so the
                            // names read there come out in English. The shared resources keep
                            // the user's locale.
                            configuration.setLocale(Locale("en", "US"))
                            val enRes = GoApplication.mApp.createConfigurationContext(configuration).resources
                            for (countryInfo in it) {
                                val nameRes = countryInfo.nameRes
                                // The key is the upper-cased first character: an English name
                                // "Canada" gives "C". An empty name string would throw on [0] and
                                // abort the whole list.
                                countryInfo.sortKey =
                                    "${enRes.getString(nameRes)[0].uppercaseChar()}"
                            }
                        }
                    } else {
                        for (countryInfo in it) {
                            val nameRes = countryInfo.nameRes
                            // Uses whatever string ResourceUtils.getString returns for nameRes.
                            // For example, "Deutschland" under a German locale gives "D".
                            countryInfo.sortKey =
                                "${ResourceUtils.getString(nameRes)[0].uppercaseChar()}"
                        }
                    }

                    // The reference is swapped only after every key is set; the old list object is
                    // not modified.
                    allCountryList = it

                    // RxJava 2 rejects null from map, so a plain Any() is returned; the success
                    // callback below ignores it.
                    Any()
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    // Errors from building or keying the list are only logged. There is no retry,
                    // and allCountryList is not updated.
                    Logger2.d(it)
                })
        }

        /**
         * Resolves code through getCountryInfo, so "86" stores "CN". An unknown or empty code
         * stores "US" from the fallback. The region code is then looked up again through
         * getCountryInfoByShortName, which hands the caller a copy rather than a shared list
         * entry.
         */
        fun saveCountryInfo(code: String): CountryInfo {
            val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            // Only the region code is persisted, not the dialling code, so a later read has to go
            // through getCountryInfoByShortName. The settings object is changed and written back
            // as a whole.
            userSettingsInfo.MY_SELECT_COUNTRY = getCountryInfo(code).shortName
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)

            return getCountryInfoByShortName(userSettingsInfo.MY_SELECT_COUNTRY)
        }

        /**
         * Returns a new list of the entries matching q, in the shared list's current order. An
         * entry matches when its dialling code starts with q, so q "1" picks "1", "1684", "1264"
         * and so on. It also matches when its name or region code contains q, ignoring case. An
         * empty q matches every entry, because any string starts with the empty string.
         */
        fun selectCountryList(q: String): ArrayList<CountryInfo> {
            val list = ArrayList<CountryInfo>()
            val countryList = getCountryList()
            for (countryInfo in countryList) {
                if (countryInfo.telCode.startsWith(q)
                    || countryInfo.name.lowercase(Locale.US)
                        .contains(q, true)
                    || countryInfo.shortName
                        .contains(q, true)
                ) {
                    list.add(countryInfo)
                } else {
                    // The pingyin text is searched only when the app language is not EN, so in
                    // English a romanised query can match only through code, name or region code.
                    if (StringUtil.getLanguage() == LanguageEnum.EN) continue
                    if (countryInfo.pingyin.contains(q, true)) {
                        list.add(countryInfo)
                    }

                }
            }
            // The matched entries are the same objects held in the shared list, not copies, so
            // changing them changes the list.
            return list
        }

        // Orders by pinyin and stores each entry's first letter as its sort key
        class CountryPinyinComparator : Comparator<CountryInfo> {
            /**
             * Compares the pinyin of both names with String.compareTo, which is case-sensitive and
             * orders by character code, so "B" sorts before "a". Each call recomputes both pinyin
             * strings and rewrites both sort keys, which means an entry gets its key only by
             * taking part in a comparison. Keys are upper-cased in the device's default locale,
             * unlike the Locale.US used elsewhere. An empty pinyin string would throw on [0].
             */
            override fun compare(o1: CountryInfo, o2: CountryInfo): Int {
                val pingYin1 = PinYinUtil.getPingYin(o1.name)
                o1.sortKey = "${pingYin1[0]}".uppercase(Locale.getDefault())
                val pingyinO2 = PinYinUtil.getPingYin(o2.name)
                o2.sortKey = "${pingyinO2[0]}".uppercase(Locale.getDefault())
                return pingYin1.compareTo(pingyinO2)
            }

        }

    }
}
