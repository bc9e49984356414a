/*
 * Supplies a cameraimpl.Config through a single getter.
 */
package app.tasks;

public interface ConfigProvider {
    cameraimpl.Config getConfig();
}
