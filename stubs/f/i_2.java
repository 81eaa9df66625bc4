// Stand-in for AppCompat's shrunken AppCompatActivity: the real one, registering its night-mode delegate.
package f;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class i_2 extends AppCompatActivity {
    private WeakReference<k_2> nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nightMode = new WeakReference<>(new k_2(this));
        synchronized (k_2.k) {
            k_2.j.add(nightMode);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (k_2.k) {
            k_2.j.remove(nightMode);
        }
        super.onDestroy();
    }
}
