// Stand-in for androidx.activity's shrunken ActivityResult: a result code and its data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final Intent a;
    public final int b;

    public a_2(Intent data, int resultCode) {
        this.a = data;
        this.b = resultCode;
    }
}
