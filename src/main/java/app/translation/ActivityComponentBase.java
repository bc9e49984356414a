package app.translation;

/**
 * Abstract join of the component interfaces that one implementation must satisfy.
 */
public abstract class ActivityComponentBase implements nb.a_2,
 dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, sb.a_2 {
}
