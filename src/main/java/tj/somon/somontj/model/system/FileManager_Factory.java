/*
 * A Dagger factory for FileManager. Each get() takes a Context from the provider and builds a new
 * FileManager, so every call returns a fresh instance. create and newInstance are the static entry
 * points.
 */
package tj.somon.somontj.model.system;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  public final Provider<Context> contextProvider;

  public FileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(contextProvider.get());
  }

  public static FileManager_Factory create(Provider<Context> contextProvider) {
    return new FileManager_Factory(contextProvider);
  }

  public static FileManager newInstance(Context context) {
    return new FileManager(context);
  }
}
