/*
 * Enumerates shell commands as argument arrays; the one constant looks up su.
 */
package com.dalveren.app.util;

public enum BBBrandHack$ExecShell$SHELL_CMD {
    check_su_binary(new String[] { "/system/xbin/which", "su" });
    
    public String[] command;
    
    private BBBrandHack$ExecShell$SHELL_CMD(final String[] command) {
        this.command = command;
    }
}
