package com.dalveren.twisted.grayscale.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Either pattern may be null. The rules list is stored as given, without a copy.
 */
public final class PatternRules<T extends Comparable<? super T>> {

    @Nullable
    public final Pattern includePattern;

    @Nullable
    public final Pattern excludePattern;

    @NonNull
    public final List<VersionRange<T>> rules;

    public PatternRules(
            @Nullable Pattern includePattern,
            @Nullable Pattern excludePattern,
            @NonNull List<VersionRange<T>> rules
    ) {
        this.includePattern = includePattern;
        this.excludePattern = excludePattern;
        this.rules = rules;
    }
}
