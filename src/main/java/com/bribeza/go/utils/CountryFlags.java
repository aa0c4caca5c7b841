/*
 * Maps two-letter country codes to flag image resource ids. The static initializer fills a single
 * shared map once, and getFlagResource reads that map. For any code it does not hold,
 * getFlagResource falls back to the US flag. The map is public, so other code can also read or
 * change it directly.
 */
package com.bribeza.go.utils;

import com.bribeza.go.R;

import java.util.HashMap;

public class CountryFlags {

      /**
       * Public and mutable, so entries added or replaced elsewhere change what getFlagResource
       * returns for every caller. Keys are matched by exact, case-sensitive string equality, so
       * only the upper-case forms stored below are found.
       */
      static public HashMap<String, Integer> flagByCode = new HashMap<String, Integer>();

      static {
            // Runs once, when the class is initialized and before any access to the map or
            // getFlagResource completes, so lookups see the full table. Insertion order has no
            // effect on lookups, and putting the same key twice keeps only the later value.
            flagByCode.put("AF", R.mipmap.flag_af);
            flagByCode.put("AL", R.mipmap.flag_al);
            flagByCode.put("DZ", R.mipmap.flag_dz);
            flagByCode.put("AS", R.mipmap.flag_as);
            flagByCode.put("AD", R.mipmap.flag_ad);
            flagByCode.put("AO", R.mipmap.flag_ao);
            flagByCode.put("AI", R.mipmap.flag_ai);
            flagByCode.put("AQ", R.mipmap.flag_aq);
            flagByCode.put("AG", R.mipmap.flag_ag);
            flagByCode.put("AR", R.mipmap.flag_ar);
            flagByCode.put("AM", R.mipmap.flag_am);
            flagByCode.put("AW", R.mipmap.flag_aw);
            flagByCode.put("AU", R.mipmap.flag_au);
            flagByCode.put("AT", R.mipmap.flag_at);
            flagByCode.put("AX", R.mipmap.flag_ax);
            flagByCode.put("AZ", R.mipmap.flag_az);
            flagByCode.put("BS", R.mipmap.flag_bs);
            flagByCode.put("BH", R.mipmap.flag_bh);
            flagByCode.put("BD", R.mipmap.flag_bd);
            flagByCode.put("BB", R.mipmap.flag_bb);
            flagByCode.put("BY", R.mipmap.flag_by);
            flagByCode.put("BE", R.mipmap.flag_be);
            flagByCode.put("BZ", R.mipmap.flag_bz);
            flagByCode.put("BJ", R.mipmap.flag_bj);
            flagByCode.put("BM", R.mipmap.flag_bm);
            flagByCode.put("BT", R.mipmap.flag_bt);
            flagByCode.put("BO", R.mipmap.flag_bo);
            flagByCode.put("BA", R.mipmap.flag_ba);
            flagByCode.put("BW", R.mipmap.flag_bw);
            flagByCode.put("BR", R.mipmap.flag_br);
            flagByCode.put("VG", R.mipmap.flag_vg);
            flagByCode.put("BN", R.mipmap.flag_bn);
            flagByCode.put("BG", R.mipmap.flag_bg);
            flagByCode.put("BF", R.mipmap.flag_bf);
            flagByCode.put("MM", R.mipmap.flag_mm);
            flagByCode.put("BI", R.mipmap.flag_bi);
            flagByCode.put("KH", R.mipmap.flag_kh);
            flagByCode.put("CM", R.mipmap.flag_cm);
            flagByCode.put("CA", R.mipmap.flag_ca);
            flagByCode.put("CV", R.mipmap.flag_cv);
            flagByCode.put("KY", R.mipmap.flag_ky);
            flagByCode.put("CF", R.mipmap.flag_cf);
            flagByCode.put("TD", R.mipmap.flag_td);
            flagByCode.put("CL", R.mipmap.flag_cl);
            flagByCode.put("CN", R.mipmap.flag_cn);
            flagByCode.put("CX", R.mipmap.flag_cx);
            flagByCode.put("CC", R.mipmap.flag_cc);
            flagByCode.put("CO", R.mipmap.flag_co);
            flagByCode.put("KM", R.mipmap.flag_km);
            flagByCode.put("CK", R.mipmap.flag_ck);
            flagByCode.put("CR", R.mipmap.flag_cr);
            flagByCode.put("HR", R.mipmap.flag_hr);
            flagByCode.put("CU", R.mipmap.flag_cu);
            flagByCode.put("CY", R.mipmap.flag_cy);
            flagByCode.put("CZ", R.mipmap.flag_cz);
            flagByCode.put("DK", R.mipmap.flag_dk);
            flagByCode.put("DJ", R.mipmap.flag_dj);
            flagByCode.put("DM", R.mipmap.flag_dm);
            flagByCode.put("DO", R.mipmap.flag_do);
            flagByCode.put("CD", R.mipmap.flag_cd);
            flagByCode.put("EC", R.mipmap.flag_ec);
            flagByCode.put("EG", R.mipmap.flag_eg);
            flagByCode.put("SV", R.mipmap.flag_sv);
            flagByCode.put("GQ", R.mipmap.flag_gq);
            flagByCode.put("ER", R.mipmap.flag_er);
            flagByCode.put("EE", R.mipmap.flag_ee);
            flagByCode.put("ET", R.mipmap.flag_et);
            flagByCode.put("FK", R.mipmap.flag_fk);
            flagByCode.put("FO", R.mipmap.flag_fo);
            flagByCode.put("FJ", R.mipmap.flag_fj);
            flagByCode.put("FI", R.mipmap.flag_fi);
            flagByCode.put("FR", R.mipmap.flag_fr);
            flagByCode.put("PF", R.mipmap.flag_pf);
            flagByCode.put("GA", R.mipmap.flag_ga);
            flagByCode.put("GM", R.mipmap.flag_gm);
            flagByCode.put("GE", R.mipmap.flag_ge);
            flagByCode.put("DE", R.mipmap.flag_de);
            flagByCode.put("GH", R.mipmap.flag_gh);
            flagByCode.put("GI", R.mipmap.flag_gi);
            flagByCode.put("GR", R.mipmap.flag_gr);
            flagByCode.put("GL", R.mipmap.flag_gl);
            flagByCode.put("GD", R.mipmap.flag_gd);
            flagByCode.put("GU", R.mipmap.flag_gu);
            flagByCode.put("GT", R.mipmap.flag_gt);
            flagByCode.put("GN", R.mipmap.flag_gn);
            flagByCode.put("GW", R.mipmap.flag_gw);
            flagByCode.put("GY", R.mipmap.flag_gy);
            flagByCode.put("HT", R.mipmap.flag_ht);
            flagByCode.put("VA", R.mipmap.flag_va);
            flagByCode.put("HN", R.mipmap.flag_hn);
            flagByCode.put("HK", R.mipmap.flag_hk);
            flagByCode.put("HU", R.mipmap.flag_hu);
            flagByCode.put("IS", R.mipmap.flag_is);
            flagByCode.put("IN", R.mipmap.flag_in);
            flagByCode.put("ID", R.mipmap.flag_id);
            flagByCode.put("IR", R.mipmap.flag_ir);
            flagByCode.put("IQ", R.mipmap.flag_iq);
            flagByCode.put("IE", R.mipmap.flag_ie);
            flagByCode.put("IM", R.mipmap.flag_im);
            flagByCode.put("IL", R.mipmap.flag_il);
            flagByCode.put("IT", R.mipmap.flag_it);
            flagByCode.put("CI", R.mipmap.flag_ci);
            flagByCode.put("JM", R.mipmap.flag_jm);
            flagByCode.put("JP", R.mipmap.flag_jp);
            flagByCode.put("JO", R.mipmap.flag_jo);
            flagByCode.put("KZ", R.mipmap.flag_kz);
            flagByCode.put("KE", R.mipmap.flag_ke);
            flagByCode.put("KI", R.mipmap.flag_ki);
            flagByCode.put("KW", R.mipmap.flag_kw);
            flagByCode.put("KS", R.mipmap.flag_ks);
            flagByCode.put("KG", R.mipmap.flag_kg);
            flagByCode.put("LA", R.mipmap.flag_la);
            flagByCode.put("LV", R.mipmap.flag_lv);
            flagByCode.put("LB", R.mipmap.flag_lb);
            flagByCode.put("LS", R.mipmap.flag_ls);
            flagByCode.put("LR", R.mipmap.flag_lr);
            flagByCode.put("LY", R.mipmap.flag_ly);
            flagByCode.put("LI", R.mipmap.flag_li);
            flagByCode.put("LT", R.mipmap.flag_lt);
            flagByCode.put("LU", R.mipmap.flag_lu);
            flagByCode.put("MO", R.mipmap.flag_mo);
            flagByCode.put("MK", R.mipmap.flag_mk);
            flagByCode.put("MG", R.mipmap.flag_mg);
            flagByCode.put("MW", R.mipmap.flag_mw);
            flagByCode.put("MY", R.mipmap.flag_my);
            flagByCode.put("MV", R.mipmap.flag_mv);
            flagByCode.put("ML", R.mipmap.flag_ml);
            flagByCode.put("MT", R.mipmap.flag_mt);
            flagByCode.put("MH", R.mipmap.flag_mh);
            flagByCode.put("MR", R.mipmap.flag_mr);
            flagByCode.put("MU", R.mipmap.flag_mu);
            flagByCode.put("YT", R.mipmap.flag_yt);
            flagByCode.put("MX", R.mipmap.flag_mx);
            flagByCode.put("FM", R.mipmap.flag_fm);
            flagByCode.put("MD", R.mipmap.flag_md);
            flagByCode.put("MC", R.mipmap.flag_mc);
            flagByCode.put("MN", R.mipmap.flag_mn);
            flagByCode.put("ME", R.mipmap.flag_me);
            flagByCode.put("MS", R.mipmap.flag_ms);
            flagByCode.put("MA", R.mipmap.flag_ma);
            flagByCode.put("MZ", R.mipmap.flag_mz);
            flagByCode.put("NA", R.mipmap.flag_na);
            flagByCode.put("NR", R.mipmap.flag_nr);
            flagByCode.put("NP", R.mipmap.flag_np);
            flagByCode.put("NL", R.mipmap.flag_nl);
            flagByCode.put("AN", R.mipmap.flag_an);
            flagByCode.put("NC", R.mipmap.flag_nc);
            flagByCode.put("NZ", R.mipmap.flag_nz);
            flagByCode.put("NI", R.mipmap.flag_ni);
            flagByCode.put("NE", R.mipmap.flag_ne);
            flagByCode.put("NG", R.mipmap.flag_ng);
            flagByCode.put("NU", R.mipmap.flag_nu);
            flagByCode.put("MP", R.mipmap.flag_mp);
            flagByCode.put("KP", R.mipmap.flag_kp);
            flagByCode.put("NO", R.mipmap.flag_no);
            flagByCode.put("OM", R.mipmap.flag_om);
            flagByCode.put("PK", R.mipmap.flag_pk);
            flagByCode.put("PW", R.mipmap.flag_pw);
            flagByCode.put("PS", R.mipmap.flag_ps);
            flagByCode.put("PA", R.mipmap.flag_pa);
            flagByCode.put("PG", R.mipmap.flag_pg);
            flagByCode.put("PY", R.mipmap.flag_py);
            flagByCode.put("PE", R.mipmap.flag_pe);
            flagByCode.put("PH", R.mipmap.flag_ph);
            flagByCode.put("PN", R.mipmap.flag_pn);
            flagByCode.put("PL", R.mipmap.flag_pl);
            flagByCode.put("PT", R.mipmap.flag_pt);
            flagByCode.put("PR", R.mipmap.flag_pr);
            flagByCode.put("QA", R.mipmap.flag_qa);
            flagByCode.put("CG", R.mipmap.flag_cg);
            flagByCode.put("RO", R.mipmap.flag_ro);
            flagByCode.put("RU", R.mipmap.flag_ru);
            flagByCode.put("RW", R.mipmap.flag_rw);
            flagByCode.put("BL", R.mipmap.flag_bl);
            flagByCode.put("WS", R.mipmap.flag_ws);
            flagByCode.put("SM", R.mipmap.flag_sm);
            flagByCode.put("ST", R.mipmap.flag_st);
            flagByCode.put("SA", R.mipmap.flag_sa);
            flagByCode.put("SN", R.mipmap.flag_sn);
            flagByCode.put("RS", R.mipmap.flag_rs);
            flagByCode.put("SC", R.mipmap.flag_sc);
            flagByCode.put("SL", R.mipmap.flag_sl);
            flagByCode.put("SG", R.mipmap.flag_sg);
            flagByCode.put("SK", R.mipmap.flag_sk);
            flagByCode.put("SI", R.mipmap.flag_si);
            flagByCode.put("SB", R.mipmap.flag_sb);
            flagByCode.put("SO", R.mipmap.flag_so);
            flagByCode.put("ZA", R.mipmap.flag_za);
            flagByCode.put("KR", R.mipmap.flag_kr);
            flagByCode.put("ES", R.mipmap.flag_er);
            flagByCode.put("LK", R.mipmap.flag_lk);
            flagByCode.put("SH", R.mipmap.flag_sh);
            flagByCode.put("KN", R.mipmap.flag_kn);
            flagByCode.put("LC", R.mipmap.flag_lc);
            flagByCode.put("MF", R.mipmap.flag_mf);
            flagByCode.put("PM", R.mipmap.flag_pm);
            flagByCode.put("VC", R.mipmap.flag_vc);
            flagByCode.put("SD", R.mipmap.flag_sd);
            flagByCode.put("SR", R.mipmap.flag_sr);
            flagByCode.put("SZ", R.mipmap.flag_sz);
            flagByCode.put("SE", R.mipmap.flag_se);
            flagByCode.put("CH", R.mipmap.flag_ch);
            flagByCode.put("SY", R.mipmap.flag_sy);
            flagByCode.put("TW", R.mipmap.flag_tw);
            flagByCode.put("TJ", R.mipmap.flag_tj);
            flagByCode.put("TZ", R.mipmap.flag_tz);
            flagByCode.put("TH", R.mipmap.flag_th);
            flagByCode.put("TL", R.mipmap.flag_tl);
            flagByCode.put("TG", R.mipmap.flag_tg);
            flagByCode.put("TK", R.mipmap.flag_tk);
            flagByCode.put("TO", R.mipmap.flag_to);
            flagByCode.put("TT", R.mipmap.flag_tt);
            flagByCode.put("TN", R.mipmap.flag_tn);
            flagByCode.put("TR", R.mipmap.flag_tr);
            flagByCode.put("TM", R.mipmap.flag_tm);
            flagByCode.put("TC", R.mipmap.flag_tc);
            flagByCode.put("TV", R.mipmap.flag_tv);
            flagByCode.put("AE", R.mipmap.flag_ae);
            flagByCode.put("UG", R.mipmap.flag_ug);
            flagByCode.put("GB", R.mipmap.flag_gb);
            flagByCode.put("UA", R.mipmap.flag_ua);
            flagByCode.put("UY", R.mipmap.flag_uy);
            // This key resolves to the same resource that getFlagResource returns for unknown
            // codes, so a US lookup gives that flag whether or not this entry exists.
            flagByCode.put("US", R.mipmap.flag_us);
            flagByCode.put("VI", R.mipmap.flag_vi);
            flagByCode.put("UZ", R.mipmap.flag_uz);
            flagByCode.put("VU", R.mipmap.flag_vu);
            flagByCode.put("VE", R.mipmap.flag_ve);
            flagByCode.put("VN", R.mipmap.flag_vn);
            flagByCode.put("WF", R.mipmap.flag_wf);
            flagByCode.put("YE", R.mipmap.flag_ye);
            flagByCode.put("ZM", R.mipmap.flag_zm);
            flagByCode.put("ZW", R.mipmap.flag_zw);
      }

      /**
       * Looks up a country code and returns its flag resource id. For example, "DE" gives flag_de,
       * while "de", an absent code or null finds no key and gives flag_us.
       */
      static public int getFlagResource(String countryCode) {
            // The containsKey check guards the unboxing below: get on a missing key returns null,
            // and unboxing null to int would throw a NullPointerException.
            if (flagByCode.containsKey(countryCode)) {
                  // The Integer from the map is auto-unboxed to int. The initializer stores only
                  // boxed resource ids, so a null reaches here only if other code has put one into
                  // the public map.
                  return flagByCode.get(countryCode);
            }
            // The fallback covers null, lower-case forms and any other code absent from the table,
            // so the caller gets a resource id instead of an exception.
            return R.mipmap.flag_us;
      }

}
