package com.dalveren.app.network.http.api

/**
 * Declares no members; it is useful only as a type.
 */
interface EmptyApiMarkerOne
