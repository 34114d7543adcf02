/* Stand-in for AndEngine. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(Throwable throwable) {
		Log.e("AndEngine", "", throwable);
	}
}
