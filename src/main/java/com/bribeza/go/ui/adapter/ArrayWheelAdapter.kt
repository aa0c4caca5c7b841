/*
 * Gives a wheel picker indexed access to a fixed list, throwing for any index outside the list
 * instead of returning a default.
 */
package com.bribeza.go.ui.adapter

import com.contrarywind.adapter.WheelAdapter

class ArrayWheelAdapter<T> constructor(
    private val items: List<T>,
) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T {
        if (index >= 0 && index < items.size) return items[index]
        throw ArrayIndexOutOfBoundsException(index)
    }

    fun indexOf(o: T): Int {
        return this.items.indexOf(o)
    }
}
