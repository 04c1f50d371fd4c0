/*
 * Joins arrays, iterables and varargs into string builders through small appender callbacks, and
 * offers a few collection helpers. The StringBuilder overloads wrap the builder in
 * StringBuilderAdapter and forward to the generic IGwtStringBuilder versions. The array join goes
 * one step further, into the variant that declares a checked exception, so each chain ends in a
 * caller-supplied serializer that writes every item.
 */
package com.garnolor.xstandalone.commons.gwt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class GwtIterableUtils {

  /**
   * Lets the StringBuilder overloads reuse the generic join code written against
   * IGwtStringBuilder.
   */
  private static class StringBuilderAdapter implements IGwtStringBuilder {
    private final StringBuilder b;
    StringBuilderAdapter(StringBuilder b) {
      this.b = b;
    }
    @Override
    public IGwtStringBuilder append(String s) {
      b.append(s);
      return this;
    }
  }
  
  public static StringBuilder merge(StringBuilder b, Object ... values) {
    StringBuilderAdapter sb = new StringBuilderAdapter(b);
    // The appender writes straight to b, the builder the adapter wraps, and skips nulls, so values
    // are concatenated with no separator: ("a", null, 3) appends "a3".
    merge(sb, new IRdmItemAppender<Object, IGwtStringBuilder>() {
      @Override
      public void append(IGwtStringBuilder d, Object i) {
        if (i != null) {
          b.append(i);
        }
      }
    }, values);
    return b;
  }
  
  public static <S extends IGwtStringBuilder> S merge(S sb, IRdmItemAppender<Object, S> appender, Object ... values) {
    if (values == null || values.length == 0) {
      return sb;
    }
    appendJoinArray(sb, values, null, appender);
    return sb;
  }
  
  public interface IRdmItemToString<T> {
    public void append(StringBuilder b, T item);
  }
  
  public interface IRdmItemAppender<T, S extends IGwtStringBuilder> {
    public void append(S sb, T item);
  }
  
  public interface IRdmItemAppenderException<E extends Throwable, T, S extends IGwtStringBuilder> {
    public void append(S sb, T item) throws E;
  }

  public static <T> void appendJoinCollection(StringBuilder b, Iterable<T> coll, String separator, final IRdmItemToString<T> serializer) {
    StringBuilderAdapter sb = new StringBuilderAdapter(b);
    appendJoinCollection(sb, coll, separator, new IRdmItemAppender<T, IGwtStringBuilder>() {
      @Override
      public void append(IGwtStringBuilder d, T i) {
        serializer.append(b, i);
      }
    });
  }
  
  public static <T, S extends IGwtStringBuilder> void appendJoinCollection(S b, Iterable<T> coll, String separator, IRdmItemAppender<T, S> serializer) {
    if (coll == null) {
      return;
    }
    // The separator goes before every item except the first; a null separator concatenates the
    // items.
    boolean first = true;
    for (T it: coll) {
      if (first) {
        first = false;
      } else if (separator != null) {
        b.append(separator); 
      }
      serializer.append(b, it);
    }
  }
  
  public static <T> void appendJoinArray(StringBuilder b, T[] arr, String separator, final IRdmItemToString<T> serializer) {
    StringBuilderAdapter sb = new StringBuilderAdapter(b);
    appendJoinArray(sb, arr, separator, new IRdmItemAppender<T, IGwtStringBuilder>() {
      @Override
      public void append(IGwtStringBuilder d, T i) {
        serializer.append(b, i);
      }
    });
  }
  
  public static <E extends Throwable, T, S extends IGwtStringBuilder> void appendJoinArrayException(S b, T[] arr, String separator, IRdmItemAppenderException<E, T, S> serializer) throws E {
    if (arr == null) {
      return;
    }
    boolean first = true;
    for (T it: arr) {
      if (first) {
        first = false;
      } else if (separator != null) {
        b.append(separator); 
      }
      serializer.append(b, it);
    }
  }
  
  public static <T, S extends IGwtStringBuilder> void appendJoinArray(S b, T[] arr, String separator, final IRdmItemAppender<T, S> serializer) {
    try {
      // Throwable is used as the exception type, so the catch below wraps any failure from the
      // serializer, checked or not, in a RuntimeException.
      appendJoinArrayException(b, arr, separator, new IRdmItemAppenderException<Throwable, T, S>() {
        @Override
        public void append(S b, T i) {
          serializer.append(b, i);
        }
      });
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }
  
  public static <T, F extends T> Collection<T> convert(Collection<F> fromCollection, Collection<T> toCollection) {
    toCollection.addAll(fromCollection);
    return toCollection;
  }
  
  public static <T> Collection<T> limit(Collection<T> fromCollection, int limit) {
    // A null collection, or one no larger than limit, is returned itself; otherwise a new list
    // holds the first limit items in iteration order. A limit of zero or less on a non-empty
    // collection yields an empty list.
    if (fromCollection != null && fromCollection.size() > limit) {
      Collection<T> toCollection = new ArrayList<>();
      int i = 0;
      for (T f: fromCollection) {
        if (i++ >= limit) {
            break;
        }
        toCollection.add(f);
      }
      return toCollection;  
    }
    return fromCollection;
  }
  
  public static <T> boolean contains(T[] vals, T val, Class<T> c) {
    // A null array or null value gives false; matching uses val.equals, so null elements are
    // passed over.
    if (vals != null && val != null) {
      for (T v: vals) {
        if (val.equals(v)) {
          return true;
        }
      }
    }
    return false;
  }

  public static <T> Collection<T> arrayToCollection(T[] arr) {
    // A null array gives null rather than an empty collection; otherwise the elements are copied
    // into a new ArrayList.
    if (arr == null) {
      return null;
    }
    ArrayList<T> coll = new ArrayList<>();
    coll.addAll(Arrays.asList(arr));
    return coll;
  }

  
}
