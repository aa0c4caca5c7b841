/*
 * An empty marker type whose instances carry no data and compare only by identity.
 */
package com.bribeza.go.bean

class GetBlackListEvent
