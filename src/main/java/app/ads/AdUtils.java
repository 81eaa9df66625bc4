/*
 * Static helpers that share no state with one another; each works only on its arguments. They
 * cover binding and loading native ads through the Mobile Ads SDK, reading a Tink keyset, a
 * one-bit block shift for subkeys, null checks, digesting files, guarded listener calls, padding
 * an AnimatorSet, testing motion-event sources and boxing Kotlin classes.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.state.AdTimerState;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ListenerCall;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.crypto.tink.BinaryKeysetReader;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.ExtensionRegistryLite;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import com.google.android.gms.ads.internal.client.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.client.InternalAdRequest;
import com.google.android.gms.ads.internal.client.InternalAdRequestBuilder;

import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public class AdUtils {

    public static final AdTimerState sharedState = new AdTimerState();
    /**
     * Attribute id arrays in the form taken by obtainStyledAttributes, where an attribute's index
     * in the returned TypedArray is its position in the array.
     */
    public static final int[] CoordinatorLayout = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] CoordinatorLayout_Layout = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    /** Fills the native ad view with the ad's headline, body, icon and call to action. */
    public static void populateNativeAdView(NativeAdImpl nativeAd, final NativeAdView nativeAdview) {
        Intrinsics.checkNotNullParameter(nativeAdview, "nativeAdview");
        TextView tvSimpleAdView = nativeAdview.findViewById(R.id.ad_headline);
        ImageView imgSimpleAdView = nativeAdview.findViewById(R.id.ad_app_icon);
        TextView tvAdBodySimpleAdView = nativeAdview.findViewById(R.id.ad_body);
        TextView tvAdActionSimpleAdView = nativeAdview.findViewById(R.id.ad_call_to_action);
        tvSimpleAdView.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() != null) {
            tvAdBodySimpleAdView.setText(nativeAd.getBody());
        } else {
            tvAdBodySimpleAdView.setVisibility(View.GONE);
        }
        // When the icon and call to action are present, their views are set VISIBLE explicitly,
        // which undoes a GONE left by an earlier call on the same view.
        if (nativeAd.icon == null) {
            imgSimpleAdView.setVisibility(View.GONE);
        } else {
            imgSimpleAdView.setVisibility(View.VISIBLE);
            NativeAdImageImpl imgIcon = nativeAd.icon;
            Intrinsics.checkNotNull(imgIcon);
            imgSimpleAdView.setImageDrawable(imgIcon.drawable);
        }
        if (nativeAd.getCallToAction() == null) {
            tvAdActionSimpleAdView.setVisibility(View.GONE);
        } else {
            tvAdActionSimpleAdView.setVisibility(View.VISIBLE);
            tvAdActionSimpleAdView.setText(nativeAd.getCallToAction());
            // Registering this view lets NativeAdView handle taps on it as ad clicks.
            nativeAdview.setCallToActionView(tvAdActionSimpleAdView);
        }
        // The ad is bound only after its asset views are filled and registered.
        nativeAdview.setNativeAd(nativeAd);
        nativeAdview.setVisibility(View.VISIBLE);
    }


    /**
     * Builds an AdLoader for adId, registers callback as the native ad listener, sets native ad
     * options and then starts one load with a request that lists a test device id. Each
     * RemoteException is logged and the method carries on, so if registering the listener fails,
     * callback is never reached.
     */
    public static void loadNativeAd(
            Context mContext,
            String adId,
            NativeAd.OnNativeAdLoadedListener callback) {
        Intrinsics.checkNotNull(mContext);
        Intrinsics.checkNotNull(adId);


        AdLoader.Builder builder = new AdLoader.Builder(mContext, adId);
        try {
            builder.b.p3(new NativeAdLoadedListenerWrapper(callback));
        } catch (RemoteException e) {
            AdsLogger.warn("Failed to add google native ad listener", e);
        }
        try {
            builder.b.t1(new NativeAdOptionsParcel(4,
                    false, -1, false, 0, null, false, 0, 0, false));
        } catch (RemoteException e2) {
            AdsLogger.warn("Failed to specify native ad options", e2);
        }


        AdLoader adLoader = builder.build();
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest mAdRequest = new InternalAdRequest(requestBuilder);
        try {
            adLoader.c.s0(AdRequestParcelFactory.create(adLoader.b, mAdRequest), 1);
        } catch (RemoteException e) {
            AdsLogger.error("Failed to load ads.", e);
        }
    }

    /**
     * Parses a Keyset protobuf with no extensions and wraps it in a KeysetHandle. The finally
     * closes the stream even when parsing throws, and a malformed keyset surfaces as an
     * IOException.
     */
    public static KeysetHandle readKeysetHandle(BinaryKeysetReader keysetReader)
            throws IOException, GeneralSecurityException {
        Keyset keyset;
        try {
            keyset = Keyset.parseFrom((InputStream) keysetReader.inputStream, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        } finally {
            ((InputStream) keysetReader.inputStream).close();
        }
        return KeysetHandle.fromKeyset(keyset);
    }

    /**
     * Shifts the 16-byte block left by one bit and, if its top bit was set,
     * XORs the last byte with 0x87.
     */
    public static byte[] generateSubkey(byte[] in) {
        if (in.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] output = new byte[16];
        for (int i = 0; i < 16; ++i) {
            // The sum is computed as an int; the mask clears bit 0, which the next byte's carry
            // fills, and the byte cast drops the bit shifted out.
            output[i] = (byte) ((in[i] + in[i]) & 0xFE);
            // The last byte has no next byte, so its low bit stays 0 until the reduction below.
            if (i < 15) {
                // shift one bit left.
                output[i] |= ((in[i + 1] >> 7) & 0x01);
            }
        }
        // in[0] >> 7 sign-extends to all ones when the top bit is set and to 0 otherwise, so the
        // mask gives 0x87 or 0. For example, in[0]=0x80 with every other byte zero gives fifteen
        // zero bytes and output[15]=0x87, and in[15]=0x01 alone gives output[15]=0x02.
        output[15] ^= (in[0] >> 7) & 0x87;
        return output;
    }

    /**
     * Throws IllegalStateException naming fieldClass's canonical name when instance is null, and
     * otherwise does nothing.
     */
    public static void checkFieldSet(Object instance, Class fieldClass) {
        if (instance == null) {
            throw new IllegalStateException(fieldClass.getCanonicalName() + " must be set");
        }
    }

    /**
     * Same check and message as checkNonNullResult: NullPointerException only for null.
     */
    public static void checkNonNull(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkNonNullResult(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Hashes the contents of the files one after another in list order, so reordering the list
     * changes the result. An empty list yields the digest of no input.
     */
    public static String digestFiles(List<File> protoFiles)
            throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File f : protoFiles) {
            InputStream is = new FileInputStream(f);
            try {
                int bytesRead = 0;
                // Reads until read returns -1; a read of zero bytes adds nothing and the loop
                // simply reads again.
                do {
                    bytesRead = is.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
            } catch (Throwable e) {
                // On any failure the stream is closed, a failure from close is dropped, and the
                // original exception is rethrown.
                try {
                    is.close();
                } catch (Throwable ignored) {
                }
                throw e;
            }
            is.close();
        }
        // A 32-byte digest becomes 43 characters here, with no padding and no line breaks.
        return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Reads the listener once and passes that same reference on, so the listener being cleared
     * after the get does not change this call. A null listener makes the method a no-op.
     */
    public static void notifyListener(
            AtomicReference<?> listenerRef, ListenerCall listenerExecutor) {
        Object listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        try {
            listenerExecutor.d(listener);
        } catch (RemoteException e) {
            AdsLogger.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            AdsLogger.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Finds the latest end time (startDelay plus duration) among allAnims and puts a ValueAnimator
     * of that length first, so the set runs at least that long. For example, delays 0 and 200 with
     * durations 300 and 150 give 350. allAnims itself is changed.
     */
    public static void playTogetherAfterLongest(AnimatorSet animSet, ArrayList<Animator> allAnims) {
        long totalDuration = 0;
        int count = allAnims.size();
        for (int i = 0; i < count; i++) {
            Animator anim = allAnims.get(i);
            long startDelay = anim.getStartDelay();
            long duration = anim.getDuration();
            totalDuration = Math.max(totalDuration, startDelay + duration);
        }
        // ofInt(0, 0) changes no value; it only fills time.
        ValueAnimator tempAnimator = ValueAnimator.ofInt(0, 0);
        tempAnimator.setDuration(totalDuration);
        allAnims.add(0, tempAnimator);
        animSet.playTogether(allAnims);
    }

    public static boolean hasSource(MotionEvent event, int source) {
        // True only when every bit of source is set; a getSource of 0b0110 matches 0b0010 but not
        // 0b0011.
        return (event.getSource() & source) == source;
    }

    /** Returns the Java class, boxed if it is a primitive type. */
    public static Class getJavaClass(KClass $this$java) {
        Intrinsics.checkNotNullParameter($this$java, "<this>");
        // The cast assumes a ClassReference; any other KClass implementation throws
        // ClassCastException.
        Class jClass = ((ClassReference) $this$java).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        // Each name for which isPrimitive is true has a case, so int.class becomes Integer.class;
        // classes that are not primitive were already returned unchanged above.
        switch (name) {
            case "void":
                return Void.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "long":
                return Long.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            default:
                return jClass;
        }
    }
}
