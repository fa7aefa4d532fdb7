// Stand-in for an SDK that MainActivity starts in initThirdPartySdk() through its release-build name
// f.a.a.b_2.I(context); which SDK it is can't be told from the code. It keeps the application context it is
// handed and does nothing else.
package f.a.a;

import android.content.Context;

public class b_2 {
    private static Context context;

    public static void I(Context applicationContext) {
        context = applicationContext;
    }

    public static Context context() {
        return context;
    }
}
