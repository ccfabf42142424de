/*
 * Holds an optional include regex, an optional exclude regex and an optional list of VersionRange
 * values over a comparable version type. The white and black getters return the include and
 * exclude patterns. The hasValid checks treat a pattern as usable only when it is non-null and its
 * source text is non-empty.
 */
package com.dalveren.twisted.grayscale.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.regex.Pattern;

public final class PatternRules<T extends Comparable<? super T>> {

    @Nullable
    public final Pattern includePattern;

    @Nullable
    public final Pattern excludePattern;

    @Nullable
    public final List<VersionRange<T>> rules;

    public PatternRules(
            @Nullable Pattern includePattern,
            @Nullable Pattern excludePattern,
            @Nullable List<VersionRange<T>> rules
    ) {
        this.includePattern = includePattern;
        this.excludePattern = excludePattern;
        this.rules = rules;
    }

    // The strategies read the patterns as white/black regexes and the ranges by these names.
    @Nullable
    public Pattern getWhiteRegex() {
        return includePattern;
    }

    @Nullable
    public Pattern getBlackRegex() {
        return excludePattern;
    }

    /**
     * Can return null, because the field is nullable even though this getter carries no
     * annotation.
     */
    public List<VersionRange<T>> getRanges() {
        return rules;
    }

    /**
     * Example: Pattern.compile("") gives false and Pattern.compile("a.*") gives true.
     */
    public boolean hasValidWhiteRegex() {
        return includePattern != null && !includePattern.pattern().isEmpty();
    }

    public boolean hasValidBlackRegex() {
        return excludePattern != null && !excludePattern.pattern().isEmpty();
    }
}
