/*
 * Wraps one Context and hands it out either as given or resolved to its Application through Hilt's
 * Contexts helper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class AppContextModule {
	public final Context      context;

	public AppContextModule(Context context) {

		this.context = context;
	}

	public Application getApplication() {
		return Contexts.getApplication(context);
	}

	public Context getContext() {
		return context;
	}
}
