/*
 * Abstract Hilt component type that joins the activity-retained component, lifecycle and builder
 * entry-point interfaces, with no members of its own.
 */
package app.translation;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
 dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
