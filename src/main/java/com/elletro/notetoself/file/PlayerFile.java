package com.elletro.notetoself.file;

/**
 * Represents a basic custom storage YAML file that is able
 * to store internal player data.
 * @see DataFile
 */
public interface PlayerFile extends DataFile { }
