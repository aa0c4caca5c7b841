package com.bribeza.go.bean

/**
 * A SIP call as the call screens hand it on. InCallActivity only takes its class loader (the
 * app's) to unparcel the extras it starts the call screen with.
 */
class SipCallSession
