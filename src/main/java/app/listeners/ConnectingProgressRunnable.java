/*
 * Steps a shared progress counter up to 100 and pushes each value to a progress bar through a
 * main-looper Handler. It then builds a non-cancelable success alert on the UI thread, shows it if
 * the activity is still alive, and dismisses the progress dialog. The counter is a Ref.IntRef, so
 * each posted bar update reads the live value.
 */
package app.listeners;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import daily.detail.wificonnectionanywhere.MyApplication;
import daily.detail.wificonnectionanywhere.R;
import daily.detail.wificonnectionanywhere.activity.ConnectWifiActivity;

import loading.ProgressDialogBinding;

/** Advances the connect progress bar, then shows the result dialog and dismisses the progress dialog. */
public final class ConnectingProgressRunnable implements Runnable {

	public final ConnectWifiActivity activity;
	/**
	 * Shared mutable counter; its starting value sets how many 20 ms steps remain, e.g. 0 gives
	 * 100 steps, about 2 s.
	 */
	public final Ref.IntRef progressState;
	public final ProgressDialogBinding binding;
	public final Dialog dialog;

	public ConnectingProgressRunnable(
			ConnectWifiActivity activity,
			Ref.IntRef progress,
			ProgressDialogBinding binding,
			Dialog dialog) {
		this.activity = activity;
		this.progressState = progress;
		this.binding = binding;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// The loop sleeps on the calling thread, so run must be called off the main thread, or the
		// posted bar updates would wait until the loop ends.
		Handler handler = new Handler(Looper.getMainLooper());
		// Advance the progress one step every 20 ms until it reaches 100
		while (progressState.element < 100) {
			progressState.element++;
			// The posted task reads the progress when it runs, so the bar may jump straight to a later value.
			handler.post(new Runnable() {
				@Override
				public final void run() {
					((ProgressBar) binding.progressBar).setProgress(progressState.element);
				}
			});
			// An interrupt is only logged; the loop keeps going until the counter reaches 100.
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Build + show success dialog
		Runnable finalUIRunnable = new Runnable() {
			@Override
			public final void run() {
				ConnectWifiActivity a = activity;
				LayoutInflater inflater = LayoutInflater.from(a);
				Intrinsics.checkNotNull(MyApplication.instance);
				View dialogView = inflater.inflate(R.layout.layout_alert_alert, null);
				Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
				androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(a)
						.create();
				Window window = alertDialog.getWindow();
				if (window != null) {
					// Fully transparent color, so only the inflated layout's own background shows.
					ColorDrawable transparent = new ColorDrawable(0);
					window.setBackgroundDrawable(transparent);
				}
				alertDialog.setView(dialogView);
				// Not cancelable, so only btnOK and btnClose close it.
				alertDialog.setCancelable(false);
				((TextView) dialogView.findViewById(R.id.tvTitle)).setText(a.getString(R.string.connected_successfully));
				String str = a.getString(R.string.your_device_is_connected);
				((TextView) dialogView.findViewById(R.id.tvHint)).setText(str);
				((TextView) dialogView.findViewById(R.id.tvNegative)).setVisibility(8);
				FrameLayout fl = (FrameLayout) dialogView.findViewById(R.id.fl_nextp);
				// Visibility 8 is View.GONE, so the hidden negative button and frame take no
				// space.
				fl.setVisibility(8);
				dialogView.findViewById(R.id.btnOK).setOnClickListener((View.OnClickListener)new DismissAlertListener(alertDialog));
				dialogView.findViewById(R.id.btnClose).setOnClickListener((View.OnClickListener)new DialogCloseClickListener(alertDialog));
				// A dialog shown on a finishing or destroyed activity would fail, so showing is
				// skipped then; the progress dialog is dismissed either way.
				if (!a.isFinishing() && !a.isDestroyed()) {
					alertDialog.show();
				}
				dialog.dismiss();
			}
		};
		activity.runOnUiThread(finalUIRunnable);
	}
}
