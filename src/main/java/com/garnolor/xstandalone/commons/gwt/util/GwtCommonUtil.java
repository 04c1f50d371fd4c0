package com.garnolor.xstandalone.commons.gwt.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GwtCommonUtil {
  
  /**
   * Tests if arguments are equal while null values are supported.
   * 
   * @param o1 The object 1.
   * @param o2 The object 2.
   * @return True if both objects are null or if they are not null and 
   *    equal according to {@link Object#equals(Object)} method of o1 object.
   */
  public static boolean objectsEqual(Object o1, Object o2) {
    // The identity check also covers both arguments being null.
    if (o1 == o2) {
      return true;
    } else if (o1 != null && o2 != null) {
      return o1.equals(o2);
    }
    return false;
  }
  
	public static class Chunk<T> {
		List<T> values = new ArrayList<T>();

		public void add(T item) {
			values.add(item);
		}
		
		/**
		 * Returns the chunk's live list, not a copy.
		 */
		public List<T> getValues() {
			return values;
		}

	}
	
	/**
	 * Splits a Collection into several Chunks, each of which (except of the last one) will contain the chunkSize amount of elements
	 * 
	 * @return List of {@link GwtCommonUtil.Chunk} chunks in requested size
	 */
	public static <T> List<Chunk<T>> toChunks(Collection<T> values, int chunkSize) {
		// When assertions are disabled, a size below 1 never closes a chunk, so all values land in
		// one chunk.
		assert chunkSize >= 1 : "invalid chunk size";
		List<Chunk<T>> out = new ArrayList<>();
		Chunk<T> currentChunk = new Chunk<T>();

		if (values != null) {
			Iterator<T> it = values.iterator();
			int idx = 0;
			while (it.hasNext()) {
				currentChunk.add(it.next());
				if (++idx == chunkSize) {
					out.add(currentChunk);
					currentChunk = new Chunk<T>();
					idx = 0;
				}
			}
			// Example: 5 values with size 2 give chunks of 2, 2 and 1. Null or empty input gives
			// an empty list, never an empty chunk.
			if (idx > 0) out.add(currentChunk);
		}
		return out;
	}
	
	public static <T> T nvl(T o1, T o2) {
		return (o1!=null)?o1:o2;
	}
}
