/*
 * Keeps app state as JSON records under fixed keys in a JsonFileCache: seen message ids, black
 * list, eSIM link, pay-code SMS entries, purchases, selected countries and apps, handshake config,
 * monthly-limit notices, per-user data-package notices, data-pay notices and chat rooms. Loads
 * check exists first and fall back to an empty list or a new default object, which is not written
 * back. List saves read the whole list, change it in memory and write it all back. The methods
 * wrapped in synchronized(mLock) exclude each other; the rest run unlocked. Several saves remove
 * an equal record and re-append it, so the newest ends last.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.ChatRoomInfo
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.NoticeBuyEsimDataInfo
import com.bribeza.go.bean.NoticeDataPayInfo
import com.bribeza.go.bean.PayCodeSmsIdVO
import com.bribeza.go.bean.PurchaseVO
import com.bribeza.go.bean.esim.EsimLinkVO
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.StringUtil

import app.db.JsonFileCache

import logging.Logger2

class JsonCacheDaoManager (
    jsonCacheDao: JsonFileCache
) {
    /**
     * Some keys are named here and others appear as literals further down; renaming any of them
     * leaves data stored under the old key unread.
     */
    private val KEY_HandShakingConfig = "HandShakingConfig_KEY"
    private val KEY_SelectedCountryList = "SelectedCountryList_KEY"
    private val KEY_MyPayCodeSmsList = "MyPayCodeSmsList_KEY"
    private val KEY_MessageIdList = "MessageIdList_KEY"
    private val KEY_Purchase_List = "Purchase_List_KEY"
    private val KEY_ChatRoom_List = "ChatRoom_List_KEY"
    private val KEY_SelectedAppList = "SelectedAppList_KEY"

    /**
     * Per-instance monitor, so two managers over the same cache do not exclude each other; nested
     * use is fine because JVM monitors are reentrant.
     */
    private val mLock = Any()

    private val mJsonCacheDao: JsonFileCache = jsonCacheDao

    /**
     * 记录MessageId，已记录过则返回false
     */
    fun saveLastMessageId(id: String): Boolean {
        // Returns false only when id is already in the list; otherwise id goes to the head and
        // true is returned, including the first call that creates the list.
        synchronized(mLock) {
            if (mJsonCacheDao.exists(KEY_MessageIdList)) {
                val list = mJsonCacheDao.readJsonList(KEY_MessageIdList, String::class.java)
                if (list.contains(id)) {
                    return false //已经记录过了
                }
                list.add(0, id) //加入到最前面

                // Once the list reaches 200 after the insert, only indices 0..29 (the 30 newest)
                // are kept, so it grows from 30 back toward 200; an id trimmed away counts as new
                // again.
                if (list.size >= 200) {
                    list.subList(30, list.size).clear() //防止无限增长，修剪一下
                }
                // At most 199 ids are logged per call, since a list of 200 or more has just been
                // cut to 30.
                for (s in list) {
                    Logger2.verbose(s)
                }
                mJsonCacheDao.writeJson(KEY_MessageIdList, list)
            } else {
                val list: MutableList<String> = ArrayList()
                list.add(id)
                mJsonCacheDao.writeJson(KEY_MessageIdList, list)
            }
        }
        return true
    }

    /** 黑名单相关  */
    fun loadBlackList(): BlackListVO {
        var info: BlackListVO
        synchronized(mLock) {
            // A missing key yields a fresh BlackListVO that stays unsaved until saveBlackList is
            // called.
            info = if (mJsonCacheDao.exists("Go_BlackList_List_KEY")) {
                mJsonCacheDao.readJson("Go_BlackList_List_KEY", BlackListVO::class.java)
            } else BlackListVO()
        }
        return info
    }

    fun saveBlackList(info: BlackListVO) {
        synchronized(mLock) {
            mJsonCacheDao.writeJson("Go_BlackList_List_KEY", info)
        }
    }

    fun loadEsimLink(): EsimLinkVO {
        var info: EsimLinkVO
        synchronized(mLock) {
            // Same fallback as the black list: a fresh EsimLinkVO that is not stored.
            info = if (mJsonCacheDao.exists("eSim-link_KEY")) {
                mJsonCacheDao.readJson("eSim-link_KEY", EsimLinkVO::class.java)
            } else EsimLinkVO()
        }
        return info
    }

    fun saveEsimLink(link: EsimLinkVO) {
        synchronized(mLock) {
            mJsonCacheDao.writeJson("eSim-link_KEY", link)
            Logger2.debug("saveEsimLink success")
        }
    }

    /** MyPayCodeSms List相关  */
    fun loadMyPayCodeSmsList(): MutableList<PayCodeSmsIdVO> {
        // Reads without mLock; storeMyPayCodeSms calls it inside the lock, so there the read and
        // the rewrite happen under one hold.
        return if (mJsonCacheDao.exists(KEY_MyPayCodeSmsList)) mJsonCacheDao.readJsonList(
            KEY_MyPayCodeSmsList,
            PayCodeSmsIdVO::class.java
        ) else ArrayList()
    }

    fun storeMyPayCodeSms(vo: PayCodeSmsIdVO) {
        synchronized(mLock) {
            val list: MutableList<PayCodeSmsIdVO> = loadMyPayCodeSmsList()
            // An entry equal by equals is moved to the end, keeping the list free of duplicates
            // and ordered from oldest to most recently stored.
            if (!list.contains(vo)) { // 不重复
                list.add(vo)
            } else {
                list.remove(vo) //去掉，重新放进去，这样最新的在最后
                list.add(vo)
            }
            mJsonCacheDao.writeJson(KEY_MyPayCodeSmsList, list)
        }
    }

    fun expireMyPayCodeSmsList() {
        // Runs without mLock; the next loadMyPayCodeSmsList returns a new empty list.
        mJsonCacheDao.remove(KEY_MyPayCodeSmsList)
        Logger2.debug("expireMyAddressPhoneList success")
    }
    fun loadPurchaseList(): List<PurchaseVO> {
        return if (mJsonCacheDao.exists(KEY_Purchase_List)) mJsonCacheDao.readJsonList(
            KEY_Purchase_List,
            PurchaseVO::class.java
        ) else ArrayList()
    }

    fun storePurchaseList(list: List<PurchaseVO>) {
        // Replaces the stored list wholesale, unlocked; nothing is merged.
        mJsonCacheDao.writeJson(KEY_Purchase_List, list)
        Logger2.debug("storeMyAddressPhoneList success")
    }


    /** Country List相关 */
    fun loadSelectedCountryList(): List<CountryInfo> {
        if (mJsonCacheDao.exists(KEY_SelectedCountryList)) {
            val list: List<CountryInfo> =
                mJsonCacheDao.readJsonList(KEY_SelectedCountryList, CountryInfo::class.java)
            // Each entry goes through CountryUtil.correctCountryName before return; the stored
            // file is not rewritten here.
            for (info in list) { //矫正一遍国家名
                CountryUtil.correctCountryName(info)
            }
            return list
        }
        return ArrayList()
    }

    fun storeSelectedCountryList(countrys: List<CountryInfo>) {
        mJsonCacheDao.writeJson(KEY_SelectedCountryList, countrys)
    }

    /** App List相关  */
    fun loadSelectedAppList(): List<AppItemVO> {
        return if (mJsonCacheDao.exists(KEY_SelectedAppList)) mJsonCacheDao.readJsonList(
            KEY_SelectedAppList,
            AppItemVO::class.java
        ) else ArrayList()
    }

    fun storeSelectedAppList(apps: List<AppItemVO>) {
        // Replaces the whole stored app list, unlocked.
        mJsonCacheDao.writeJson(KEY_SelectedAppList, apps)
    }


    fun loadHandShakingConfig(): HandShakingVO {
        var handShakingVO: HandShakingVO? = null
        // No exists check: a null result or a thrown exception (logged) both fall back to a
        // default HandShakingVO, so the !! below always finds a value.
        try {
            handShakingVO = mJsonCacheDao.readJson(KEY_HandShakingConfig, HandShakingVO::class.java)
            if (handShakingVO == null) { //设置一个默认值，防止空指针异常
                handShakingVO = HandShakingVO()
            }
        } catch (e: Exception) {
            Logger2.printException(e)
            handShakingVO = HandShakingVO()
        }

        return handShakingVO!!
    }

    fun storeHandShakingConfig(handShakingVO: HandShakingVO) {
        mJsonCacheDao.writeJson(KEY_HandShakingConfig, handShakingVO)
    }

    fun loadReachedMonthlyLimitList(): MutableList<String> {
        var list: MutableList<String>
        synchronized(mLock) {
            list =
                if (mJsonCacheDao.exists("notice_reached_monthly_limit_list")) mJsonCacheDao.readJsonList(
                    "notice_reached_monthly_limit_list",
                    String::class.java
                ) else ArrayList()
        }
        return list
    }

    fun storeReachedMonthlyLimitList(key: String) {
        synchronized(mLock) {
            // The nested load takes mLock again, which the reentrant monitor allows.
            val list: MutableList<String> = loadReachedMonthlyLimitList()
            // No duplicate check, so storing the same key twice keeps two copies.
            list.add(key)
            mJsonCacheDao.writeJson("notice_reached_monthly_limit_list", list)
        }
    }

    // 当前用户的流量数据包信息，没有则新建并保存
    val noticeBuyDataInfo: NoticeBuyEsimDataInfo get() {
        // Each read of this property rereads the whole list, returns the first entry whose userId
        // equals the session user's, and otherwise creates one stamped with
        // StringUtil.getUctTime() and saves it.
        var buyInfo: NoticeBuyEsimDataInfo? = null
        synchronized(mLock) {
            var list: MutableList<NoticeBuyEsimDataInfo>? = java.util.ArrayList()
            if (mJsonCacheDao.exists("notice_buy_data_info_list")) {
                list = mJsonCacheDao.readJsonList(
                    "notice_buy_data_info_list",
                    NoticeBuyEsimDataInfo::class.java
                )
            }
            // A null userId can still match a stored entry in the loop, but creating a new record
            // asserts it with !!.
            val userId: String? = GoApplication.mApp.userSessionManager.queryUser().getUserId()

            for (dataInfo in list!!) {
                if (dataInfo.userId == userId) {
                    buyInfo = dataInfo
                    break
                }
            }

            if (buyInfo == null) {
                buyInfo = NoticeBuyEsimDataInfo(
                    userId!!,
                    logInTime = StringUtil.getUctTime()
                )
                // Saved at once so the next read finds this record instead of creating another
                // with a later logInTime.
                saveNoticeBuyDataInfo(buyInfo!!)
                Logger2.debug("get buyDataInfo: $buyInfo")
            }
        }
        return buyInfo!!
    }

    fun saveNoticeBuyDataInfo(info: NoticeBuyEsimDataInfo) {
        synchronized(mLock) {
            Logger2.debug("save buyDataInfo: $info")
            var list: MutableList<NoticeBuyEsimDataInfo>? = java.util.ArrayList()
            if (mJsonCacheDao.exists("notice_buy_data_info_list")) { // 有记录
                list = mJsonCacheDao.readJsonList(
                    "notice_buy_data_info_list",
                    NoticeBuyEsimDataInfo::class.java
                )
            }
            // An equal record is removed and appended, so the last save of a record ends last in
            // the list.
            if (list!!.contains(info)) {
                list.remove(info)
            }
            list.add(info)

            mJsonCacheDao.writeJson("notice_buy_data_info_list", list)
        }
    }

    /**
     * Runs entirely under mLock; the early return inside the loop also leaves the lock.
     */
    fun getNoticeDataPayInfo(id: String): NoticeDataPayInfo {
        synchronized(mLock) {
            var list: MutableList<NoticeDataPayInfo>? = java.util.ArrayList()
            if (mJsonCacheDao.exists("notice_data_pay_info_list")) { // 有记录
                list = mJsonCacheDao.readJsonList(
                    "notice_data_pay_info_list",
                    NoticeDataPayInfo::class.java
                )
            }
            for (info in list!!) {
                if (info.id == id) {
                    return info
                }
            }

            // Not saved: the caller must pass it to saveNoticeDataPayInfo to keep it.
            return NoticeDataPayInfo(id)
        }
    }

    fun saveNoticeDataPayInfo(info: NoticeDataPayInfo) {
        synchronized(mLock) {
            var list: MutableList<NoticeDataPayInfo>? = java.util.ArrayList()
            if (mJsonCacheDao.exists("notice_data_pay_info_list")) { // 有记录
                list = mJsonCacheDao.readJsonList(
                    "notice_data_pay_info_list",
                    NoticeDataPayInfo::class.java
                )
            }
            if (list!!.contains(info)) {
                list.remove(info)
            }
            list.add(info)

            mJsonCacheDao.writeJson("notice_data_pay_info_list", list)
        }
    }

    fun saveChatRoomInfo(info: ChatRoomInfo) {
        synchronized(mLock) {
            var list: MutableList<ChatRoomInfo>
            if (mJsonCacheDao.exists(KEY_ChatRoom_List)) {
                list = mJsonCacheDao.readJsonList(KEY_ChatRoom_List, ChatRoomInfo::class.java)
            } else {
                list = ArrayList<ChatRoomInfo>()
            }
            // Both branches append, so an equal room is moved to the end rather than added twice.
            if (list.contains(info)) {
                list.remove(info)
                list.add(info)
            } else {
                list.add(info)
            }

            mJsonCacheDao.writeJson(KEY_ChatRoom_List, list)
        }
    }

    /**
     * Reads without mLock, unlike saveChatRoomInfo.
     */
    fun loadChatRoomInfo(id: String): ChatRoomInfo {
        var list: MutableList<ChatRoomInfo>
        if (mJsonCacheDao.exists(KEY_ChatRoom_List)) {
            list = mJsonCacheDao.readJsonList(KEY_ChatRoom_List, ChatRoomInfo::class.java)
        }else{
            list = ArrayList()
        }
        // The probe carries only id; contains and indexOf match through ChatRoomInfo's equals, and
        // with no match this probe, with empty other fields, is returned unsaved.
        var info: ChatRoomInfo = ChatRoomInfo(id,"","")
        if (list.contains(info)) {
            info = list[list.indexOf(info)]
        }
        return info
    }

    fun clearChatRoomInfo(){
        synchronized(mLock) {
            // Clears every chat room at once; later loads return probes until rooms are saved
            // again.
            if (mJsonCacheDao.exists(KEY_ChatRoom_List)) {
                mJsonCacheDao.remove(KEY_ChatRoom_List)
            }
        }
    }
}
