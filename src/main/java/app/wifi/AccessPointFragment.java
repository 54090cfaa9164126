/*
 * Shows nearby access points from scan callbacks together with the current connection's channel,
 * link speed and signal. onCreate prepares the list, band and adapter, onCreateView binds the
 * required views, and onViewCreated attaches the adapter, starts a WifiScanMonitor with this
 * fragment as its listener and clicks the 2 GHz button. Each scan result is merged into
 * accessPoints by BSSID, and applyFilter then refills the adapter with the entries of the current
 * band, strongest first. After each batch, the whole list is posted as JSON to the activity-scoped
 * AnalysisViewModel, together with band. onDestroyView unregisters the scanner before it drops the
 * binding.
 */
package app.wifi;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.hotspot2.AnalysisViewModel;
import app.hotspot2.WifiScanMonitor;
import app.hotspot2.WifiUtils;
import app.wifi.ui.SignalListAdapter;
import databinding.AccessPointBinding;
import model.Band;
import model.ScanResultItem;
import model.WifiDetails;
import sdk.daily.ads.AdManager;

/**
 * Lists access points reported by scan callbacks and shows the current link's channel, speed and
 * signal. The list and the selected band are also posted to AnalysisViewModel.
 */
public class AccessPointFragment extends Fragment implements WifiScanMonitor.WifiScanListener {

    /**
     * Every BSSID seen since onCreate, one entry each; recreating the view does not clear it.
     */
    public ArrayList<ScanResultItem> accessPoints;
    /**
     * Its items list is cleared and refilled by applyFilter, never swapped for a new list.
     */
    public SignalListAdapter adapter;
    /**
     * Read once in onViewCreated; the three link labels show this reading and are not refreshed
     * afterwards.
     */
    public WifiDetails wifiInfo;
    /**
     * Read by applyFilter and posted to the view model after each batch of scan results.
     */
    public Band band;
    /**
     * Created in onViewCreated and unregistered in onDestroyView, so it is null until the first
     * view exists.
     */
    public WifiScanMonitor scanner;

    /**
     * Set only when onCreateView finds every required view, and null again after onDestroyView.
     */
    public AccessPointBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	if(getArguments() != null) {
	    getArguments().getString("param1");
	    getArguments().getString("param2");
	}

	// Created here so scan callbacks arriving later find a list and an adapter. band starts at
	// TWO, which matches the 2 GHz button clicked in onViewCreated.
	accessPoints = new ArrayList<>();
	band = Band.TWO;
	adapter = new SignalListAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// id always holds the ID being looked up, so if a lookup fails, that ID is the one named in
	// the exception below.
	View view = inflater.inflate(2131492980, container, false);
	int id = 2131296587;
	FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
	if(frameLayout != null) {
	    id = 2131296831;
	    FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
	    if(adContainer != null) {
		id = 2131296962;
		// Some views are only checked for presence and are not passed to the binding.
		if(ViewBindings.findChildViewById(view, id) != null) {
		    id = 2131296963;
		    if(ViewBindings.findChildViewById(view, id) != null) {
			id = 2131296964;
			if(ViewBindings.findChildViewById(view, id) != null) {
			    id = 2131296965;
			    if(ViewBindings.findChildViewById(view, id) != null) {
				id = 2131296966;
				if(ViewBindings.findChildViewById(view, id) != null) {
				    id = 2131296980;
				    RecyclerView recycler = ViewBindings.findChildViewById(view, id);
				    if(recycler != null) {
					id = 2131297160;
					TextView two_ghz_button = ViewBindings.findChildViewById(view, id);
					if(two_ghz_button != null) {
					    id = 2131297161;
					    TextView five_gh_button = ViewBindings.findChildViewById(view, id);
					    if(five_gh_button != null) {
						id = 2131297162;
						TextView six_gh_button = ViewBindings.findChildViewById(view, id);
						if(six_gh_button != null) {
						    id = 2131297165;
						    if(ViewBindings.findChildViewById(view, id) != null) {
							id = 2131297188;
							if(ViewBindings.findChildViewById(view, id) != null) {
							    id = 2131297208;
							    TextView channelText = ViewBindings.findChildViewById(view, id);
							    if(channelText != null) {
								id = 2131297211;
								TextView networkName = ViewBindings.findChildViewById(view, id);
								if(networkName != null) {
								    id = 2131297215;
								    TextView signalText = ViewBindings.findChildViewById(view, id);
								    if(signalText != null) {
									id = 2131297216;
									TextView speedText = ViewBindings.findChildViewById(view, id);
									if(speedText != null) {
									    id = 2131297217;
									    if(ViewBindings.findChildViewById(view, id) != null) {
										id = 2131297218;
										TextView statusText = ViewBindings.findChildViewById(view, id);
										if(statusText != null) {
										    // The root view is cast to ConstraintLayout, so the
										    // layout's root must be one.
										    binding = new AccessPointBinding(((ConstraintLayout)view), frameLayout, adContainer, recycler, two_ghz_button, five_gh_button, six_gh_button, channelText, networkName, signalText, speedText, statusText);
										    return view;
										}
									    }
									}
								    }
								}
							    }
							}
						    }
						}
					    }
					}
				    }
				}
			    }
			}
		    }
		}
	    }
	}

	// Reached when any lookup returns null; getResourceName turns the failing ID into its resource
	// name.
	throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroyView() {
	super.onDestroyView();
	// The scanner belongs to this view: onViewCreated starts a new one, and no callback may reach
	// the null binding.
	scanner.unregister();
	binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
	// Loads a native ad into the view with the same ID that onCreateView bound as adContainer.
	AdManager.getInstance(requireContext()).showNativeWithPlaceholder(((ViewGroup)(view.findViewById(2131296831))), AdManager.nativeAdIds[1], "2");
	binding.recyclerView.setAdapter(adapter);
	RecyclerView recyclerView = binding.recyclerView;
	// fails early when the fragment is not attached
	requireContext();
	recyclerView.setLayoutManager((new LinearLayoutManager(requireContext())));
	// The listener is assigned before register and startScan, so callbacks that follow the scan
	// already reach this fragment.
	scanner = new WifiScanMonitor(requireContext());
	scanner.listener = this;
	scanner.register();
	scanner.startScan();
	binding.two.setOnClickListener(new TwoChoiceClickListener(this));
	binding.five.setOnClickListener(new FiveChoiceClickListener(this));
	binding.six.setOnClickListener(new SixChoiceClickListener(this));
	binding.two.callOnClick();
	// For example, channel 6, speed 72 and rssi -55 are shown as "(6)", "72 Mbps" and "-55 dBm".
	wifiInfo = WifiUtils.getWifiDetails(requireContext());
	binding.channelText.setText(("(" + wifiInfo.channel + ")"));
	int linkSpeed = wifiInfo.linkSpeed;
	binding.speedText.setText((linkSpeed + " Mbps"));
	binding.signalText.setText((wifiInfo.rssi + " dBm"));
    }

    /**
     * Copies the entries of accessPoints on the chosen band into the adapter, strongest signal
     * first; for SIX it may also show a toast, once per call.
     */
    public final void applyFilter() {
	ArrayList<ScanResultItem> filteredList = new ArrayList<>();
	// The switch only decides whether to show the 6 GHz toast; the band filtering itself is done
	// by BandFilter.inBand below, for every band.
	switch(band) {
	case TWO:
	case FIVE:
	    break;
	case SIX:
	    // The toast does not stop filtering, so the list still shows any entries at 5925 MHz or
	    // above.
	    if(!WifiUtils.has6GhzNetwork(requireContext())) {
		Toast.makeText(requireContext(), "6 GHz not supported in device", Toast.LENGTH_SHORT).show();
	    }
	    break;
	}
	for(ScanResultItem item : accessPoints) {
	    if(BandFilter.inBand(band, item)) filteredList.add(item);
	}
	// Levels -70, -45 and -60 come out as -45, -60, -70; the sort is stable, so equal levels keep
	// their list order.
	filteredList.sort(Comparator.<ScanResultItem>comparingInt(new SignalStrengthKey()).reversed());

	Log.i("AccessPointFragment", "freqType = " + band);
	Log.i("AccessPointFragment", "filteredList size = " + filteredList.size());
	SignalListAdapter listAdapter = adapter;
	// The adapter's own list is refilled in place, and notifyDataSetChanged then redraws every
	// row.
	ArrayList items = listAdapter.items;
	items.clear();
	items.addAll(filteredList);
	listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScanFailed() {
	// Nothing else changes, so the list keeps its previous entries.
	Log.e("wifi_scan_result", "on fail");
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
	Log.e("wifi_scan_result_suc", results.toString());
	// Entries are keyed by BSSID. A BSSID already listed gets the new reading in its place.
	for(final ScanResult sr : results) {
	    String ssid = sr.SSID;
	    String bssid = sr.BSSID;
	    int frequency = sr.frequency;
	    int channel = WifiUtils.channelFromFrequency(frequency);
	    int level = sr.level;
	    String securityType = WifiUtils.securityType(sr.capabilities);
		Log.d("AccessPointFragment", ("WiFiNetwork_Test : SSID: " + ssid + ", Signal: " + level + " dBm, Frequency: " + frequency + "MHz, MAC = " + bssid + ", channel = " + channel + ", signal = " + level + ", sec type = " + securityType));
	    // Linear search, so each result costs one pass over accessPoints.
	    int listed = -1;
	    for(int i = 0; i < accessPoints.size(); i++) {
		// Matching uses the BSSID only, so two radios that share an SSID stay separate entries.
		if(accessPoints.get(i).bssid.equals(bssid)) {
		    listed = i;
		    break;
		}
	    }

	    if(listed >= 0) {
		// The newer reading replaces the old one at the same position.
		accessPoints.set(listed, new ScanResultItem(ssid, level, frequency, bssid, securityType, channel));
	    } else {
		accessPoints.add(new ScanResultItem(ssid, level, frequency, bssid, securityType, channel));
	    }
	    // The adapter is rebuilt after each entry, so three networks cause three rebuilds.
	    applyFilter();
	}

	// Scoped to the activity, so every fragment of this activity that asks for AnalysisViewModel
	// gets this same instance.
	AnalysisViewModel viewModel = new ViewModelProvider(requireActivity()).get(AnalysisViewModel.class);
	// Serialises every stored entry as one JSON array, whatever the current band.
	String json = new Gson().toJson(accessPoints);
	// LiveData.setValue must be called on the main thread.
	viewModel.networksJsonLiveData.setValue(json);
	Band currentBand = band;
	viewModel.bandLiveData.setValue(currentBand);
    }

    @Override
    public void onNetworkChanged(String ssid, int status) {
	// Wraps the SSID in double quotes, so Home becomes "Home".
	String networkName = "\"" + ssid + "\"";
	if(networkName != null) {
	    binding.ssidText.setText(networkName);
	}

	// A status of 0 selects one string resource; any other value selects the other.
	binding.statusText.setText((status == 0 ? 2131820825 : 2131820637));
    }

    @Override
    public void onPermissionDenied() {
    }
}
