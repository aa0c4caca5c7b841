/*
 * Keeps SIP account settings as AccountConfig2 rows in a greenDAO SipSessionDao and converts them
 * into the SipProfile bean. The active account is the last row loadAll returns. When no row
 * exists, getSipAccount returns an AccountConfig2 with id -1, which sipProfile and getSipProfile
 * turn into null. saveSipAccount uses insertOrReplace, so saving with an existing key overwrites
 * that row.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.bean.SipProfile
import com.bribeza.go.greendao.dao.SipSessionDao
import com.bribeza.go.greendao.entry.AccountConfig2

class SipSessionManager(dao: SipSessionDao, userDaoManager: UserSessionManager) {

    private val mDao: SipSessionDao = dao
    private val mUserDaoManager: UserSessionManager = userDaoManager

    fun saveSipAccount(sipSession: AccountConfig2) {
        mDao.insertOrReplace(sipSession)
    }

    fun delAllSipAccount() {
        mDao.deleteAll()
    }

    fun getAllSipAccount(): MutableList<AccountConfig2> {
        return mDao.loadAll()
    }

    /**
     * Returns null when no row has this key.
     */
    fun getSipAccountById(key: Long): AccountConfig2? {
        return mDao.load(key)
    }

    /**
     * Takes the last element of loadAll's list. An empty table gives AccountConfig2(-1), so
     * callers always get an object and must test its id against -1.
     */
    fun getSipAccount(): AccountConfig2 {
        val accountConfig2s = getAllSipAccount()
        mUserDaoManager.queryUser()
        return if (accountConfig2s.isEmpty()) {
            AccountConfig2(-1)
        } else {
            accountConfig2s[accountConfig2s.size - 1]
        }
    }

    /**
     * Copies each setting into a new SipProfile one field at a time. A column added to
     * AccountConfig2 is not carried over until a matching line is added here.
     */
    fun transform(sipSession: AccountConfig2): SipProfile {
        val sipProfile = SipProfile()
        sipProfile.id = sipSession.id
        sipProfile.display_name = sipSession.display_name
        sipProfile.wizard = sipSession.wizard
        sipProfile.transport = sipSession.transport
        sipProfile.default_uri_scheme = sipSession.default_uri_scheme
        sipProfile.active = sipSession.active
        sipProfile.priority = sipSession.priority
        sipProfile.acc_id = sipSession.acc_id
        sipProfile.reg_uri = sipSession.reg_uri
        sipProfile.publish_enabled = sipSession.publish_enabled
        sipProfile.reg_timeout = sipSession.reg_timeout
        sipProfile.ka_interval = sipSession.ka_interval
        sipProfile.pidf_tuple_id = sipSession.pidf_tuple_id
        sipProfile.force_contact = sipSession.force_contact
        sipProfile.allow_contact_rewrite = sipSession.allow_contact_rewrite
        sipProfile.contact_rewrite_method = sipSession.contact_rewrite_method
        sipProfile.allow_via_rewrite = sipSession.allow_via_rewrite
        sipProfile.allow_sdp_nat_rewrite = sipSession.allow_sdp_nat_rewrite
        sipProfile.realm = sipSession.realm
        sipProfile.username = sipSession.username
        sipProfile.scheme = sipSession.scheme
        sipProfile.datatype = sipSession.datatype
        sipProfile.data = sipSession.data
        sipProfile.initial_auth = sipSession.initial_auth
        sipProfile.auth_algo = sipSession.auth_algo
        sipProfile.use_srtp = sipSession.use_srtp
        sipProfile.use_zrtp = sipSession.use_zrtp
        sipProfile.reg_use_proxy = sipSession.reg_use_proxy
        sipProfile.sip_stack = sipSession.sip_stack
        sipProfile.vm_nbr = sipSession.vm_nbr
        sipProfile.reg_delay_before_refresh = sipSession.reg_delay_before_refresh
        sipProfile.try_clean_registers = sipSession.try_clean_registers
        sipProfile.use_rfc5626 = sipSession.use_rfc5626
        sipProfile.rfc5626_instance_id = sipSession.rfc5626_instance_id
        sipProfile.rfc5626_reg_id = sipSession.rfc5626_reg_id
        sipProfile.vid_in_auto_show = sipSession.vid_in_auto_show
        sipProfile.vid_out_auto_transmit = sipSession.vid_out_auto_transmit
        sipProfile.rtp_port = sipSession.rtp_port
        sipProfile.rtp_public_addr = sipSession.rtp_public_addr
        sipProfile.rtp_bound_addr = sipSession.rtp_bound_addr
        sipProfile.rtp_enable_qos = sipSession.rtp_enable_qos
        sipProfile.rtp_qos_dscp = sipSession.rtp_qos_dscp
        sipProfile.android_group = sipSession.android_group
        sipProfile.mwi_enabled = sipSession.mwi_enabled
        sipProfile.sip_stun_use = sipSession.sip_stun_use
        sipProfile.media_stun_use = sipSession.media_stun_use
        sipProfile.ice_cfg_use = sipSession.ice_cfg_use
        sipProfile.ice_cfg_enable = sipSession.ice_cfg_enable
        sipProfile.turn_cfg_use = sipSession.turn_cfg_use
        sipProfile.turn_cfg_enable = sipSession.turn_cfg_enable
        sipProfile.turn_cfg_server = sipSession.turn_cfg_server
        sipProfile.turn_cfg_user = sipSession.turn_cfg_user
        sipProfile.turn_cfg_password = sipSession.turn_cfg_password
        sipProfile.ipv6_media_use = sipSession.ipv6_media_use
        sipProfile.wizard_data = sipSession.wizard_data
        sipProfile.proxies = sipSession.proxies
        return sipProfile
    }

    /**
     * Computed on every read, so each access reloads all accounts and builds a new SipProfile.
     */
    val sipProfile: SipProfile? get() {
        val sipAccount = getSipAccount()
        return if (sipAccount.id != -1L)
            transform(sipAccount)
        else null
    }

    /**
     * Returns null for an absent key and also for a stored row whose id is -1, matching the
     * placeholder that getSipAccount returns.
     */
    fun getSipProfile(key: Long): SipProfile? {
        val sipAccount = getSipAccountById(key)
        return if (sipAccount != null && sipAccount.id != -1L)
            transform(sipAccount)
        else null
    }
}
