/*
 * Abstract component type joining ApplicationInjector with Hilt's activity-retained builder entry
 * point; declares nothing.
 */
package app.translation;

public abstract class ViewModelComponentBase2 implements ApplicationInjector,
 dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
