/*
 * Application class that holds process-wide static state for the screens: the chosen network's
 * BSSID, SSID, level, frequency and address, the app context, and a list of name-and-password
 * entries. attachBaseContext installs MultiDex before anything else runs. onCreate then records
 * the instance and context and rebuilds the entry list with 51 fixed items, indices 0 to 50.
 * AppState gives checked access to the context and the list, throwing if onCreate has not filled
 * them yet. hideSystemUi hides the system bars of a given activity, and the empty hooks give
 * screens fixed points to call.
 */
package daily.detail.wificonnectionanywhere;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.multidex.MultiDex;

import app.listeners.MainActivity;
import daily.detail.wificonnectionanywhere.activity.HomeActivity;
import lists.ModelLists;
import model.DetailItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public class MyApplication extends Application {
    public static String selectedBssid = "temp";
    /**
     * Both BSSID and SSID start as "temp" rather than null, so calls on them cannot hit null at
     * startup.
     */
    public static String selectedSsid = "temp";
    /**
     * Set in onCreate; read through AppState.getAppContext, which throws instead of returning
     * null.
     */
    public static Context appContext;
    public static String firstLanguageChoice = "";
    /**
     * Signal level of the chosen network; it and selectedFrequency default to 0.
     */
    public static int selectedLevel;
    public static MyApplication instance;
    public static boolean showSelectedNetwork;
    public static String currentAddress = "";
    public static int selectedFrequency;
    /**
     * Rebuilt in onCreate and null before that, so AppState.getPasswordModels throws if it is read
     * earlier.
     */
    public static List<DetailItem> passwordShowModel;
    public HomeActivity homeScreen;
    public MainActivity mainActivity;
    /**
     * Language code of the default locale, captured once when the application object is built;
     * later locale changes do not update it.
     */
    public final String language = Locale.getDefault().getLanguage();
    /** Set while the settings screen waits for the user to come back from the system settings. */
    public boolean isActive;

    /**
     * Null-checked accessors for the static context and entry list; each throws Kotlin's
     * UninitializedPropertyAccessException naming the field while it is still null, and the
     * trailing throw null is never reached.
     */
    public static final class AppState {
        public static Context getAppContext() {
            Context context = MyApplication.appContext;
            if (context != null) {
                return context;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        public static List getPasswordModels() {
            List<DetailItem> list = MyApplication.passwordShowModel;
            if (list != null) {
                return list;
            }
            Intrinsics.throwUninitializedPropertyAccessException("passwordShowModel");
            throw null;
        }
    }

    /**
     * Works on the activity's decor view, so the window must already have one; a null activity
     * fails the parameter check.
     */
    public static void hideSystemUi(Activity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        View decorView = mainActivity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // The legacy visibility flags are set on every API level first; on API 30 and up the
        // insets controller also hides the system bars, and if it is null the method returns after
        // the flags alone.
        decorView.setSystemUiVisibility(4098);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars());
                return;
            }
            return;
        }
        // Below API 30 one more flag is ORed into the current visibility, keeping the bits set
        // just above.
        decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
    }

    /**
     * Click hook of the home and tool screens. The ad engine (AdManager) counts its own clicks, so
     * nothing is counted here.
     */
    public static void registerClick() {
    }

    /** Back hook of the tool screens; their own back handling follows it. */
    public void handleBack() {
    }

    /** Exit hook of the tool screens; their own finish follows it. */
    public void onScreenExit() {
    }

    /**
     * Fails with an exception when onCreate has not yet stored the instance, and does nothing
     * otherwise.
     */
    public static void requireInstance() {
        Intrinsics.checkNotNull(instance);
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // MultiDex reads the application info, so the base context has to be attached first.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Keeps the first instance stored, whereas appContext below is overwritten on every call.
        if (instance == null) {
            instance = this;
        }
        appContext = this;
        // A new list replaces any earlier one, so the 51 entries are not appended twice.
        passwordShowModel = new ArrayList<>();
        // Each helper call appends one entry and hands the same list on.
        List passwordModels = AppState.getPasswordModels();
        // Each call passes an index, a name and a password, with indices running from 0 upward in
        // call order.
        passwordModels = ModelLists.append(0, "Vivo", "vivo8756", passwordModels);
        passwordModels = ModelLists.append(1, "TIM", "tim1456", passwordModels);
        passwordModels = ModelLists.append(2, "Claro", "clar265", passwordModels);
        passwordModels = ModelLists.append(3, "Oi", "oi1265", passwordModels);
        passwordModels = ModelLists.append(4, "CTBC", "ctbc8796", passwordModels);
        passwordModels = ModelLists.append(5, "Sercomtel", "serc215", passwordModels);
        passwordModels = ModelLists.append(6, "Nextel", "nex568", passwordModels);
        passwordModels = ModelLists.append(7, "Porto Seguro S. A.", "port243", passwordModels);
        passwordModels = ModelLists.append(8, "On Telecom", "tele564", passwordModels);
        passwordModels = ModelLists.append(9, "Sky", "sky121", passwordModels);
        passwordModels = ModelLists.append(10, "Digicel", "digi321", passwordModels);
        passwordModels = ModelLists.append(11, "FLOW", "flow253", passwordModels);
        passwordModels = ModelLists.append(12, "Claro", "clar123", passwordModels);
        passwordModels = ModelLists.append(13, "Movistar", "star145", passwordModels);
        passwordModels = ModelLists.append(14, "Personal", "per258", passwordModels);
        passwordModels = ModelLists.append(15, "MIO", "mio963", passwordModels);
        passwordModels = ModelLists.append(16, "SetarNV", "set365", passwordModels);
        passwordModels = ModelLists.append(17, "BTC", "btc428", passwordModels);
        passwordModels = ModelLists.append(18, "Aliv", "aliv9542", passwordModels);
        passwordModels = ModelLists.append(19, "Digi", "digi345", passwordModels);
        passwordModels = ModelLists.append(20, "Smart", "smart14", passwordModels);
        passwordModels = ModelLists.append(21, "One", "one3564", passwordModels);
        passwordModels = ModelLists.append(22, "Entel", "entel54", passwordModels);
        passwordModels = ModelLists.append(23, "Tigo", "tigo545", passwordModels);
        passwordModels = ModelLists.append(24, "Viva", "viva7412", passwordModels);
        passwordModels = ModelLists.append(25, "Algar Telecom", "algar121", passwordModels);
        passwordModels = ModelLists.append(26, "Surf", "surf5863", passwordModels);
        passwordModels = ModelLists.append(27, "A12 Samsung Galaxy", "sam8532", passwordModels);
        passwordModels = ModelLists.append(28, "A13 Samsung Galaxy", "sam1289", passwordModels);
        passwordModels = ModelLists.append(29, "AFTMM", "aft9825", passwordModels);
        passwordModels = ModelLists.append(30, "A32 Samsung Galaxy", "sam4532", passwordModels);
        passwordModels = ModelLists.append(31, "A21s Samsung Galaxy", "sung1459", passwordModels);
        passwordModels = ModelLists.append(32, "A10s Samsung Galaxy", "gal7598", passwordModels);
        passwordModels = ModelLists.append(33, "Redmi 9A", "redd1245", passwordModels);
        passwordModels = ModelLists.append(34, "A51 Samsung Galaxy", "galaxy458", passwordModels);
        passwordModels = ModelLists.append(35, "A14 Samsung Galaxy", "gal4587", passwordModels);
        passwordModels = ModelLists.append(36, "A50 Samsung Galaxy", "sam2546", passwordModels);
        passwordModels = ModelLists.append(37, "Vivo V2043", "vivo3254", passwordModels);
        passwordModels = ModelLists.append(38, "Vivo 1906", "vivo1996", passwordModels);
        passwordModels = ModelLists.append(39, "A03s Samsung Galaxy", "galaxy03", passwordModels);
        passwordModels = ModelLists.append(40, "Redmi Note 11", "note1122", passwordModels);
        passwordModels = ModelLists.append(41, "A02 Samsung Galaxy", "samsung254", passwordModels);
        passwordModels = ModelLists.append(42, "A10 Samsung Galaxy", "sam0200", passwordModels);
        passwordModels = ModelLists.append(43, "A03 Core Samsung Galaxy", "sung0365", passwordModels);
        passwordModels = ModelLists.append(44, "A54 5G Samsung Galaxy", "sam01466", passwordModels);
        passwordModels = ModelLists.append(45, "Vivo Y16", "vivoy165", passwordModels);
        passwordModels = ModelLists.append(46, "Oppo CPH2239", "oppo5423", passwordModels);
        passwordModels = ModelLists.append(47, "Bedroom WiFi", "bedroom214", passwordModels);
        passwordModels = ModelLists.append(48, "Living Room WiFi", "liv5421", passwordModels);
        passwordModels = ModelLists.append(49, "Dining Room WiFi", "dining2546", passwordModels);
        // The last entry, index 50, is added directly to the list returned by the previous call,
        // bringing the total to 51.
        passwordModels.add(new DetailItem(50, "Kitchen WiFi", "kit25656"));
    }
}
