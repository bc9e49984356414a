/*
 * Describes a fixed module spec for Devanagari text recognition. Every getter returns a constant:
 * the module name, the model name, the bundled loader class, version 3, and isBundled true. The
 * executor is the only field, so equality and the hash code depend on it alone.
 */
package app.ocr.devanagari;

import java.util.Arrays;
import java.util.concurrent.Executor;

import java.util.Objects;

import modules.ModuleSpec;

public final class DevanagariModuleInfo implements ModuleSpec {

    /**
     * This field is final and initialised to null, so getExecutor always returns null.
     * Objects.equals(null, null) is true, so any two instances compare equal.
     */
    public final Executor executor = null;

    @Override
    public final int getModuleId() {
        return 24320;
    }

    @Override
    public final String getDynamiteModuleName() {
        return "com.google.mlkit.dynamite.text.devanagari";
    }

    @Override
    public final String getModelName() {
        return "text-recognition-devanagari";
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final String getLoaderClassName() {
        return "com.google.mlkit.vision.text.bundled.devanagari.internal.BundledDevanagariTextRecognizerCreator";
    }

    @Override
    public final boolean isBundled() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DevanagariModuleInfo)) {
            return false;
        }
        DevanagariModuleInfo devanagariModuleInfo = (DevanagariModuleInfo) obj;
        return Objects.equals(executor, devanagariModuleInfo.executor);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{executor});
    }
}
