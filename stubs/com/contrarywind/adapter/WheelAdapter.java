/* Stand-in for the contrarywind WheelView (com.contrarywind), which no registry serves. */
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
  int getItemsCount();

  T getItem(int index);
}
