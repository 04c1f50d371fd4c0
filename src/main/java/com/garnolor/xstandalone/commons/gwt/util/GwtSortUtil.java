/*
 * Sorts a list in place by recursive selection sort, moving items only with positional add and
 * remove. Before each exchange it tells an optional swapper which two items are about to change
 * places.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.util.Comparator;
import java.util.List;

public class GwtSortUtil {
  
  public static <T> void selectSort(List<T> list, Comparator<T> comparator, IRdmSortSwapper<T> swapper) {
    selectSort(0, list, comparator, swapper);
  }
  
  private static <T> void selectSort(int startIndex, List<T> list, Comparator<T> comparator, IRdmSortSwapper<T> swapper) {
    // Fewer than two remaining items end the recursion, which goes one level deeper per position.
    if (startIndex >= list.size()-1) { // all the items are in proper order
      return;
    }
    int leastItemIndex = getLeastItemIndex(startIndex, list, comparator);
    if (startIndex < leastItemIndex) {
      T startItem = list.get(startIndex);
      T leastItem = list.get(leastItemIndex);
      if (swapper != null) {
        swapper.swap(startItem, leastItem);
      }
      // The add/remove pairs swap the two positions: [c,a,b] with least index 1 becomes [a,c,a,b],
      // then [a,a,b], then [a,c,a,b], then [a,c,b].
      list.add(startIndex, leastItem);
      T removedItem = list.remove(startIndex+1);
      list.add(leastItemIndex, removedItem);
      list.remove(leastItemIndex+1);  
    }
    selectSort(startIndex+1, list, comparator, swapper);
  }
  
  private static <T> int getLeastItemIndex(int startIndex, List<T> list, Comparator<T> comparator) {
    T leastItem = list.get(startIndex);
    int leastItemIndex = startIndex;
    for (int i=startIndex+1; i < list.size(); i++) {
      // Only a strictly smaller item replaces the current least, so among equal items the first
      // one is kept.
      if (comparator.compare(leastItem, list.get(i)) > 0) {
        leastItem = list.get(i);
        leastItemIndex = i;
      }
    }
    return leastItemIndex;
  }
  
  
  public interface IRdmSortSwapper<T> {
    
    /**
     * Swaps values of item1 and item2 respectively.  
     */
    public void swap(T item1, T item2);
    
  }
  
}
