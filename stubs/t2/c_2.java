// Stand-in for the networking library's request (a GET that answers with a JSON object).
package t2;

import java.util.concurrent.Future;

import api.JsonCallback;

public class c_2 {
    public int a;
    public int c;
    public int d;
    public Future<?> h;
    public JsonCallback k;
    public final String url;

    public c_2(a_2 builder) {
        this.a = builder.a;
        this.url = builder.url;
    }

    // GET request builder
    public static class a_2 {
        public int a;
        public final String url;

        public a_2(String url) {
            this.url = url;
        }
    }
}
