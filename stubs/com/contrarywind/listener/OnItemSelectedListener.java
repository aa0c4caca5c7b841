/* Stand-in for the contrarywind WheelView (com.contrarywind), which no registry serves. */
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user scrolls it. */
public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
