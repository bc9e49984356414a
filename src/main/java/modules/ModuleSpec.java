package modules;

import java.util.concurrent.Executor;

/**
 * Describes a recognizer module: where it is loaded from, its model and the executor it runs on.
 */
public interface ModuleSpec {
    int getModuleId();

    String getDynamiteModuleName();

    String getModelName();

    Executor getExecutor();

    int getVersion();

    String getLoaderClassName();

    boolean isBundled();
}
