/*
 * Config keys pairing a YAML path with a default value.
 */
package com.elletro.notetoself.file.data;

public enum ConfigData implements FileData {
	/**
	 * Required semicolon ending an empty constant list.
	 */
	;
	
	private String path;
	private Object defaultValue;
	
	ConfigData() { }
	
	ConfigData(String path, Object defaultValue) {
		this.path = path;
		this.defaultValue = defaultValue;
	}
	
	@Override
	public String getPath() { return path; }
	
	@Override
	public Object getDefault() { return defaultValue; }
}
