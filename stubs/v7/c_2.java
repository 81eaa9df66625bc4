// Stand-in for sliding-root-nav's root transformation: changes the content view with the menu's open progress.
package v7;

import android.view.View;

public interface c_2 {
    void apply(float progress, View root);
}
