// Stand-in for an SDK that MainActivity calls on back presses through its release-build name
// e.c.a.a.d_2.a_4 (T() = its instance, k4(instance, position, element) = a back-icon tap, d() = a back step);
// which SDK it is can't be told from the code. It does nothing with them.
package e.c.a.a.d_2;

public class a_4 {
    private static final a_4 INSTANCE = new a_4();

    public static a_4 T() {
        return INSTANCE;
    }

    public static void k4(a_4 instance, String position, String element) {
    }

    public static void d() {
    }
}
