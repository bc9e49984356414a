package app.translation;

import l6.y9_2;

@zb.e_2(c="com.example.translatordictionary.LanguageRepository_wajahat$downloadLanguage$2$1$1",f="LanguageRepository_wajahat.kt",l={},m="invokeSuspend")
public final class LanguageRefreshSuspend extends zb.g_2 implements ec.p_2
{
      public final LanguageRepository repository;

      public LanguageRefreshSuspend(LanguageRepository repository,xb.d<? super LanguageRefreshSuspend> continuation)
      {
            super(2,(xb.d)continuation);
            this.repository = repository;
      }

    @Override
    public final xb.d<vb.j_2> d(Object value, xb.d<?> continuation)
    {
            return (xb.d<vb.j_2>)(xb.d)new LanguageRefreshSuspend(repository, (xb.d)continuation);
    }
  
      @Override
      public final Object n(Object obj,Object continuation)
      {
        return ((LanguageRefreshSuspend)(Object)d((mc.z_2)obj, (xb.d)continuation))
                .o(vb.j_2.a);
      }
  
      @Override
      public final Object o(Object value)
      {
            y9_2.g(value);
            LanguageRepository repository = this.repository;
            repository.getClass();
            // Starts a new LanguageLoadSuspend and returns without awaiting it, the same as
            // getLanguages.
            androidx.navigation.c_2.f(androidx.navigation.t_2.b(mc.j0_2.b),null,0,new LanguageLoadSuspend(repository,null),3);
            return vb.j_2.a;
      }
}
