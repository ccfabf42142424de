/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.dalveren.base;

public abstract class BaseEntity {
}
