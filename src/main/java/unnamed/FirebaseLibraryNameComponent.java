/*
 * Adapts a context-taking call to LibraryVersions.Extractor by casting its argument to an Android
 * Context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class FirebaseLibraryNameComponent implements LibraryVersions.Extractor {
   @Override
   public final String getLibraryName(Object context) {
      return FirebaseCommonRegistrar.wuot((Context)context);
   }
}
