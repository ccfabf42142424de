package com.dalveren.app.net;

/**
 * The body of the request for the push-notification options (it carries no fields).
 */
public class GetPnOptionRequest {
}
