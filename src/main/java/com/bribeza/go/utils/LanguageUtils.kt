/*
 * Builds, caches and searches the language list shown to the user. The full list is read once from
 * the raw resource and labelled in the current app language. A short list of default tags is then
 * resolved against it. getAllLanguageList(displayAuto) joins these lists into a fresh list for
 * display. Both caches live in the companion object and are filled lazily on first use.
 */
package com.bribeza.go.utils

import com.bribeza.go.R
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.bean.ZipVO

class LanguageUtils {
    companion object {
        private val languageList: MutableList<ZipVO> = mutableListOf()

        private val defaultLanguageList : MutableList<ZipVO> = mutableListOf()

        /**
         * Keeps the order of defaultLanguageTags. It matches on tag2 and keeps the first hit. A
         * tag with no match is skipped, so the result can hold fewer than four entries.
         */
        private fun setDefaultLanguageListData(){
            val defaultLanguageTags = arrayOf("en-US", "fr-FR", "zh", "yue-Hant-HK")
            defaultLanguageTags.forEach { tag ->
                for (zipVO in getAllLanguageList()) {
                    if (zipVO.tag2 == tag){
                        defaultLanguageList.add(zipVO)
                        break
                    }
                }
            }
        }

        /**
         * The label depends on StringUtil.getLanguage(): EN takes usName, CN takes zhName, and
         * every other value takes zhTWName. The label is fixed at first load.
         */
        private fun setLanguageListData(){
            val list = ResourceUtils.readLanguageExcel(R.raw.c)
            val language = StringUtil.getLanguage()
            list.forEach {
                languageList.add(
                    ZipVO(
                        when(language){
                            LanguageEnum.EN ->{ it.usName }
                            LanguageEnum.CN -> { it.zhName }
                            else -> { it.zhTWName }
                        }, it.code
                    )
                )
            }
        }

        fun getAllLanguageList() : MutableList<ZipVO>{
            if (languageList.isEmpty()) setLanguageListData()
            return languageList
        }

        /**
         * Builds a new list on each call, with the optional leading entry first, then the
         * defaults, then the full list. The defaults therefore appear twice.
         */
        fun getAllLanguageList(displayAuto : Boolean) : MutableList<ZipVO>{
            val languageList = mutableListOf<ZipVO>()
            if (displayAuto) languageList.add(ZipVO(ResourceUtils.getString(R.string.Y),""))
            if (defaultLanguageList.isEmpty()) setDefaultLanguageListData()
            languageList.addAll(defaultLanguageList)
            languageList.addAll(getAllLanguageList())
            return languageList
        }

        /**
         * Matching is a case-insensitive substring test on tag1 or tag2. An empty q matches every
         * cached entry.
         */
        fun search(q:String) : MutableList<ZipVO>{
            val list = mutableListOf<ZipVO>()
            languageList.forEach {
                if (it.tag1.uppercase().contains(q.uppercase()) || it.tag2.uppercase().contains(q.uppercase())) list.add(it)
            }
            return list
        }
    }
}
