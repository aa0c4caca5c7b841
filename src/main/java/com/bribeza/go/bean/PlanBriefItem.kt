package com.bribeza.go.bean

data class PlanBriefItem(
    var type: String = "",
    var text: String = "",
) {
    // Two brief items count as equal when their types match, regardless of text.
    override fun equals(other: Any?): Boolean {
        // List lookups such as contains or indexOf therefore match items by type alone.
        return if (other is PlanBriefItem) {
            other.type == this.type
        } else {
            super.equals(other)
        }

    }
}
