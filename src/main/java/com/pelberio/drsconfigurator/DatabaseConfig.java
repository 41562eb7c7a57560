/*
 * Immutable name and version pair for the database, read when the database is opened.
 */
package com.pelberio.drsconfigurator;

public class DatabaseConfig {

    private final String name;
    private final int version;

    public DatabaseConfig(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
