/*
 * Shows a splash screen: it binds the layout, starts one-time ads initialization, asks for the
 * phone-state permission on newer Android versions, and fills a progress bar from a timer. onStart
 * gets the shared update manager, registers installListener and attaches ConfigSuccessListener to
 * the update-info task; onStop removes the listener. On install status 11 the listener calls
 * showUpdateSnackbar, which builds an indefinite snackbar whose Install action goes to
 * InstallClickListener and queues it with the snackbar manager. The progress field is read and
 * advanced on the timer thread, while the runnables it posts run on the UI thread.
 */
package com.example.altimeterapplication.ui.activities.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.MainThreadExecutor;
import com.google.android.play.core.tasks.SuccessListenerRegistration;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import databinding.ActivitySplashBinding;

import java.util.Timer;
import java.util.TimerTask;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import startup.ConfigSuccessListener;
import startup.InitializationListener;
import startup.InstallClickListener;
import startup.ProgressCompleteRunnable;
import startup.ProgressUpdateRunnable;
import startup.SetupRunnable;
import splash.StartLocationClickListener;

import com.google.android.gms.ads.internal.client.AdsClient;
import com.google.android.gms.ads.internal.client.InitializationCompleteCallback;
import com.google.android.gms.ads.internal.client.InitializationManager;
import com.google.android.gms.ads.internal.client.InitializationTask;
import com.google.android.gms.ads.internal.client.SecondInitializationTask;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.BackgroundExecutors;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;

public class StartActivity extends AppCompatActivity
{
    /**
     * Set once in onCreate, after every required child view has been found; the timer task reads
     * its progressBar.
     */
    public ActivitySplashBinding binding;
    /**
     * Next value for the progress bar, starting at 0; the timer task sets 0 through 100 and then
     * stops at 101.
     */
    public int progress;
    /**
     * Created in onCreate and cancelled either by its own task when the bar completes or in
     * onDestroy; java.util.Timer allows cancel to be called more than once.
     */
    public Timer timer;
    /**
     * Assigned in each onStart; onStop uses it without a null check, so it relies on onStart
     * having run first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Compared with the incoming code in onActivityResult; a result for this code other than
     * RESULT_OK is only logged.
     */
    public final int requestCode = 3;
    public static final int NO_FLAG = 0;

    /**
     * Registered in onStart and unregistered in onStop, and it also unregisters itself on status
     * 4, so it is not called again after that until the next onStart.
     */
    public InstallStateUpdatedListener installListener = new InstallStateUpdatedListener()
    {
        @Override
        public void onStateUpdate(Object o)
        {
            // Status 11 offers the install snackbar, 4 unregisters this listener, and 1 (pending)
            // shows a toast once the update starts; download progress, failure and cancel show
            // nothing.
            InstallState obj = (InstallState) o;
            if (obj.installStatus() == 11)
            {
                StartActivity.this.showUpdateSnackbar();
            }
            else if (obj.installStatus() == 4)
            {
                if (appUpdateManager != null)
                {
                    appUpdateManager.unregisterListener(this);
                }
            }
            else if (obj.installStatus() == 1)
            {
                Toast.makeText(StartActivity.this.getApplicationContext(), "App updating to the newer version.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Builds an indefinite snackbar with an Install action and hands it to SnackbarManager; throws
     * IllegalArgumentException when no CoordinatorLayout or FrameLayout is found from the content
     * view upward.
     */
    public final void showUpdateSnackbar() {
        // Walk up from the content view to find a parent that can host the snackbar
        View view = this.findViewById(android.R.id.content);
        ViewGroup parent = null;
        // A CoordinatorLayout ends the walk at once. A FrameLayout with the content id also ends
        // it, so when the content view is such a FrameLayout the first pass stops. Any other
        // FrameLayout is kept as a fallback while the walk goes on.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }

            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }

            // Moves to the parent; a parent that is not a View sets view to null, which ends the
            // loop with whatever fallback was kept.
            if (view != null) {
                ViewParent newParent = view.getParent();
                view = (newParent instanceof View) ? (View) newParent : null;
            }

            if (view == null) {
                break;
            }
        }

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both theme attributes must resolve to choose the material snackbar layout; if either
        // gives -1, the design layout is used instead.
        TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int backgroundOverlayColorAlpha = a.getResourceId(0, -1);
        int animationMode = a.getResourceId(1, -1);
        a.recycle();

        boolean isMaterialTheme = (backgroundOverlayColorAlpha != -1 && animationMode != -1);
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(isMaterialTheme ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);

        // The inflated content serves both as the snackbar's child view and as its content
        // callback.
        final Snackbar snackbar = new Snackbar(context, parent, (View) content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("New app is ready!");
        // -2 is Snackbar's indefinite length, so the bar stays until it is dismissed or replaced.
        snackbar.duration = -2;

        InstallClickListener listener = new InstallClickListener(this);
        CharSequence text = "Install";

        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // With the fixed, non-empty text, the action button is shown and its clicks go through
        // SnackbarActionClickListener to InstallClickListener.
        if (!TextUtils.isEmpty(text)) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }

        // The action text is recoloured after wiring; it reads the same button through the content
        // layout again.
        int setTextColor = ContextCompat.getColor(this, R.color.white);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(setTextColor);

        // Queue the snackbar with the snackbar manager and show it
        SnackbarManager manager = SnackbarManager.getInstance();
        // Read back from the snackbar, so it is the -2 set above.
        int duration = snackbar.getDuration();
        BaseTransientBottomBar.ManagerCallback m = snackbar.managerCallback;

        // Under the lock, if this bar is already current, its duration is refreshed and its timeout
        // rescheduled, and nothing is queued.
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(m)) {
                SnackbarManager.SnackbarRecord c = manager.currentSnackbar;
                c.duration = duration;
                manager.handler.removeCallbacksAndMessages(c);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
                return;
            }

            // If this bar is already the waiting entry, only its duration changes; otherwise a new
            // record replaces any bar that was waiting.
            if (manager.nextSnackbar != null && m != null && manager.nextSnackbar.callback.get() == m) {
                manager.nextSnackbar.duration = duration;
            } else {
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, m);
            }

            SnackbarManager.SnackbarRecord c = manager.currentSnackbar;
            // With nothing current, or when manager.cancelSnackbarLocked(c, 4) returns false, the
            // waiting entry is promoted and its callback run; a cleared weak reference leaves
            // nothing current.
            if (c == null || !manager.cancelSnackbarLocked(c, 4)) {
                manager.currentSnackbar = null;
                SnackbarManager.SnackbarRecord current = manager.nextSnackbar;
                if (current != null) {
                    manager.currentSnackbar = current;
                    manager.nextSnackbar = null;
                    SnackbarManager.Callback callback = current.callback.get();
                    if (callback != null) {
                        callback.show();
                    } else {
                        manager.currentSnackbar = null;
                    }
                }
            }

        }
    }

    /**
     * The binding must exist before the timer task and the setup runnables start, so inflation and
     * binding come first in this method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Night mode off
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Inflated without a parent so each required child can be checked before setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ActivitySplashBinding splashBinding = null;
        // missingId always holds the id being checked, so the exception names the first absent
        // view; for example, if the progress bar is missing, the chain stops with missingId equal
        // to R.id.progressBar.
        int missingId = R.id.ad_layout;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ad_layout) != null) {
            missingId = R.id.appIcon;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.appIcon) != null) {
                missingId = R.id.layout1;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout1) != null) {
                    missingId = R.id.layout3;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout3) != null) {
                        missingId = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.start;
                            AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.start);
                            if (startButton != null) {
                                missingId = R.id.textView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                                if (textView != null) {
                                    splashBinding = new ActivitySplashBinding((ConstraintLayout) view, progressBar, startButton, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws instead of carrying on with a null binding, which later code would dereference.
        if (splashBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = splashBinding;
        setContentView(view);

        InitializationListener initializationListener = new InitializationListener();
        InitializationManager adsManager = InitializationManager.getInstance();
        // Only the branch that claims initialization sets this flag, which carries that decision
        // out of the first lock so the setup below runs under the second lock.
        boolean startInitialization = false;
        // Under lock a only one caller sets c and goes on to initialize; later callers are queued
        // while c is set, or are told a() once d is set.
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initializationListener);
            } else if (adsManager.d) {
                initializationListener.onInitializationComplete(adsManager.a());
            } else {
                adsManager.c = true;
                adsManager.b.add(initializationListener);
                startInitialization = true;
            }
        }

        if (startInitialization) {
            synchronized (adsManager.e) {
                try {
                    adsManager.e(this);
                    adsManager.settingManager.setInitializationCallback(new InitializationCompleteCallback(adsManager));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                    adsManager.g.getClass();

                    adsManager.g.getClass();
                } catch (RemoteException exception) {
                    AdsLogger.warn("MobileAdsSettingManager initialization failed", exception);
                }

                // Flags are loaded before the condition below reads them.
                FlagRegistry.load(this);
                // Either background executor needs both its flag and BACKGROUND_INIT_ALLOWED; otherwise
                // initialization runs here on the main thread, since onCreate runs there.
                if ((Boolean)Flag.a.getValue() && (Boolean) AdsClient.INSTANCE.flags.get(FlagRegistry.BACKGROUND_INIT_ALLOWED)) {
                    AdsLogger.debug("Initializing on bg thread");
                    BackgroundExecutors.a.execute(new InitializationTask(adsManager, this, initializationListener));
                } else if ((Boolean)Flag.b.getValue() && (Boolean)AdsClient.INSTANCE.flags.get(FlagRegistry.BACKGROUND_INIT_ALLOWED)) {
                    BackgroundExecutors.b.execute(new SecondInitializationTask(adsManager, this, initializationListener));
                } else {
                    AdsLogger.debug("Initializing on calling thread");
                    adsManager.d(this);
                }

            }
        }


        // Asked only on API 30 and above, and only when not already granted; 123 is the request
        // code passed back with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 123);
            }
        }

        // The task fires at once and then every 40 ms on the timer thread. Values 0 through 100
        // take 101 ticks, ending at 4000 ms, and the tick at about 4040 ms cancels the timer and
        // posts ProgressCompleteRunnable.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                if (progress < 101) {
                    // Only this runnable is posted to the UI thread; the setProgress call and the
                    // increment below run on the timer thread.
                    runOnUiThread(new ProgressUpdateRunnable(StartActivity.this, 1));

                    binding.progressBar.setProgress(progress);
                    progress++;
                }
                else
                {
                    timer.cancel();
                    runOnUiThread(new ProgressCompleteRunnable(StartActivity.this));
                }
            }
        }, 0, 40);

        // onCreate runs on the UI thread, so runOnUiThread runs SetupRunnable right away rather
        // than posting it.
        runOnUiThread(new SetupRunnable(this));

        binding.start.setOnClickListener(new StartLocationClickListener(this));

    }


    /**
     * Runs on every start, which pairs this registration with the unregistration in onStop.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        // Creates a new Manager that is used to request update information and start update flows.
        AppUpdateComponent component;
        // Creates the process-wide update component once, under the class lock; later starts and
        // activities reuse it. The activity stands in when the application context is null.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                AppUpdateModule module = new AppUpdateModule(0, applicationContext == null ? this : applicationContext);
                AppUpdateComponentHolder.component = new AppUpdateComponent(module);
            }
            component = AppUpdateComponentHolder.component;
        }
        appUpdateManager = (AppUpdateManager) component.managerProvider.get();
        appUpdateManager.registerListener(installListener);

        // ConfigSuccessListener is registered on this task with the main-thread executor, and the
        // task's listeners are then run.
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        ConfigSuccessListener configSuccessListener = new ConfigSuccessListener(this);

        appUpdateInfoTask.getClass();
        MainThreadExecutor whenExecute = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.listenerQueue.add(new SuccessListenerRegistration(whenExecute,configSuccessListener));
        appUpdateInfoTask.runListeners();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // onStart registers the listener again.
        appUpdateManager.unregisterListener(installListener);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Stops the progress timer if the activity is destroyed before the bar reaches 100.
        timer.cancel();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter is compared with the field of the same name, which is 3; results for other
        // codes are ignored here.
        if (requestCode == this.requestCode)
        {
            if (resultCode != RESULT_OK)
            {
                Log.e("TAG", "onActivityResult: app download failed");
            }
        }
    }

}
