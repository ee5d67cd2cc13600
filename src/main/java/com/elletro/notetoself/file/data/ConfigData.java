package com.elletro.notetoself.file.data;

public enum ConfigData implements FileData {
	/**
	 * Declares no constants, so this enum defines no config settings.
	 */
	;
	
	private String path;
	private Object defaultO;
	
	ConfigData() { }
	
	ConfigData(String path, Object defaultO) {
		this.path = path;
		this.defaultO = defaultO;
	}
	
	@Override
	public String getPath() { return path; }
	
	@Override
	public Object getDefault() { return defaultO; }
}
