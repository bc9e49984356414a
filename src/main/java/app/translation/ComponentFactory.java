package app.translation;

/**
 * Holds the singleton and retained components and adds no behaviour beyond construction.
 */
public final class ComponentFactory implements ob.a_2
{
      public final SingletonComponentImpl singletonComponent;
  
      public final ActivityRetainedComponentImpl activityRetainedComponent;
  
      
      public ComponentFactory(SingletonComponentImpl singletonComponent,ActivityRetainedComponentImpl activityRetainedComponent)
      {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
      }
}
