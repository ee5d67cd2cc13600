package com.elletro.notetoself.file;

/**
 * Represents a basic custom YAML configuration file.
 * @see DataFile
 */
public interface ConfigFile extends DataFile { }
