package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The run-on-hosts picker's fixed contents under the names that ComposeRunSnippetHostsSelectScreenKt
 * calls them by; each is the lambda kept once in RunSnippetHostsSingletons (the keys match the
 * lines the contents report).
 */
public final class RunSnippetHostsSelectComposables {
   public static final RunSnippetHostsSelectComposables INSTANCE = new RunSnippetHostsSelectComposables();

   private RunSnippetHostsSelectComposables() {
   }

   public final st.p_2 getTitleContent() {
      return (st.p_2) RunSnippetHostsSingletons.INSTANCE.getLambda$_13956327$android_googlePlayRelease();
   }

   public final Function2 getBaseSearchIconContent() {
      return RunSnippetHostsSingletons.INSTANCE.getLambda$522471111$android_googlePlayRelease();
   }

   public final Function2 getSearchIconContent() {
      return RunSnippetHostsSingletons.INSTANCE.getLambda$594438899$android_googlePlayRelease();
   }

   public final Function2 getSaveIconContent() {
      return RunSnippetHostsSingletons.INSTANCE.getLambda$2139365866$android_googlePlayRelease();
   }

   public final Function2 getBackIconContent() {
      return RunSnippetHostsSingletons.INSTANCE.getLambda$_2034765364$android_googlePlayRelease();
   }

   public final Function3 getSetTargetButtonContent() {
      return RunSnippetHostsSingletons.INSTANCE.getLambda$_24759874$android_googlePlayRelease();
   }
}
