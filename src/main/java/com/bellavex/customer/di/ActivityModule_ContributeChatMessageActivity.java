/*
 * Binds the injector factory for ChatMessageActivity into the class-keyed multibinding map; its
 * subcomponent lists no modules, so the activity receives only bindings inherited from the parent
 * component plus the activity itself.
 */
package com.bellavex.customer.di;

import com.bellavex.common.di.scope.ActivityScoped;
import com.bellavex.customer.ui.chat.ChatMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeChatMessageActivity {
  private ActivityModule_ContributeChatMessageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChatMessageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatMessageActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ChatMessageActivitySubcomponent extends AndroidInjector<ChatMessageActivity> {
    /**
     * Dagger implements this factory; its create method takes the activity instance and returns
     * the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatMessageActivity> {}
  }
}
