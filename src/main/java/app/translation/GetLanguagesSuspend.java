package app.translation;

import com.example.translatordictionary.TranslateViewModel_wajahat;

import l6.y9_2;

/**
 * Body of the view model's getLanguages suspend lambda.
 */
@zb.e_2(c="com.example.translatordictionary.TranslateViewModel_wajahat$getLanguages$1",f="TranslateViewModel_wajahat.kt",l={},m="invokeSuspend")
public final class GetLanguagesSuspend extends zb.g_2 implements ec.p_2
{
      public final TranslateViewModel_wajahat viewModel;
    
      public GetLanguagesSuspend(TranslateViewModel_wajahat viewModel,xb.d<? super GetLanguagesSuspend> continuation)
      {
            super(2,(xb.d)continuation);
            this.viewModel = viewModel;
      }
  
      @Override
      public final xb.d<vb.j_2> d(Object value,xb.d<?> continuation)
      {
            return (xb.d<vb.j_2>)(xb.d)new GetLanguagesSuspend(viewModel,(xb.d)continuation);
      }
    
      @Override
      public final Object n(Object obj,Object continuation)
      {
            // Each invocation creates a new instance and runs it with the unit value.
            return ((GetLanguagesSuspend)(Object)d((mc.z_2)obj,(xb.d)continuation)).o(vb.j_2.a);
      }
    
      @Override
      public final Object o(Object obj)
      {
            y9_2.g(obj);
            LanguageRepository repository = viewModel.languageRepository;
            repository.getClass();
            LanguageLoadSuspend loadTask = new LanguageLoadSuspend(repository,null);
            // Hands off a LanguageLoadSuspend and returns unit without waiting for its result.
            androidx.navigation.c_2.f(androidx.navigation.t_2.b(mc.j0_2.b),null,0,loadTask,3);
            return vb.j_2.a;
      }
}
