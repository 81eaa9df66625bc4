/*
 * BaseActivity that keeps its context in a field, set to the activity itself in onCreate, and
 * shows every toast with the long duration; it also holds one Preferences reader.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class BaseMapActivity extends BaseActivity {

    public final Preferences preferences = new Preferences();
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until onCreate has run, getContext returns null; setContext can replace the value later.
        context = this;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
