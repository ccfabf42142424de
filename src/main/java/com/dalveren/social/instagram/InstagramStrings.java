package com.dalveren.social.instagram;

import com.dalveren.app.R;

/**
 * Aliases for the R.string ids the Instagram client uses.
 */
public final class InstagramStrings {

  public static final int prefsFileName = R.string.instagram_prefs_file_name;

  private InstagramStrings() {}
}
