// Stand-in for sliding-root-nav's composite transformation: applies each one in list order.
package v7;

import android.view.View;
import java.util.List;

public class a_2 implements c_2 {
    private final List<c_2> transformations;

    public a_2(List<c_2> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void apply(float progress, View root) {
        for (c_2 transformation : transformations) {
            transformation.apply(progress, root);
        }
    }
}
