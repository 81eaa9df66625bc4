/*
 * Checks the AdUtils helpers, the timer that gates interstitials, and the interstitial load and
 * dismiss callbacks. The byte, digest, animator, input-source, class-mapping and null-check
 * helpers are called directly with small fixed inputs. The interstitial tests set the static
 * fields of InterstitialAds and AdTimerState by hand. They feed the callbacks an Ad subclass that
 * records where it was shown and which full-screen callback it got, and they count calls to the
 * close listener.
 */
package publicapi;

import android.animation.*;
import android.app.*;
import android.os.RemoteException;
import android.view.*;
import app.ads.*;
import app.state.AdTimerState;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.ClassReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdCallsTest {
    /**
     * Ad overrides show and setFullScreenContentCallback so nothing is displayed; the tests read
     * shownOn and callback to see what the loader did.
     */
    static class Ad extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

        public void show(Activity a) { shownOn = a; }
    }

    /**
     * Prefixing "01" keeps leading zero bytes and a positive sign in BigInteger's array, which is
     * 17 bytes for 32 hex digits; dropping index 0 leaves exactly 16. Without the prefix, an input
     * starting 0001 would yield only 15 bytes.
     */
    static byte[] hex(String s) {
        return Arrays.copyOfRange(new java.math.BigInteger("01" + s, 16).toByteArray(), 1, 17);
    }

    @Test
    public void generateSubkeyShiftsAndFolds() {
        // Feeding the first output back in yields the second expected value, so one function
        // produces both subkeys. A 15-byte input throws IllegalArgumentException.
        byte[] k1 = AdUtils.generateSubkey(hex("7df76b0c1ab899b33e42f047b91b546f"));
        assertArrayEquals(hex("fbeed618357133667c85e08f7236a8de"), k1);
        assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), AdUtils.generateSubkey(k1));
        assertThrows(IllegalArgumentException.class, () -> AdUtils.generateSubkey(new byte[15]));
    }

    @Test
    public void digestFilesHashesInOrder() throws Exception {
        File a = File.createTempFile("abc", null), b = File.createTempFile("abc", null);
        Files.write(a.toPath(), "ab".getBytes());
        Files.write(b.toPath(), "c".getBytes());
        // Files holding "ab" and "c" give this fixed digest. Swapping them changes it, so list
        // order is part of the input.
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", AdUtils.digestFiles(Arrays.asList(a, b)));
        assertNotEquals(AdUtils.digestFiles(Arrays.asList(a, b)), AdUtils.digestFiles(Arrays.asList(b, a)));
    }

    @Test
    public void smallHelpers() {
        ValueAnimator a = ValueAnimator.ofInt(0, 1), b = ValueAnimator.ofInt(0, 1);
        a.setStartDelay(100);
        a.setDuration(300);
        b.setDuration(250);
        ArrayList<Animator> list = new ArrayList<>(Arrays.asList(a, b));
        AnimatorSet set = new AnimatorSet();
        // a ends at 100 + 300 = 400 ms and b at 250 ms, so the first animator's duration becomes
        // 400. The set's children are the list, in order.
        AdUtils.playTogetherAfterLongest(set, list);
        assertEquals(400, list.get(0).getDuration());
        assertEquals(list, set.getChildAnimations());

        MotionEvent ev = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // A touchscreen source contains the pointer class bit, and a zero mask is always
        // contained. The mouse source has a bit that a touchscreen lacks.
        assertTrue(AdUtils.hasSource(ev, InputDevice.SOURCE_CLASS_POINTER));
        assertTrue(AdUtils.hasSource(ev, 0));
        assertFalse(AdUtils.hasSource(ev, InputDevice.SOURCE_MOUSE));

        // Primitive int maps to its boxed Integer; String comes back unchanged.
        assertEquals(Integer.class, AdUtils.getJavaClass(new ClassReference(int.class)));
        assertEquals(String.class, AdUtils.getJavaClass(new ClassReference(String.class)));

        AdUtils.checkFieldSet("x", String.class);
        AdUtils.checkNonNull("x");
        // On null, checkFieldSet names the class in its message.
        assertEquals("java.lang.String must be set",
                assertThrows(IllegalStateException.class, () -> AdUtils.checkFieldSet(null, String.class)).getMessage());
        assertThrows(NullPointerException.class, () -> AdUtils.checkNonNull(null));
        assertThrows(NullPointerException.class, () -> AdUtils.checkNonNullResult(null));
    }

    @Test
    public void notifyListenerCallsAndLogsFailures() throws Exception {
        List<Object> seen = new ArrayList<>();
        // An empty reference calls nothing; a set one hands its value to the action.
        AdUtils.notifyListener(new AtomicReference<>(), seen::add);
        assertTrue(seen.isEmpty());
        AtomicReference<String> ref = new AtomicReference<>("l");
        AdUtils.notifyListener(ref, seen::add);
        assertEquals(Arrays.asList("l"), seen);
        // A RemoteException and a NullPointerException from the action are both caught, and each
        // is logged once under "Ads".
        AdUtils.notifyListener(ref, l -> { throw new RemoteException(); });
        AdUtils.notifyListener(ref, l -> { throw new NullPointerException(); });
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void readKeysetHandleClosesStream() throws Exception {
        // Only the two-byte input parses; one byte and an empty stream throw IOException. The
        // reader's stream is closed in all three cases.
        for (byte[] bytes : new byte[][] {{8, 1}, {8}, {}}) {
            boolean[] closed = {false};
            com.google.crypto.tink.BinaryKeysetReader reader = new com.google.crypto.tink.BinaryKeysetReader(new ByteArrayInputStream(bytes) {
                public void close() { closed[0] = true; }
            });
            if (bytes.length == 2) {
                assertArrayEquals(bytes, AdUtils.readKeysetHandle(reader).keyset.bytes);
            } else {
                assertThrows(IOException.class, () -> AdUtils.readKeysetHandle(reader));
            }
            assertTrue(closed[0]);
        }
    }

    @Test
    public void timerGatesInterstitial() {
        AdTimerState.canShowAd = true;
        AdTimerState.elapsedSeconds = 0;
        // From the first run through the tenth, canShowAd stays false. The eleventh run sets it
        // true and resets elapsedSeconds to 0.
        TimeoutTask task = new TimeoutTask();
        for (int i = 0; i < 10; i++) {
            task.run();
            assertFalse(AdTimerState.canShowAd);
        }
        task.run();
        assertTrue(AdTimerState.canShowAd);
        assertEquals(0, AdTimerState.elapsedSeconds);

        int[] closed = {0};
        AdTimerState.canShowAd = false;
        // While ads are gated, show calls the listener at once and completes even with null
        // activity and context.
        InterstitialAds.InterstitialLoader.show(null, null, "id", () -> closed[0]++);
        assertEquals(1, closed[0]);
    }

    @Test
    public void loadCallbacksShowAdOrRunListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        // The callback works on these static fields and takes no arguments, so they are set up
        // first.
        InterstitialAds.activity = activity;
        InterstitialAds.closeListener = () -> closed[0]++;
        InterstitialAds.isCancelled = false;
        InterstitialAds.adSkipped = false;
        InterstitialAds.dialog = new AlertDialog.Builder(activity).create();
        InterstitialAds.dialog.show();
        Ad ad = new Ad();
        AdLoadCallback cb = new AdLoadCallback();
        // When neither cancelled nor skipped, a load hides the waiting dialog, shows the ad on the
        // stored activity, keeps it in interstitialAd and installs an AdDismissCallback. It does
        // not call the listener yet.
        cb.onAdLoaded(ad);
        assertFalse(InterstitialAds.dialog.isShowing());
        assertSame(activity, ad.shownOn);
        assertSame(ad, InterstitialAds.interstitialAd);
        assertTrue(ad.callback instanceof AdDismissCallback);
        assertEquals(0, closed[0]);
        // Dismissal clears the stored ad and calls the close listener; a failure to show calls it
        // too.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(InterstitialAds.interstitialAd);
        assertEquals(1, closed[0]);
        ad.callback.onAdFailedToShowFullScreenContent(new AdError(0, "x"));
        assertEquals(2, closed[0]);

        InterstitialAds.adSkipped = true;
        Ad skipped = new Ad();
        // A skipped ad is never shown, but the listener still runs.
        cb.onAdLoaded(skipped);
        assertNull(skipped.shownOn);
        assertEquals(3, closed[0]);
        InterstitialAds.dialog.show();
        // A load failure hides the dialog, leaves no stored ad and calls the listener.
        cb.onAdFailedToLoad(new LoadAdError(3, ""));
        assertFalse(InterstitialAds.dialog.isShowing());
        assertNull(InterstitialAds.interstitialAd);
        assertEquals(4, closed[0]);
        // After cancellation neither a load nor a failure calls the listener, so the count stays
        // at 4.
        InterstitialAds.isCancelled = true;
        cb.onAdLoaded(new Ad());
        cb.onAdFailedToLoad(new LoadAdError(3, ""));
        assertEquals(4, closed[0]);
    }
}
