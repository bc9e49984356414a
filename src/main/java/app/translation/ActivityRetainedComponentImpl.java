package app.translation;

/**
 * Scoped component that holds the singleton component and a view-model component provider. Each
 * view-model request goes through that provider.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
      public final SingletonComponentImpl singletonComponent;
  
      public final ActivityRetainedComponentImpl self = this;
  
      public ub.a_2<mb.a_2> viewModelComponentProvider;
  
      @Override
      public final mb.a_2 a()
      {
            return viewModelComponentProvider.get();
      }
    
      @Override
      public final ComponentPair b()
      {
            // Pairs the singleton component with this retained component, so callers reach both
            // scopes through one object.
            return new ComponentPair(singletonComponent, self);
      }
  
      public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent)
      {
        this.singletonComponent = singletonComponent;
        viewModelComponentProvider = tb.a_2.a(new BuilderProvider<>());
      }
  
  public static final class BuilderProvider<T> implements ub.a_2<T>
  {
        @SuppressWarnings("unchecked")
        @Override
        public final T get()
        {
              // Every call builds a new pb.e_2. The unchecked cast assumes callers only ask for
              // that type.
              return (T) new pb.e_2();
        }
  }
}
