// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (ML Kit is not served on Maven Central).
package com.google.mlkit.common.model;

/** A model that RemoteModelManager downloads, lists and deletes. */
public abstract class RemoteModel {
    protected RemoteModel() {
    }
}
