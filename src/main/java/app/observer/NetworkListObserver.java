package app.observer;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import app.wifi.AccessPointListType;
import app.wifi.ChannelGraphFragment;

/**
 * Receives the access point list that AccessPointFragment posts as JSON and redraws the channel
 * graph with it.
 */
public final class NetworkListObserver implements Observer<String> {
    public final ChannelGraphFragment fragment;

    public NetworkListObserver(ChannelGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String json) {
        fragment.allNetworks = new Gson().fromJson(json, new AccessPointListType().getType());
        fragment.updateChart();
    }
}
