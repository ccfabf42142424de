/*
 * Declares no members and only supplies the SessionHandler type.
 */
package com.dalveren.app.network.tcp;

import com.ixtefen.oktcp.SessionHandler;

public class TcpSessionHandler implements SessionHandler {
}
