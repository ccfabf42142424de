/*
 * An interface with no methods, so implementing it adds only a type.
 */
package com.dalveren.app.services.web;

public interface WebPageMarker {
}
