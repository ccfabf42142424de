package com.dalveren.app;

/**
 * Aliases for R.style ids. The ids come from the resource build and are not stable values.
 */
public final class TextStyles {

  public static final int sectionHeaderSubTitle = R.style.section_header_sub_title;

  public static final int sectionHeaderTitle = R.style.section_header_title;
}
