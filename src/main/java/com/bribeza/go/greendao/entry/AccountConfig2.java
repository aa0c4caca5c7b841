/*
 * Holds one account's settings as a mutable object with public fields, defaults set by field
 * initializers, plain getters and setters, and a one-line text dump in toString. The one-argument
 * and no-argument constructors keep those defaults, with the no-argument one also leaving id null,
 * while the long constructor replaces every field with its argument. The nested
 * StringArrayConverter turns the proxies array into JSON text and back through fastjson, in the
 * shape greenDAO's PropertyConverter interface asks for. No method checks a value or keeps two
 * fields consistent with each other, so the fields can be read and written in any order.
 */
package com.bribeza.go.greendao.entry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bribeza.go.R;
import com.bribeza.go.utils.ResourceUtils;

import java.util.Arrays;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 账号信息
 */
public class AccountConfig2 {
    /**
     * Account internal, please don't change.
     */
    public Long id;
    /**
     * The initializer runs in every constructor, including the long one that then overwrites it,
     * so building any instance reads this string resource through ResourceUtils and needs that
     * lookup to work at that moment.
     */
    public String display_name = ResourceUtils.Companion.getString(R.string.te);
    /**
     * Account wizard
     */
    public String wizard = "BASIC";
    /**
     * Account transport.
     */
    public Integer transport = 0;
    /**
     * Default URI Scheme, default is "sip".
     */
    public String default_uri_scheme = "sip";
    /**
     * Account status, enabled or disabled.
     */
    public boolean active = true;

    /**
     * Priority to apply when creating account.
     */
    public int priority = 100;
    /**
     * SIP URL for the account.
     */
    public String acc_id = null;
    /**
     * Registration URI.
     */
    public String reg_uri = null;
    /**
     * Specify whether presence publication (PUBLISH) is enabled for this account.
     */
    public int publish_enabled = 0;
    /**
     * Optional interval for registration, in seconds.
     */
    public int reg_timeout = 900;
    /**
     *   Specify keep-alive interval for this account (in seconds). Specify
     *  zero to disable keep-alive for this account.
     */
    public int ka_interval = 0;
    /**
     * PIDF tuple ID.
     */
    public String pidf_tuple_id = "";
    /**
     * Optional custom Contact header for this account.
     */
    public String force_contact = "";
    /**
     * This flag controls the use of “contact rewriting” mechanism.
     */
    public boolean allow_contact_rewrite = true;
    /**
     *  This flag controls how the contact rewriting is performed.
     */
    public int contact_rewrite_method = 2;
    /**
     *  This flag controls the use of “via rewriting” mechanism.
     */
    public boolean allow_via_rewrite = false;
    /**
     * This flag controls the use of “SDP rewriting”.
     */
    public boolean allow_sdp_nat_rewrite = false;
    /**
     * Authentication realm.
     */
    public String realm = "*";
    /**
     * Authentication username.
     */
    public String username = null;
    /**
     * Authentication scheme.
     */
    public String scheme = "Digest";
    /**
     * pjsip_cred_data_type enumeration.
     */
    public int datatype = 0;
    /**
     * Credential data; its meaning depends on datatype.
     */
    public String data = "";
    /**
     * Authentication preference flag.
     */
    public boolean initial_auth = false;
    /**
     * Specify the authentication algorithm to be used for digest authentication.
     */
    public String auth_algo = "";
    /**
     * SRTP mode.
     */
    public int use_srtp = -1;
    /**
     *  ZRTP mode.
     */
    public int use_zrtp = -1;
    /**
     * Settings for registration proxy. Specify how proxy setting should be
     * used for the account.
     */
    public int reg_use_proxy = 3;
    /**
     * SIP stack setting.
     */
    public int sip_stack = 0;
    /**
     * VoiceMail number
     */
    public String vm_nbr = "";
    /**
     * Delay before registration refresh.
     */
    public int reg_delay_before_refresh = -1;

    /**
     * Should Acc unregister and try to clean all registers from this phone
     */
    public int try_clean_registers = 1;
    /**
     *  Specify whether RFC 5626 “SIP Outbound” is enabled for this account.
     */
    public boolean use_rfc5626 = true;

    /**
     *  Specify SIP outbound instance ID to be used by this account.
     */
    public String rfc5626_instance_id = "";

    /**
     *  Specify SIP outbound reg-id to be used by this account.
     */
    public String rfc5626_reg_id = "";


    /**
     * Specify default behavior for showing incoming video.
     */
    public int vid_in_auto_show = -1;

    /**
     * Specify default behavior for transmitting outgoing video stream.
     */
    public int vid_out_auto_transmit = -1;
    /**
     * Specify port number to use when selecting port for socket binding
     * in RTP socket.
     */
    public int rtp_port = -1;
    /**
     * Optional address (IP address only) to be specified in "c=" line
     * of SDP to be used for media transport.
     */
    public String rtp_public_addr = "";
    /**
     * Optional address to bind transport. Normally application shouldn't set
     * this field.
     */
    public String rtp_bound_addr = "";
    /**
     * Enable or disable QoS tagging for this media.
     */
    public int rtp_enable_qos = -1;
    /**
     * Specify RTP DSCP tag to be used for outgoing packets.
     */
    public int rtp_qos_dscp = -1;
    /**
     * Android telephone account group
     */
    public String android_group = "";
    /**
     * Set MWI
     */
    public boolean mwi_enabled = true;

    /**
     * Whether STUN is used for SIP.
     */
    public int sip_stun_use = -1;
    /**
     * Whether STUN is used for media.
     */
    public int media_stun_use = -1;
    /**
     * Should ICE be enabled in the account?
     */
    public int ice_cfg_use = -1;
    /**
     * To enable ICE in the account?. Enable this as necessary. This setting
     * is in the account level, as apps may want to enable ICE in some accounts
     * only. When ICE is disabled, the ice_cfg setting will be ignored for
     * the account.
     */
    public int ice_cfg_enable = 0;
    /**
     * Should TURN be enabled in the account for media?
     */
    public int turn_cfg_use = -1;
    /**
     * TURN-specific settings for the account.
     * Is TURN enabled for this account?
     */
    public int turn_cfg_enable = 0;
    /**
     * TURN server to be used.
     */
    public String turn_cfg_server = "";
    /**
     * Specify the username to be used to authenticate to the TURN server.
     */
    public String turn_cfg_user = "";
    /**
     * Specify password credential to authenticate with TURN server.
     */
    public String turn_cfg_password = "";
    /**
     * Control the use of IPv6 for media.
     */
    public int ipv6_media_use = 0;
    /**
     * Wizard data.
     */
    public String wizard_data = "";
    /**
     * Unlike most fields it defaults to null rather than an empty value; StringArrayConverter
     * below is the type in this class that maps such a String[] to and from a single JSON string.
     */
    public String[] proxies = null;

    /**
     * Sets only the key; every other field keeps its initializer, for example reg_timeout 900,
     * realm "*", scheme "Digest" and acc_id, reg_uri, username and proxies null.
     */
    public AccountConfig2(Long id) {
        this.id = id;
    }

    /**
     * Returns null until setAcc_id or the long constructor supplies a value, because the field
     * initializer is null.
     */
    public String getAcc_id() {
        return acc_id;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getAllow_contact_rewrite() {
        return allow_contact_rewrite;
    }

    public boolean getAllow_sdp_nat_rewrite() {
        return allow_sdp_nat_rewrite;
    }

    public boolean getAllow_via_rewrite() {
        return allow_via_rewrite;
    }

    public String getAndroid_group() {
        return android_group;
    }

    public String getAuth_algo() {
        return auth_algo;
    }

    public int getContact_rewrite_method() {
        return contact_rewrite_method;
    }

    public String getData() {
        return data;
    }

    public int getDatatype() {
        return datatype;
    }

    public String getDefault_uri_scheme() {
        return default_uri_scheme;
    }

    /**
     * Returns the resource string read at construction unless a setter or the long constructor has
     * replaced it.
     */
    public String getDisplay_name() {
        return display_name;
    }

    public String getForce_contact() {
        return force_contact;
    }

    public int getIce_cfg_enable() {
        return ice_cfg_enable;
    }

    public int getIce_cfg_use() {
        return ice_cfg_use;
    }

    /**
     * Null after the no-argument constructor, and whatever was passed (null included) after the
     * other two.
     */
    public Long getId() {
        return id;
    }

    public boolean getInitial_auth() {
        return initial_auth;
    }

    public int getIpv6_media_use() {
        return ipv6_media_use;
    }

    public int getKa_interval() {
        return ka_interval;
    }

    public int getMedia_stun_use() {
        return media_stun_use;
    }

    public boolean getMwi_enabled() {
        return mwi_enabled;
    }

    public String getPidf_tuple_id() {
        return pidf_tuple_id;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Hands out the stored array itself, not a copy, so writing into the returned array changes
     * this object; null unless set.
     */
    public String[] getProxies() {
        return proxies;
    }

    public int getPublish_enabled() {
        return publish_enabled;
    }

    public String getRealm() {
        return realm;
    }

    public int getReg_delay_before_refresh() {
        return reg_delay_before_refresh;
    }

    public int getReg_timeout() {
        return reg_timeout;
    }

    /**
     * Null by default like acc_id and username, so callers get null rather than an empty string
     * when nothing was set.
     */
    public String getReg_uri() {
        return reg_uri;
    }

    public int getReg_use_proxy() {
        return reg_use_proxy;
    }

    public String getRfc5626_instance_id() {
        return rfc5626_instance_id;
    }

    public String getRfc5626_reg_id() {
        return rfc5626_reg_id;
    }

    public String getRtp_bound_addr() {
        return rtp_bound_addr;
    }

    public int getRtp_enable_qos() {
        return rtp_enable_qos;
    }

    public int getRtp_port() {
        return rtp_port;
    }

    public String getRtp_public_addr() {
        return rtp_public_addr;
    }

    public int getRtp_qos_dscp() {
        return rtp_qos_dscp;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSip_stack() {
        return sip_stack;
    }

    public int getSip_stun_use() {
        return sip_stun_use;
    }

    /**
     * Boxed Integer, so it can be null after setTransport(null) or the long constructor; assigning
     * the result to an int at the call site would then throw a NullPointerException.
     */
    public Integer getTransport() {
        return transport;
    }

    public int getTry_clean_registers() {
        return try_clean_registers;
    }

    public int getTurn_cfg_enable() {
        return turn_cfg_enable;
    }

    public String getTurn_cfg_password() {
        return turn_cfg_password;
    }

    public String getTurn_cfg_server() {
        return turn_cfg_server;
    }

    public int getTurn_cfg_use() {
        return turn_cfg_use;
    }

    public String getTurn_cfg_user() {
        return turn_cfg_user;
    }

    public boolean getUse_rfc5626() {
        return use_rfc5626;
    }

    public int getUse_srtp() {
        return use_srtp;
    }

    public int getUse_zrtp() {
        return use_zrtp;
    }

    /**
     * Null by default, while realm and scheme start as "*" and "Digest", so an account built with
     * the short constructors has those two but no user name.
     */
    public String getUsername() {
        return username;
    }

    public int getVid_in_auto_show() {
        return vid_in_auto_show;
    }

    public int getVid_out_auto_transmit() {
        return vid_out_auto_transmit;
    }

    public String getVm_nbr() {
        return vm_nbr;
    }

    public String getWizard() {
        return wizard;
    }

    public String getWizard_data() {
        return wizard_data;
    }

    /**
     * This and every setter below store the argument as given, with no range, null or format
     * check, so values such as -1, 0 or null reach whatever reads these fields unchanged.
     */
    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllow_contact_rewrite(boolean allow_contact_rewrite) {
        this.allow_contact_rewrite = allow_contact_rewrite;
    }

    public void setAllow_sdp_nat_rewrite(boolean allow_sdp_nat_rewrite) {
        this.allow_sdp_nat_rewrite = allow_sdp_nat_rewrite;
    }

    public void setAllow_via_rewrite(boolean allow_via_rewrite) {
        this.allow_via_rewrite = allow_via_rewrite;
    }

    public void setAndroid_group(String android_group) {
        this.android_group = android_group;
    }

    public void setAuth_algo(String auth_algo) {
        this.auth_algo = auth_algo;
    }

    public void setContact_rewrite_method(int contact_rewrite_method) {
        this.contact_rewrite_method = contact_rewrite_method;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public void setDefault_uri_scheme(String default_uri_scheme) {
        this.default_uri_scheme = default_uri_scheme;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setForce_contact(String force_contact) {
        this.force_contact = force_contact;
    }

    public void setIce_cfg_enable(int ice_cfg_enable) {
        this.ice_cfg_enable = ice_cfg_enable;
    }

    public void setIce_cfg_use(int ice_cfg_use) {
        this.ice_cfg_use = ice_cfg_use;
    }

    /**
     * Replaces the key given at construction; passing null makes the object look like one built
     * with the no-argument constructor as far as id is concerned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInitial_auth(boolean initial_auth) {
        this.initial_auth = initial_auth;
    }

    public void setIpv6_media_use(int ipv6_media_use) {
        this.ipv6_media_use = ipv6_media_use;
    }

    public void setKa_interval(int ka_interval) {
        this.ka_interval = ka_interval;
    }

    public void setMedia_stun_use(int media_stun_use) {
        this.media_stun_use = media_stun_use;
    }

    public void setMwi_enabled(boolean mwi_enabled) {
        this.mwi_enabled = mwi_enabled;
    }

    public void setPidf_tuple_id(String pidf_tuple_id) {
        this.pidf_tuple_id = pidf_tuple_id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Keeps a reference to the caller's array, so later changes to that array show up here and in
     * the JSON text that StringArrayConverter writes from it.
     */
    public void setProxies(String[] proxies) {
        this.proxies = proxies;
    }

    public void setPublish_enabled(int publish_enabled) {
        this.publish_enabled = publish_enabled;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setReg_delay_before_refresh(int reg_delay_before_refresh) {
        this.reg_delay_before_refresh = reg_delay_before_refresh;
    }

    public void setReg_timeout(int reg_timeout) {
        this.reg_timeout = reg_timeout;
    }

    public void setReg_uri(String reg_uri) {
        this.reg_uri = reg_uri;
    }

    public void setReg_use_proxy(int reg_use_proxy) {
        this.reg_use_proxy = reg_use_proxy;
    }

    public void setRfc5626_instance_id(String rfc5626_instance_id) {
        this.rfc5626_instance_id = rfc5626_instance_id;
    }

    public void setRfc5626_reg_id(String rfc5626_reg_id) {
        this.rfc5626_reg_id = rfc5626_reg_id;
    }

    public void setRtp_bound_addr(String rtp_bound_addr) {
        this.rtp_bound_addr = rtp_bound_addr;
    }

    public void setRtp_enable_qos(int rtp_enable_qos) {
        this.rtp_enable_qos = rtp_enable_qos;
    }

    public void setRtp_port(int rtp_port) {
        this.rtp_port = rtp_port;
    }

    public void setRtp_public_addr(String rtp_public_addr) {
        this.rtp_public_addr = rtp_public_addr;
    }

    public void setRtp_qos_dscp(int rtp_qos_dscp) {
        this.rtp_qos_dscp = rtp_qos_dscp;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSip_stack(int sip_stack) {
        this.sip_stack = sip_stack;
    }

    public void setSip_stun_use(int sip_stun_use) {
        this.sip_stun_use = sip_stun_use;
    }

    /**
     * Accepts null because the field is a boxed Integer, unlike the int settings around it.
     */
    public void setTransport(Integer transport) {
        this.transport = transport;
    }

    public void setTry_clean_registers(int try_clean_registers) {
        this.try_clean_registers = try_clean_registers;
    }

    public void setTurn_cfg_enable(int turn_cfg_enable) {
        this.turn_cfg_enable = turn_cfg_enable;
    }

    public void setTurn_cfg_password(String turn_cfg_password) {
        this.turn_cfg_password = turn_cfg_password;
    }

    public void setTurn_cfg_server(String turn_cfg_server) {
        this.turn_cfg_server = turn_cfg_server;
    }

    public void setTurn_cfg_use(int turn_cfg_use) {
        this.turn_cfg_use = turn_cfg_use;
    }

    public void setTurn_cfg_user(String turn_cfg_user) {
        this.turn_cfg_user = turn_cfg_user;
    }

    public void setUse_rfc5626(boolean use_rfc5626) {
        this.use_rfc5626 = use_rfc5626;
    }

    public void setUse_srtp(int use_srtp) {
        this.use_srtp = use_srtp;
    }

    public void setUse_zrtp(int use_zrtp) {
        this.use_zrtp = use_zrtp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVid_in_auto_show(int vid_in_auto_show) {
        this.vid_in_auto_show = vid_in_auto_show;
    }

    public void setVid_out_auto_transmit(int vid_out_auto_transmit) {
        this.vid_out_auto_transmit = vid_out_auto_transmit;
    }

    public void setVm_nbr(String vm_nbr) {
        this.vm_nbr = vm_nbr;
    }

    public void setWizard(String wizard) {
        this.wizard = wizard;
    }

    public void setWizard_data(String wizard_data) {
        this.wizard_data = wizard_data;
    }

    /**
     * Prints every field in declaration order, with string fields wrapped in single quotes and the
     * array printed through Arrays.toString.
     */
    @Override
    public String toString() {
        // The text starts with "SipSession{" rather than the class name; null strings print as the
        // word null inside the quotes, so a default acc_id shows as acc_id='null', and proxies
        // null prints proxies=null while {"a","b"} prints proxies=[a, b].
        return "SipSession{" +
                "id=" + id +
                ", display_name='" + display_name + '\'' +
                ", wizard='" + wizard + '\'' +
                ", transport=" + transport +
                ", default_uri_scheme='" + default_uri_scheme + '\'' +
                ", active=" + active +
                ", priority=" + priority +
                ", acc_id='" + acc_id + '\'' +
                ", reg_uri='" + reg_uri + '\'' +
                ", publish_enabled=" + publish_enabled +
                ", reg_timeout=" + reg_timeout +
                ", ka_interval=" + ka_interval +
                ", pidf_tuple_id='" + pidf_tuple_id + '\'' +
                ", force_contact='" + force_contact + '\'' +
                ", allow_contact_rewrite=" + allow_contact_rewrite +
                ", contact_rewrite_method=" + contact_rewrite_method +
                ", allow_via_rewrite=" + allow_via_rewrite +
                ", allow_sdp_nat_rewrite=" + allow_sdp_nat_rewrite +
                ", realm='" + realm + '\'' +
                ", username='" + username + '\'' +
                ", scheme='" + scheme + '\'' +
                ", datatype=" + datatype +
                ", data='" + data + '\'' +
                ", initial_auth=" + initial_auth +
                ", auth_algo='" + auth_algo + '\'' +
                ", use_srtp=" + use_srtp +
                ", use_zrtp=" + use_zrtp +
                ", reg_use_proxy=" + reg_use_proxy +
                ", sip_stack=" + sip_stack +
                ", vm_nbr='" + vm_nbr + '\'' +
                ", reg_delay_before_refresh=" + reg_delay_before_refresh +
                ", try_clean_registers=" + try_clean_registers +
                ", use_rfc5626=" + use_rfc5626 +
                ", rfc5626_instance_id='" + rfc5626_instance_id + '\'' +
                ", rfc5626_reg_id='" + rfc5626_reg_id + '\'' +
                ", vid_in_auto_show=" + vid_in_auto_show +
                ", vid_out_auto_transmit=" + vid_out_auto_transmit +
                ", rtp_port=" + rtp_port +
                ", rtp_public_addr='" + rtp_public_addr + '\'' +
                ", rtp_bound_addr='" + rtp_bound_addr + '\'' +
                ", rtp_enable_qos=" + rtp_enable_qos +
                ", rtp_qos_dscp=" + rtp_qos_dscp +
                ", android_group='" + android_group + '\'' +
                ", mwi_enabled=" + mwi_enabled +
                ", sip_stun_use=" + sip_stun_use +
                ", media_stun_use=" + media_stun_use +
                ", ice_cfg_use=" + ice_cfg_use +
                ", ice_cfg_enable=" + ice_cfg_enable +
                ", turn_cfg_use=" + turn_cfg_use +
                ", turn_cfg_enable=" + turn_cfg_enable +
                ", turn_cfg_server='" + turn_cfg_server + '\'' +
                ", turn_cfg_user='" + turn_cfg_user + '\'' +
                ", turn_cfg_password='" + turn_cfg_password + '\'' +
                ", ipv6_media_use=" + ipv6_media_use +
                ", wizard_data='" + wizard_data + '\'' +
                ", proxies=" + Arrays.toString(proxies) +
                '}';
    }

    /**
     * Parameters follow the order in which the fields are declared, and each one is copied
     * straight into its field, so every initializer default is replaced, null and empty arguments
     * included.
     */
    public AccountConfig2(Long id, String display_name, String wizard, Integer transport, String default_uri_scheme,
            boolean active, int priority, String acc_id, String reg_uri, int publish_enabled, int reg_timeout,
            int ka_interval, String pidf_tuple_id, String force_contact, boolean allow_contact_rewrite,
            int contact_rewrite_method, boolean allow_via_rewrite, boolean allow_sdp_nat_rewrite, String realm,
            String username, String scheme, int datatype, String data, boolean initial_auth, String auth_algo,
            int use_srtp, int use_zrtp, int reg_use_proxy, int sip_stack, String vm_nbr,
            int reg_delay_before_refresh, int try_clean_registers, boolean use_rfc5626, String rfc5626_instance_id,
            String rfc5626_reg_id, int vid_in_auto_show, int vid_out_auto_transmit, int rtp_port,
            String rtp_public_addr, String rtp_bound_addr, int rtp_enable_qos, int rtp_qos_dscp, String android_group,
            boolean mwi_enabled, int sip_stun_use, int media_stun_use, int ice_cfg_use, int ice_cfg_enable,
            int turn_cfg_use, int turn_cfg_enable, String turn_cfg_server, String turn_cfg_user,
            String turn_cfg_password, int ipv6_media_use, String wizard_data, String[] proxies) {
        // Field initializers have already run before this line, so the resource lookup for
        // display_name has happened even though the next assignments overwrite it.
        this.id = id;
        this.display_name = display_name;
        this.wizard = wizard;
        this.transport = transport;
        this.default_uri_scheme = default_uri_scheme;
        this.active = active;
        this.priority = priority;
        this.acc_id = acc_id;
        this.reg_uri = reg_uri;
        this.publish_enabled = publish_enabled;
        this.reg_timeout = reg_timeout;
        this.ka_interval = ka_interval;
        this.pidf_tuple_id = pidf_tuple_id;
        this.force_contact = force_contact;
        this.allow_contact_rewrite = allow_contact_rewrite;
        this.contact_rewrite_method = contact_rewrite_method;
        this.allow_via_rewrite = allow_via_rewrite;
        this.allow_sdp_nat_rewrite = allow_sdp_nat_rewrite;
        this.realm = realm;
        this.username = username;
        this.scheme = scheme;
        this.datatype = datatype;
        this.data = data;
        this.initial_auth = initial_auth;
        this.auth_algo = auth_algo;
        this.use_srtp = use_srtp;
        this.use_zrtp = use_zrtp;
        this.reg_use_proxy = reg_use_proxy;
        this.sip_stack = sip_stack;
        this.vm_nbr = vm_nbr;
        this.reg_delay_before_refresh = reg_delay_before_refresh;
        this.try_clean_registers = try_clean_registers;
        this.use_rfc5626 = use_rfc5626;
        this.rfc5626_instance_id = rfc5626_instance_id;
        this.rfc5626_reg_id = rfc5626_reg_id;
        this.vid_in_auto_show = vid_in_auto_show;
        this.vid_out_auto_transmit = vid_out_auto_transmit;
        this.rtp_port = rtp_port;
        this.rtp_public_addr = rtp_public_addr;
        this.rtp_bound_addr = rtp_bound_addr;
        this.rtp_enable_qos = rtp_enable_qos;
        this.rtp_qos_dscp = rtp_qos_dscp;
        this.android_group = android_group;
        this.mwi_enabled = mwi_enabled;
        this.sip_stun_use = sip_stun_use;
        this.media_stun_use = media_stun_use;
        this.ice_cfg_use = ice_cfg_use;
        this.ice_cfg_enable = ice_cfg_enable;
        this.turn_cfg_use = turn_cfg_use;
        this.turn_cfg_enable = turn_cfg_enable;
        this.turn_cfg_server = turn_cfg_server;
        this.turn_cfg_user = turn_cfg_user;
        this.turn_cfg_password = turn_cfg_password;
        this.ipv6_media_use = ipv6_media_use;
        this.wizard_data = wizard_data;
        // The array reference is kept, not copied, so the caller and this object share it.
        this.proxies = proxies;
    }

    /**
     * Leaves id null and every other field at its initializer, giving the same defaults as the
     * one-argument constructor.
     */
    public AccountConfig2() {
    }

    /**
     * Stores a string array as a JSON string.
     */
    public static class StringArrayConverter implements PropertyConverter<String[], String> {
        /**
         * Turns the stored text back into the array; the anonymous TypeReference subclass carries
         * String[] as the target type for fastjson.
         */
        @Override
        public String[] convertToEntityProperty(String databaseValue) {
            // A null column value returns a null array without calling the parser, matching the
            // null default of proxies.
            if (databaseValue == null){
                return null;
            }
            // Text such as ["a","b"] parses to a two-element array {"a","b"}, and text that is not
            // valid JSON makes the parser throw rather than return a value.
            return JSON.parseObject(databaseValue, new TypeReference<String[]>(){});
        }

        /**
         * Writes the array as JSON text, for example {"a","b"} becomes ["a","b"], which
         * convertToEntityProperty reads back to an equal array.
         */
        @Override
        public String convertToDatabaseValue(String[] entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
