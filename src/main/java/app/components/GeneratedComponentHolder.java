package app.components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The screens' name for Hilt's GeneratedComponentManager: a holder of the generated component.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
