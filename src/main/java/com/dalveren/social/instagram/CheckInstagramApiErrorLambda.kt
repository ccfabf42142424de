/*
 * Provides a handler for Instagram API error responses that does nothing.
 */
package com.dalveren.social.instagram

import com.dalveren.social.instagram.api.InstagramAPI

val checkInstagramApiErrorLambda = { it: InstagramAPI.ErrorResponse ->  }
