/*
 * Stand-in for the TextIE text-building library (com.amulyakhare.textie), which no registry
 * serves. Written from the app's calls only: a Format turns an item's text into styled text.
 */
package com.amulyakhare.textie;

public interface Format {
  CharSequence format(Object text);
}
