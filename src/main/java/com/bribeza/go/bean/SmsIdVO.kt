/*
 * Holds one SMS record with its remaining and consumed counts, trial flag and highlight fields;
 * two records count as equal whenever their smsId matches, whatever the other fields hold.
 */
package com.bribeza.go.bean

data class SmsIdVO(
    var media: String="",
    var smsId: String="",   //短信id
    var time: String="",    //短信时间
    var remainTexts: Int=-1,//剩余短信条数
    var spendType: String="",   //短信花费类型
    var text: String="",    //短信内容文字
    var textConsume: Int=0, //消费的短信条数
    var freeTrial: Boolean=false,   //是否为免费试用状态
    //高亮富文本
    var highlightText: String="",
    var highlightTarget: String="",


) {
    // 相等只比较smsId
    override fun equals(other: Any?): Boolean {
        if (other != null && other is SmsIdVO) {
            return other.smsId == smsId
        }
        // A null or non-SmsIdVO argument falls to Any's reference check, which yields false.
        return super.equals(other)
    }

    /**
     * Hashing smsId alone matches equals, so records sharing an id collapse into one set or map
     * entry.
     */
    override fun hashCode(): Int {
        return smsId.hashCode()
    }
}
