// Stand-in for Firebase Realtime Database's Path (inlined by SplashActivity as l8.j_2).
package l8;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    /** The root path. */
    public static final j_2 y = new j_2("");

    final List<String> segments = new ArrayList<>();

    public j_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** This path followed by the child path. */
    public j_2 h(j_2 child) {
        j_2 path = new j_2("");
        path.segments.addAll(segments);
        path.segments.addAll(child.segments);
        return path;
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
