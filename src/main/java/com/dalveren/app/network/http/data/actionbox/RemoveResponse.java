package com.dalveren.app.network.http.data.actionbox;

/**
 * The payload of a successful remove of an action or activity; the reply carries no fields the
 * app reads.
 */
public class RemoveResponse {
}
