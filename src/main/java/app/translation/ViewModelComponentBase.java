package app.translation;

/**
 * Base type with no members; subclasses implement the inherited interface methods.
 */
public abstract class ViewModelComponentBase implements pb.d.a_2,sb.a_2
{
}
