// Stand-in for an SDK that MainActivity starts in initThirdPartySdk() through its release-build name
// f.a.a.b_2.I(context); which SDK it is can't be told from the code. It does nothing.
package f.a.a;

import android.content.Context;

public class b_2 {
    public static void I(Context applicationContext) {
    }
}
