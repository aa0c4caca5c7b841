/*
 * An event class with no fields, so an instance conveys only its type.
 */
package com.bribeza.go.event

class CheckBackgroundMessageEvent
