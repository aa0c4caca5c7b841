/*
 * A mutable holder of SIP account settings, with one public property per setting in snake_case. It
 * has only a no-argument constructor, so each setting starts at the default written here and
 * changes only when its property is assigned.
 */
package com.bribeza.go.bean

/**
 * A SIP account as the SIP stack reads it: SipSessionManager.transform copies every field of the
 * stored AccountConfig2 into it, PjSua2Controller builds the endpoint and account from it.
 * Types and defaults follow AccountConfig2; transport 0/1 is UDP/TCP, 2 is TLS.
 */
class SipProfile {
    /**
     * Stays null until assigned; the class sets no id itself.
     */
    var id: Long? = null
    var display_name: String? = ""
    var wizard: String? = "BASIC"
    var transport: Int? = 0
    var default_uri_scheme: String? = "sip"
    var active: Boolean = true
    var priority: Int = 100
    /**
     * acc_id, reg_uri and username start as null rather than empty, so readers get null for them
     * until they are set.
     */
    var acc_id: String? = null
    var reg_uri: String? = null
    var publish_enabled: Int = 0
    var reg_timeout: Int = 900
    var ka_interval: Int = 0
    var pidf_tuple_id: String? = ""
    var force_contact: String? = ""
    var allow_contact_rewrite: Boolean = true
    var contact_rewrite_method: Int = 2
    var allow_via_rewrite: Boolean = false
    var allow_sdp_nat_rewrite: Boolean = false
    var realm: String? = "*"
    var username: String? = null
    var scheme: String? = "Digest"
    var datatype: Int = 0
    var data: String? = ""
    var initial_auth: Boolean = false
    var auth_algo: String? = ""
    /**
     * use_srtp, use_zrtp and many of the numeric settings below start at -1, while the ones above
     * start at zero or a positive value.
     */
    var use_srtp: Int = -1
    var use_zrtp: Int = -1
    var reg_use_proxy: Int = 3
    var sip_stack: Int = 0
    var vm_nbr: String? = ""
    var reg_delay_before_refresh: Int = -1
    var try_clean_registers: Int = 1
    var use_rfc5626: Boolean = true
    var rfc5626_instance_id: String? = ""
    var rfc5626_reg_id: String? = ""
    var vid_in_auto_show: Int = -1
    var vid_out_auto_transmit: Int = -1
    var rtp_port: Int = -1
    var rtp_public_addr: String? = ""
    var rtp_bound_addr: String? = ""
    var rtp_enable_qos: Int = -1
    var rtp_qos_dscp: Int = -1
    var android_group: String? = ""
    var mwi_enabled: Boolean = true
    var sip_stun_use: Int = -1
    var media_stun_use: Int = -1
    var ice_cfg_use: Int = -1
    var ice_cfg_enable: Int = 0
    var turn_cfg_use: Int = -1
    var turn_cfg_enable: Int = 0
    var turn_cfg_server: String? = ""
    var turn_cfg_user: String? = ""
    var turn_cfg_password: String? = ""
    var ipv6_media_use: Int = 0
    var wizard_data: String? = ""
    /**
     * Stays null until assigned, rather than starting as an empty array.
     */
    var proxies: Array<String>? = null
}
