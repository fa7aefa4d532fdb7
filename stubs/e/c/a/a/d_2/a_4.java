// Stand-in for an SDK that MainActivity calls on back presses through its release-build name
// e.c.a.a.d_2.a_4 (T() = its instance, k4(instance, position, element) = a back-icon tap, d() = a back step);
// which SDK it is can't be told from the code. It keeps the taps it is handed, in order, and counts the steps.
package e.c.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class a_4 {
    private static final a_4 INSTANCE = new a_4();
    private final List<String[]> taps = new ArrayList<>();
    private int backSteps;

    public static a_4 T() {
        return INSTANCE;
    }

    public static void k4(a_4 instance, String position, String element) {
        instance.taps.add(new String[]{position, element});
    }

    public static void d() {
        INSTANCE.backSteps++;
    }

    public List<String[]> taps() {
        return taps;
    }

    public int backSteps() {
        return backSteps;
    }
}
