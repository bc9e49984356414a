/*
 * Joins the view model component, factory entry point and generated component interfaces, and adds
 * no members.
 */
package app.translation;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,dagger.hilt.internal.GeneratedComponent
{
}
