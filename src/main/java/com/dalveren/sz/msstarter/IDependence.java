/*
 * Marker type with no members; Task implements it, and dependencies() returns its classes.
 */
package com.dalveren.sz.msstarter;

public interface IDependence {
}
