package app.translation;

/**
 * Combines ApplicationInjector with the component interfaces implemented alongside it.
 */
public abstract class ViewModelComponentBase2 implements ApplicationInjector,
 dagger.hilt.android.internal.managers.c_2.a_2, sb.a_2 {
}
