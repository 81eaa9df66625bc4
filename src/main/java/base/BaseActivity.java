package base;

import android.content.Context;

import f.i_2;

public abstract class BaseActivity extends i_2 {

    public abstract Context getContext();

    public abstract void setContext(Context context);

    public abstract void showToast(String text);
}
