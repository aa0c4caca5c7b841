/*
 * Models number categories, each with a fee, title and list of items, all held in one mutable
 * list.
 */
package com.bribeza.go.bean

data class PreGetNumberListVO(
        var numberCategoryList : MutableList<NumberCategory> = mutableListOf()
) {
    data class NumberCategory(
            var category : Int = 0,
            var fee : Int = 0,
            var items : MutableList<NumberCategoryItem> = mutableListOf(),
            var title : String = ""
    ) {
        data class NumberCategoryItem(
                var subText : String = "",
                var text : String = "",
                var type : String = ""
        ) {
            /**
             * Only type is compared, so items with equal type but different text match in
             * contains, indexOf or a set; any other object falls back to identity.
             */
            override fun equals(other: Any?): Boolean {
                if (other is NumberCategoryItem) {
                    return other.type == type
                }

                return super.equals(other)
            }

            override fun hashCode(): Int {
                return type.hashCode()
            }
        }
    }
}
