package com.dalveren.react;

// Resource ids used by the React module.
public final class ReactResourceIds {
  /**
   * Each id is assigned once in the static block below and never changes.
   */
  public static final int firstResourceId;
  public static final int secondResourceId;
  public static final int thirdResourceId;

  static {
    firstResourceId = 2131492897;
    secondResourceId = 2131492898;
    thirdResourceId = 2131492899;
  }
}
