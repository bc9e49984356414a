package storage;

/**
 * The databases' module: the singleton component provides both Room databases and their DAOs on
 * its behalf.
 */
public final class DatabaseModule {
}
