/*
 * Declares read access to a YAML file by raw path or by FileData key, with typed getters for
 * strings, string lists, ints and booleans, plus reload, save and delete.
 */
package com.elletro.notetoself.file;

import com.elletro.notetoself.file.data.FileData;

import java.util.List;

public interface YamlFile {
	
	/**
	 * Returned as Object, so callers must cast to the concrete file type.
	 */
	Object getFile();
	
	String getName();
	
	String getString(FileData data);
	
	String getString(FileData data, boolean colored);
	
	String getString(String path);
	
	String getString(String path, boolean colored);
	
	List<String> getStringList(FileData data);
	
	List<String> getStringList(FileData data, boolean colored);
	
	List<String> getStringList(String path);
	
	List<String> getStringList(String path, boolean colored);
	
	int getInt(FileData data);
	
	int getInt(String path);
	
	boolean getBoolean(FileData data);
	
	boolean getBoolean(String path);
	
	void reloadFile();
	
	void saveFile();
	
	void deleteFile();
}
