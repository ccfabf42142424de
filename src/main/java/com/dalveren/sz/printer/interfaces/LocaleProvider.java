package com.dalveren.sz.printer.interfaces;

/**
 * Locale the printer screens are shown in.
 */
public interface LocaleProvider {
    java.util.Locale getLocale();
}
