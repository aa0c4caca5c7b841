/*
 * Describes one country entry: a name resource id turned into localized text on demand, a dialing
 * code, a short code, a flag resource and an optional pingyin spelling. Entries count as the same
 * country when dialing code and short code match. getSortKey derives and caches a one-letter key
 * from pingyin or the localized name, and setSortKey can override it.
 */
package com.bribeza.go.bean;

import com.google.gson.Gson;
import com.bribeza.go.utils.ResourceUtils;
import com.bribeza.go.utils.StringUtil;

public class CountryInfo {
    public int nameRes = 0;
    public String telCode = "";
    public String shortName = "";
    public int nationalFlagRes = 0;
    private String sortKey = "";
    public String paddingStr = "";
    public String pingyin = "";


    public CountryInfo(int nameRes, String telCode, String shortName) {
        this.nameRes = nameRes;
        this.telCode = telCode;
        this.shortName = shortName;
    }

    public CountryInfo(int nameRes, String telCode, String shortName, String pingyin) {
        this.nameRes = nameRes;
        this.telCode = telCode;
        this.shortName = shortName;
        this.pingyin = pingyin;
    }

    public CountryInfo() {
    }

    /**
     * Produces an independent copy by writing the entry to JSON and parsing it back with Gson into
     * a new instance.
     */
    public static CountryInfo clone(CountryInfo data) {
        String json = StringUtil.Companion.toJsonString(data);
        return new Gson().fromJson(json, CountryInfo.class);
    }

    public String getName() {
        return ResourceUtils.Companion.getString(nameRes);
    }


    /**
     * Removes every space, so a stored "+1 242" reads as "+1242"; equals and hashCode still use
     * the raw field.
     */
    public String getTelCode() {
        return telCode.replace(" ", "");
    }


    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;

        if (obj != null && obj instanceof CountryInfo) {
            CountryInfo info = (CountryInfo) obj;
            // Name, flag and pingyin are ignored, so entries sharing code and short code compare
            // equal.
            isEquals = info.telCode.equals(this.telCode) && info.shortName.equals(this.shortName);
        }

        return isEquals;
    }

    @Override
    public int hashCode() {
        return 31 * telCode.hashCode() + shortName.hashCode();
    }

    @Override
    public String toString() {
        return "CountryInfo{" +
                "name= " + ResourceUtils.Companion.getString(nameRes) +
                ", telCode= " + telCode +
                "', shortName= " + shortName +
                "', sortKey= " + sortKey +
                "', nationalFlagRes= " + nationalFlagRes + '\'' +
                '}';
    }

    /**
     * An empty key is computed once and stored, so later calls reuse it until setSortKey replaces
     * it.
     */
    public String getSortKey() {
        if (StringUtil.Companion.isEmpty(sortKey)) {
            Character c = ResourceUtils.Companion.getString(nameRes).charAt(0);
            // Outside English the key is the uppercased first pingyin character when one is set;
            // otherwise it is the localized name's first character.
            if (StringUtil.Companion.getLanguage() != LanguageEnum.EN && !StringUtil.Companion.isEmpty(pingyin)) {
                sortKey = String.valueOf(pingyin.charAt(0)).toUpperCase();
            } else {
                sortKey = String.valueOf(c).toUpperCase();
            }
            return sortKey;
        }

        // A "**" key is stored as non-empty, so it is never recomputed, yet callers receive an
        // empty key.
        if ("**".equals(sortKey)) {
            return "";
        }
        return sortKey;
    }

    public void setSortKey(String key) {
        sortKey = key;
    }

    public String getNameWithPaddig() {
        // With no padding this is just the localized name; otherwise the padding is appended after
        // it.
        if (paddingStr.isEmpty()) {
            return ResourceUtils.Companion.getString(nameRes);
        }
        return ResourceUtils.Companion.getString(nameRes) + paddingStr;
    }
}
