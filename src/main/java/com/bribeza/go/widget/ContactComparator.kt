/*
 * Orders contacts by an uppercase sort string: the pinyin for a name starting with a Chinese
 * character, the name itself for a leading letter, and "#" otherwise. Contacts keyed "#" sort
 * after all others, and among themselves by their first phone number. Each compare also writes
 * each contact's sortKey as the first character of that string, so sorting fills in sortKeys as a
 * side effect.
 */
package com.bribeza.go.widget

import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.utils.StringUtil

import java.util.Comparator
import java.util.Locale

class ContactComparator : Comparator<ContactItemVO> {
    override fun compare(o1: ContactItemVO, o2: ContactItemVO): Int {
        // A name that is empty or starts with a digit or symbol yields "#".
        val str1: String =
            if (!StringUtil.isEmpty(o1.name)) {
                if (PinYinUtil.charIsChinese(o1.name[0])) {
                    PinYinUtil.getPingYin(o1.name).toUpperCase(Locale.US)
                } else if (Character.isLetter(o1.name[0])) {
                    o1.name.toUpperCase(Locale.US)
                } else {
                    "#"
                }
            } else {
                "#"
            }
        val str2: String =
            if (!StringUtil.isEmpty(o2.name)) {
                if (PinYinUtil.charIsChinese(o2.name[0])) {
                    PinYinUtil.getPingYin(o2.name).toUpperCase(Locale.US)
                } else if (Character.isLetter(o2.name[0])) {
                    o2.name.toUpperCase(Locale.US)
                } else {
                    "#"
                }
            } else {
                "#"
            }
        o1.sortKey = str1.get(0).toString()
        o2.sortKey = str2.get(0).toString()
        // Non-"#" keys compare as strings, so "ALICE" precedes "BOB".
        return if (str1 != "#" && str2 != "#") {
            //都不是#开头，正常排序
            str1.compareTo(str2);
        } else if (str1 != "#" && str2 == "#") {
            -1
        } else if (str1 == "#" && str2 != "#") {
            1
        } else {
            //都是#开头，按号码排序
            o1.numberList[0].number.compareTo(o2.numberList[0].number)
        }
    }
}
