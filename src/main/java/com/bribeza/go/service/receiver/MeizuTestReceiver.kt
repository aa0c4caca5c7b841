/*
 * Subclasses MeizuPushReceiver without overriding anything, so all behaviour is inherited.
 */
package com.bribeza.go.service.receiver

import org.android.agoo.mezu.MeizuPushReceiver

class MeizuTestReceiver:MeizuPushReceiver()
