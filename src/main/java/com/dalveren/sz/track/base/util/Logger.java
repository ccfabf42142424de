/*
 * Routes log calls through one shared LogcatLogger that writes to Android's Log only when a level
 * passes the static minLevel threshold. Static helpers and withTag hand out that same printer, so
 * a tag set by withTag stays on it for every later call from any caller until it is replaced. Each
 * varargs method checks the level, formats the message with Locale.US, and passes it to the
 * one-string variant, which checks again and calls Log.d, Log.i, Log.w or Log.e. When no tag is
 * set, the tag is a simple class name read from the call stack.
 */
package com.dalveren.sz.track.base.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("LogNotMitrackingLog")
public class Logger {

	public static int defaultLevel = 7;
	/**
	 * Android's Log constants run from VERBOSE 2 up to ASSERT 7, and isLevelEnabled needs level >=
	 * minLevel. At 7 even Log.ERROR (6) fails, so nothing is printed until setMinLevel lowers the
	 * threshold, for example to 3 for debug and above.
	 */
	public static int minLevel = 7;
	public static final LogPrinter printer = new LogcatLogger();

	public static void logError(String message, Object... args) {
		printer.error(message, args);
	}

	public static void logWarn(String message, Object... args) {
		printer.warn(message, args);
	}

	public static void logThrowable(Throwable throwable) {
		printer.error(throwable);
	}

	public static void logThrowableWithMessage(Throwable throwable, String message, Object... args) {
		printer.errorWithThrowableFormatted(throwable, message, args);
	}

	public static boolean isLevelEnabled(int level) {
		return level >= minLevel;
	}

	public static void setMinLevel(int level) {
		minLevel = level;
	}

	public static LogPrinter withTag(String tag) {
		printer.setTag(tag);
		return printer;
	}

	public static class LogcatLogger implements LogPrinter {

		public static final Pattern ANONYMOUS_SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+$");
		public String tag;

		@Override
		public void setTag(String tag) {
			this.tag = tag;
		}

		/**
		 * Falls back to the class of stack frame 5, counting getTag itself as frame 0. The chosen
		 * class therefore depends on how many logging calls sit between the caller and here, and a
		 * stack of five or fewer frames throws.
		 */
		public String getTag() {
			if (!TextUtils.isEmpty(tag)) {
				return tag;
			}
			final Throwable t = new Throwable();
			final StackTraceElement[] methodCalling = t.getStackTrace();
			String simpleName;
			if (methodCalling.length > 5) {
				final StackTraceElement relevantElement = methodCalling[5];
				simpleName = getSimpleClassName(relevantElement);
			} else {
				throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
			}
			return simpleName;
		}

		@Override
		public void debug(String message, Object... args) {
			if (isLoggable(Log.DEBUG)) {
				debug(format(message, (Object[]) args));
			}
		}

		@Override
		public void debug(String message) {
			if (isLoggable(Log.DEBUG)) {
				Log.d(getTag(), message);
			}
		}

		@Override
		public void error(String message, Object... args) {
			if (isLoggable(Log.ERROR)) {
				error(format(message, (Object[]) args));
			}
		}

		@Override
		public void error(String message) {
			if (isLoggable(Log.ERROR)) {
				Log.e(getTag(), message);
			}
		}

		@Override
		public void errorWithThrowableFormatted(Throwable t, String message, Object... args) {
			// Checking the level before formatting skips the String.format cost whenever errors
			// are disabled.
			if (!isLoggable(Log.ERROR)) {
				return;
			}
			errorWithThrowable(t, format(message, args));
		}

		@Override
		public void errorWithThrowable(Throwable t, String message) {
			if (isLoggable(Log.ERROR)) {
				Log.e(getTag(), message, t);
			}
		}

		@Override
		public void error(Throwable t) {
			// A null throwable is ignored rather than logged.
			if (isLoggable(Log.ERROR) && t != null) {
				Log.e(getTag(), t.getMessage(), t);
			}
		}

		@Override
		public void info(String message, Object... args) {
			if (isLoggable(Log.INFO)) {
				info(format(message, (Object[]) args));
			}
		}

		@Override
		public void info(String message) {
			if (isLoggable(Log.INFO)) {
				Log.i(getTag(), message);
			}
		}

		@Override
		public void warn(String message, Object... args) {
			if (isLoggable(Log.WARN)) {
				warn(format(message, (Object[]) args));
			}
		}

		@Override
		public void warn(String message) {
			if (isLoggable(Log.WARN)) {
				Log.w(getTag(), message);
			}
		}

		/**
		 * Strips trailing anonymous-class suffixes, then keeps only the text after the last dot;
		 * for example, "com.a.Foo$1$2" becomes "com.a.Foo" and then "Foo". A named inner class
		 * keeps its "Outer$Inner" form.
		 */
		public final String getSimpleClassName(StackTraceElement relevantElement) {
			String classSimpleName = relevantElement.getClassName();
			Matcher matcher = ANONYMOUS_SUFFIX_PATTERN.matcher(classSimpleName);
			if (matcher.find()) {
				classSimpleName = matcher.replaceAll("");
			}
			classSimpleName = classSimpleName.substring(classSimpleName.lastIndexOf('.') + 1);
			// Tags longer than 23 characters are rejected before API 24
			if (classSimpleName.length() > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				classSimpleName = classSimpleName.substring(0, 23);
			}
			return classSimpleName;
		}

		/**
		 * Locale.US keeps number formatting the same across device locales, and a pattern that
		 * does not match its args throws IllegalFormatException.
		 */
		public static String format(String message, Object... args) {
			return String.format(Locale.US, message, args);
		}
	}

	public static boolean isLoggable(int level) {
		return isLevelEnabled(level);
	}

	public static interface LogPrinter {
		void debug(String message, Object... args);

		void debug(String message);

		void error(String message, Object... args);

		void error(String message);

		void errorWithThrowableFormatted(Throwable t, String message, Object... args);

		void errorWithThrowable(Throwable t, String message);

		void error(Throwable t);

		void info(String message, Object... args);

		void info(String message);

		void warn(String message, Object... args);

		void warn(String message);

		void setTag(String tag);

		// The same calls under the short and log-prefixed names some callers use.
		default void d(String message, Object... args) { debug(message, args); }

		default void i(String message, Object... args) { info(message, args); }

		default void logDebug(String message, Object... args) { debug(message, args); }

		/**
		 * logVerbose and logFormat both log at debug level, not at a verbose level of their own.
		 */
		default void logVerbose(String message, Object... args) { debug(message, args); }

		default void logFormat(String message, Object... args) { debug(message, args); }

		default void logInfo(String message, Object... args) { info(message, args); }

		default void logWarn(String message, Object... args) { warn(message, args); }

		default void logError(String message, Object... args) { error(message, args); }

		default void logThrowable(Throwable t) { error(t); }

		default void error(Throwable t, String message) { errorWithThrowable(t, message); }

		default void logThrowableWithMessage(Throwable t, String message, Object... args) {
			errorWithThrowableFormatted(t, message, args);
		}
	}
}
