/*
 * Abstract activity base whose subclasses must provide a readable and settable context and a way
 * to show a toast.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract Context getContext();

    public abstract void setContext(Context context);

    public abstract void showToast(String text);
}
