/*
 * Gives each command and the join listener a permission node string under the "notetoself."
 * prefix.
 */
package com.elletro.notetoself;

public enum Permissions {
    
    CMD_NOTETOSELF_HELP("help"),
    CMD_NOTETOSELF_RELOAD("reload"),
    CMD_NOTE("note"),
    CMD_NOTEVIEW("noteview"),
    CMD_NOTEDELETE("notedelete"),
    LISTENER_JOIN("noteview.join");
    
    private String permission;
    
    Permissions(String permission){
        // For example, "noteview.join" becomes "notetoself.noteview.join", which get returns.
        this.permission = "notetoself." + permission;
    }

    public String get() {
        return permission;
    }

}
