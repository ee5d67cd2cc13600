/*
 * Maps each command and the join notification to the permission node string it needs; callers pass
 * a constant and read the node through getPermission.
 */
package com.elletro.notetoself;

public enum Permission {
	CMD_NOTETOSELF_HELP("notetoself.commands.help"),
	CMD_NOTETOSELF_RELOAD("notetoself.commands.reload"),
	CMD_NOTE("notetoself.commands.note"),
	CMD_NOTEVIEW("notetoself.commands.noteview"),
	CMD_NOTETP("notetoself.commands.notetp"),
	CMD_NOTEDELETE("notetoself.commands.notedelete"),
	LISTENER_JOIN("notetoself.notify.join.notecount");
	
	private String permission;
	
	private Permission(String permission) {
		this.permission = permission;
	}
	
	public String getPermission() {
		return permission;
	}
}
