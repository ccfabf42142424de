package com.beetalklib.network.app.support;

/**
 * Stand-in for the beetalklib TCP client library's command handler (no registry serves the
 * library): names the command it answers.
 */
public interface CommandProcessor {

    int getCommandId();
}
