/*
 * Runs one job, chosen by the action code fixed at construction, casting payload to the type its
 * branch needs. Branch 0 drives consent form loading. It completes at once when ads may already be
 * requested, and fails with a form error when no form holder is present. Otherwise it wires
 * providers into a form builder and starts the build with a load listener and a failure runner.
 * Branch 2 runs E4_2.i behind a reentrancy flag, and the remaining branches call methods on the
 * payload.
 */
package app.ads;

import android.app.Activity;

import ads.splash.FormVerificationController;
import ads.splash.InitListener;

import com.google.android.gms.internal.ads.BE;
import com.google.android.gms.internal.ads.BI;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.E4_2;
import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.W00;
import com.google.android.gms.internal.ads.WJ;
import com.google.android.gms.internal.ads.hz;
import com.google.android.gms.internal.ads.v00;
import com.google.android.gms.internal.ads.xZ;

final public class TaskRunner implements Runnable {
    public final int action;
    public final Object payload;

    public TaskRunner(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    /**
     * The String is not stored and action is always 6, so run reads the payload as a W00.
     */
    public TaskRunner(W00 payload, String unused) {
        this.action = 6;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                FormVerificationController controller = (FormVerificationController) this.payload;
                InitListener init = new InitListener();
                Activity activity = controller.activity;
                // When consent already allows ad requests, the listener completes with null and no
                // form is built.
                if (ConsentHelper.getInstance(activity).getConsentInfo().canRequestAds()) {
                    init.complete(null);
                    return;
                }
                ItemClickListener manager = ConsentHelper.getInstance(activity).getFormManager();
                Diagnostics.trace();
                FormLoadCallback loadListener = new FormLoadCallback(activity, init, 0);
                WifiPresenter runner = new WifiPresenter(0, init);
                Diagnostics.trace();

                // A null form holder fails through runner with code 3 and stops before any
                // provider is created.
                TitleClickListener d = (TitleClickListener) manager.formHolder.get();
                if (d == null) {
                    runner.fail(new FormError("No available form can be built.", 3).build());
                    return;
                }

                GoogleAdExtractor e = (GoogleAdExtractor) manager.builderProvider.get();
                FormConfig config = e.config;
                ConfigLoader primary = config.primary;
                // The same singleton configAdapter feeds the store, the data store and the builder
                // factory, so all three share one CallbackAdapter.
                SingletonProvider configAdapter = SingletonProvider.of(new CallbackAdapter(0, primary));
                ConfigLoader formLoader = new ConfigLoader(0, d);
                DelegateFactory delegate = new DelegateFactory();
                ConfigLoader a1 = config.primary;
                SharedPreferencesStore store = new SharedPreferencesStore(a1, configAdapter, config.secondary, config.tertiary, delegate, config.dependency);
                DefaultSingleProcessDataStore storeProvider = new DefaultSingleProcessDataStore(configAdapter, store);
                SingletonProvider builderSource = SingletonProvider.of(new HttpDataStoreFactory(a1, config.source, configAdapter, config.dependency, formLoader, storeProvider));
                // The delegate must still be empty, or IllegalStateException is thrown. get is
                // called only after the assignment below, so it never sees an empty delegate.
                if (delegate.delegate != null) {
                    throw new IllegalStateException();
                }

                delegate.delegate = builderSource;
                FormBuilder builder = (FormBuilder) delegate.get();
                builder.build(loadListener, runner);
                return;
            }
            case 1: {
                X1.p_2 task = (X1.p_2) this.payload;
                U1.r_2.A.m.a(task.a);
                return;
            }
            case 2: {
                E4_2 scheduler = (E4_2) this.payload;
                // p is tested and set under monitor o, so a run that finds p set returns at once
                // instead of entering E4_2.i a second time.
                synchronized (scheduler.o) {
                    if (scheduler.p) {
                        return;
                    }
                    scheduler.p = true;
                }
                try {
                    // Only Exception is caught; it is reported through i.b with -1 and the
                    // exception. p is cleared after a normal return or a caught Exception.
                    E4_2.i(scheduler);
                } catch (Exception ex) {
                    scheduler.i.b(2023, -1L, ex);
                }
                synchronized (scheduler.o) {
                    scheduler.p = false;
                }
                return;
            }
            case 3:
                ((Gq) this.payload).a();
                return;
            case 4: {
                hz anim = (hz) this.payload;
                anim.b.a.a(anim.a, true);
                return;
            }
            case 5: {
                BI impl = (BI) this.payload;
                V1.M0_2 error = WJ.d(6, null, null);
                impl.d.s(error);
                return;
            }
            case 6: {
                W00 w10 = (W00) this.payload;
                int version = BE.a;
                v00 mp = ((xZ) w10.b).d.p;
                mp.E(mp.I(), 1012, new Dt(11));
                return;
            }
            // Any action outside 0 to 6 reads the payload as n2.t_2.
            default:
                ((n2.t_2) this.payload).e();
                return;
        }
    }
}
