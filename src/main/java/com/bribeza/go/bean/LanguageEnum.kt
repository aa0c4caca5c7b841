/*
 * Three language constants whose declaration order fixes each constant's ordinal.
 */
package com.bribeza.go.bean

enum class LanguageEnum {
    CN, TW, EN
}
