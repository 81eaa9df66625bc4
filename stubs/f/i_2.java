// Stand-in for AppCompat's shrunken AppCompatActivity: the real one, registering its night-mode delegate.
package f;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class i_2 extends AppCompatActivity {
    // Held here so the registry's weak reference lives as long as the activity.
    private k_2 nightMode;
    private WeakReference<k_2> registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nightMode = new k_2(this);
        registration = new WeakReference<>(nightMode);
        synchronized (k_2.k) {
            k_2.j.add(registration);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (k_2.k) {
            k_2.j.remove(registration);
        }
        super.onDestroy();
    }
}
