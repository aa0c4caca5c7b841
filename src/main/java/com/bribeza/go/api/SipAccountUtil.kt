package com.bribeza.go.api

/**
 * Turns the account name the server hands out into the user part of a SIP URI
 * (sip:<user>@<server>).
 */
object SipAccountUtil {

    // RFC 3261 user part: unreserved and user-unreserved characters stand as they are
    private const val USER_CHARS = "-_.!~*'()&=+$,;?/"

    /**
     * Trims the account and percent-escapes every other character, e.g. "ab c@d" -> "ab%20c%40d".
     */
    fun formatAccount(account: String): String {
        val builder = StringBuilder()
        for (b in account.trim().toByteArray(Charsets.UTF_8)) {
            val c = (b.toInt() and 0xff).toChar()
            if (c < 0x80.toChar() && (c.isLetterOrDigit() || USER_CHARS.indexOf(c) >= 0)) {
                builder.append(c)
            } else {
                builder.append(String.format("%%%02X", b.toInt() and 0xff))
            }
        }
        return builder.toString()
    }
}
