/*
 * Holds one process-wide, mutable set of tag strings that starts empty.
 */
package com.ixtefen.reactpush.util;

import java.util.HashSet;
import java.util.Set;

public class ErrorTagFilter {
  public static Set<String> suppressedTags = new HashSet<>();
}
