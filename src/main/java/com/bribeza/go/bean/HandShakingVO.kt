/*
 * Holds one set of handshake settings with no behaviour of its own: feature flags, contact and
 * link strings, a second SIP account's details, two ad unit groups, a VIP flag, a Stripe key and
 * an inviter reward.
 */
package com.bribeza.go.bean

/**
 * Every parameter has a default (false, an empty string, 0f, or a new AdUnits or TapjoyAdUnits),
 * so the class can be built with no arguments. Each property is a var except needforcelogout,
 * which is fixed after construction. The generated equals and copy cover all the listed fields.
 */
data class HandShakingVO(
    // 广告单元
    var adUnits: AdUnits = AdUnits(),
    var callPin: String = "",
    var canAnonymous: Boolean = false,
    var canRecord: Boolean = false,
    var csemail: String = "",
    var email: String = "",
    var enableBackupDomains: Boolean = false,
    var enableCheckIn: Boolean = false,
    var enableContacts: Boolean = false,
    var enableAddContacts: Boolean = false,
    var enableImportContacts: Boolean = false,
    var enableDNDModel: Boolean = false,
    var enableDeviceManage: Boolean = false,
    var enablePhoneContacts: Boolean = false,
    var enableTapjoy: Boolean = false,
    var enableWatchVideo: Boolean = false,
    var helplink: String = "",
    var isapple: Boolean = false,
    var name: String = "",
    var needRefreshProdList: Boolean = false,
    var needforceupgrade: String = "",
    val needforcelogout: String = "",
    var phone: String = "",
    var privacylink: String = "",
    var policyLink: String = "",
    var ratesLink: String = "",
    var FAQLink: String = "",
    var ratingHint: String = "",
    var sipTransport2: String = "",

    var sipaccount2: String = "",

    var sippasswd2: String = "",

    var sipserver2: String = "",

    var status: String = "",

    var tapjoyAdUnits: TapjoyAdUnits = TapjoyAdUnits(),

    var telCode: String = "",

    // 普通升级地址
    var upgradelink: String = "",
    var webChatGuideUrl: String = "",
    // 是否vip用户
    var isVip: Boolean = false,
    // stripe公钥
    var stripePubKey: String = "",
    var enableSetInviter: Boolean = false,
    var setInviterReward: Float = 0f
)
